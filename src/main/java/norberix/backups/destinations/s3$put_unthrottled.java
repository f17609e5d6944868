package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.RT;
import com.amazonaws.services.s3.AmazonS3;

import java.io.File;

/** Uploads the file at local-path to the object key remote-path of the destination's bucket. */
public final class s3$put_unthrottled extends AFunction {
    public Object invoke(Object dest, Object localPath, Object remotePath) {
        return ((AmazonS3) RT.get(dest, RT.keyword(null, "s3-service")))
                .putObject((String) RT.get(dest, RT.keyword(null, "bucket")), remotePath.toString(), new File(localPath.toString()));
    }
}
