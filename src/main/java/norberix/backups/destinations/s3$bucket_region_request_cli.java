/*
 * Runs aws s3api get-bucket-location through exec-cli-request and gathers every printed line. It
 * throws on a non-zero exit, and otherwise turns the CLI's text answer into a region name.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** This function fetches the bucket region using the aws cli (aws s3api get-bucket-location). */
public final class s3$bucket_region_request_cli extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "build-cli-proc-args");
    public static final Var const__1 = RT.var("norberix.backups.destinations.s3", "exec-cli-request");

    public Object invoke(Object bucket, Object dest) {
        // The trailing false keeps the acceleration endpoint out of this command, while a
        // configured :endpoint is still used.
        Object args = ((IFn) const__0.getRawRoot()).invoke(dest,
                RT.vector("s3api", "get-bucket-location", "--bucket", bucket, "--output", "text"), false);
        StringBuilder out = new StringBuilder();
        long exit = (Long) ((IFn) const__1.getRawRoot()).invoke(args, dest, new AFunction() {
            public Object invoke(Object line) {
                return out.append(line).append('\n');
            }
        });
        if (exit != 0) {
            throw new ExceptionInfo("aws s3api get-bucket-location failed for bucket " + bucket + ": " + out.toString().trim(),
                    RT.map(RT.keyword(null, "exit"), exit, RT.keyword(null, "bucket"), bucket));
        }
        String region = out.toString().trim();
        // In text output the CLI prints None for a bucket without a location constraint. That
        // answer, an empty answer and US all become us-east-1, EU becomes eu-west-1, and a name
        // such as ap-south-1 passes through unchanged.
        return region.isEmpty() || region.equals("None") || region.equals("US") ? "us-east-1" : region.equals("EU") ? "eu-west-1" : region;
    }
}
