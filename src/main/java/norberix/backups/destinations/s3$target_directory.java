package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** The destination's root as an S3 URI: s3://bucket/prefix/ (or s3://bucket/). */
public final class s3$target_directory extends AFunction {
    public Object invoke(Object dest) {
        Object prefix = RT.get(dest, RT.keyword(null, "path"));
        String p = prefix == null ? "" : prefix.toString().replaceAll("^/+|/+$", "");
        return "s3://" + RT.get(dest, RT.keyword(null, "bucket")) + "/" + (p.isEmpty() ? "" : p + "/");
    }
}
