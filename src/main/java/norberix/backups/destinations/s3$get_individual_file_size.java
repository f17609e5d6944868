package norberix.backups.destinations;

import clojure.lang.AFunction;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.AmazonS3Exception;

/** The size in bytes of the object filename in bucket, or nil when there is no such object. */
public final class s3$get_individual_file_size extends AFunction {
    public Object invoke(Object s3Service, Object bucket, Object filename) {
        try {
            return ((AmazonS3) s3Service).getObjectMetadata((String) bucket, (String) filename).getContentLength();
        } catch (AmazonS3Exception e) {
            if (e.getStatusCode() == 404) return null;
            throw e;
        }
    }
}
