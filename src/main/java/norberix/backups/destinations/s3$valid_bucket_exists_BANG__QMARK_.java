/*
 * Checks with a HEAD request whether a bucket can be reached, and on a 404 can hand creation to
 * auto-create-bucket!. The six-argument form calls the seven-argument form with auto-creation on.
 * The seven-argument form builds its own client from the region, keys and options, and shuts that
 * client down on every path.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.HeadBucketRequest;
import norberix.backups.destinations.s3.S3Destination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * True when the bucket exists and the credentials can reach it (false when they are refused). A missing bucket
 * is created (see auto-create-bucket!) unless auto-create-bucket is false.
 */
public final class s3$valid_bucket_exists_BANG__QMARK_ extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.destinations.s3");
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "auto-create-bucket!");

    public Object invoke(Object dest, Object bucket, Object region, Object accessKey, Object secretKey, Object s3Opts) {
        return invoke(dest, bucket, region, accessKey, secretKey, s3Opts, true);
    }

    public Object invoke(Object dest, Object bucket, Object region, Object accessKey, Object secretKey, Object s3Opts, Object autoCreate) {
        AmazonS3 s3 = S3Destination.client(region, accessKey, secretKey, s3Opts);
        try {
            s3.headBucket(new HeadBucketRequest((String) bucket));
            return true;
        } catch (AmazonServiceException e) {
            // Any status other than 404, such as 403 for refused credentials, means the bucket
            // can't be reached rather than that it is missing, so creation is not tried.
            if (e.getStatusCode() != 404) {
                LOG.error("Bucket {} can't be reached with the destination's credentials: {}", bucket, e.getMessage());
                return false;
            }
            if (!RT.booleanCast(autoCreate)) return false;
            // The client is still open here, because the finally block shuts it down only after
            // this call returns. The result of auto-create-bucket! becomes this function's result.
            return ((IFn) const__0.getRawRoot()).invoke(s3, bucket, RT.get(s3Opts, RT.keyword(null, "acceleration_mode")));
        } finally {
            s3.shutdown();
        }
    }
}
