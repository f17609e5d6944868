package norberix.backups.destinations;

import clojure.lang.AFunction;
import norberix.backups.destinations.s3.S3Destination;

/** (defmethod destination-constructor "genericS3" [settings]): an S3Destination on an S3-compatible server at :endpoint, path-style. */
public final class s3$fn__20000 extends AFunction {
    public Object invoke(Object settings) {
        return S3Destination.build(settings, true);
    }
}
