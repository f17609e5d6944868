package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.RT;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.BucketAccelerateConfiguration;
import com.amazonaws.services.s3.model.BucketAccelerateStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the bucket (with transfer acceleration when with-acceleration-mode) as part of valid-bucket-exists!?;
 * true when no exception occurs, and also when S3 answers that these credentials already own the bucket (an exists
 * check may answer 404 for a bucket that does exist).
 */
public final class s3$auto_create_bucket_BANG_ extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.destinations.s3");

    public Object invoke(Object s3service, Object bucket, Object withAccelerationMode) {
        AmazonS3 s3 = (AmazonS3) s3service;
        try {
            s3.createBucket((String) bucket);
            if (RT.booleanCast(withAccelerationMode)) {
                s3.setBucketAccelerateConfiguration((String) bucket, new BucketAccelerateConfiguration(BucketAccelerateStatus.Enabled));
            }
            LOG.info("Created bucket {}", bucket);
            return true;
        } catch (AmazonS3Exception e) {
            if ("BucketAlreadyOwnedByYou".equals(e.getErrorCode())) return true;
            LOG.error("Could not create bucket {}: {}", bucket, e.getMessage());
            return false;
        }
    }
}
