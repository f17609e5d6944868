package norberix.backups.destinations;

import clojure.lang.AFunction;
import norberix.backups.destinations.s3.S3Destination;

/** (defmethod destination-constructor "s3" [settings]): an S3Destination on AWS S3 (region looked up when not set). */
public final class s3$fn__19991 extends AFunction {
    public Object invoke(Object settings) {
        return S3Destination.build(settings, false);
    }
}
