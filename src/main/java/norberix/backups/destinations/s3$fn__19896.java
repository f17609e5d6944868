/*
 * Imports the S3Destination record class into the namespace, so code in that namespace can name it
 * as S3Destination without its package.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** The (defrecord S3Destination ...) form: imports the record class norberix.backups.destinations.s3.S3Destination. */
public final class s3$fn__19896 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("norberix.backups.destinations.s3"))
                .importClass(RT.classForName("norberix.backups.destinations.s3.S3Destination"));
    }
}
