package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.services.s3.AmazonS3;

/** This is a helper function to get the bucket region: through the aws CLI when use_cli? is on, else the SDK. */
public final class s3$bucket_region_request extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "use_cli?");
    public static final Var const__1 = RT.var("norberix.backups.destinations.s3", "bucket-region-request-cli");

    public Object invoke(Object s3service, Object bucket, Object dest) {
        if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke())) return ((IFn) const__1.getRawRoot()).invoke(bucket, dest);
        String region = ((AmazonS3) s3service).getBucketLocation((String) bucket);
        return region == null || region.isEmpty() || region.equals("US") ? "us-east-1" : region.equals("EU") ? "eu-west-1" : region;
    }
}
