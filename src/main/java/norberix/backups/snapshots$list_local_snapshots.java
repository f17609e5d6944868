/*
 * Takes the snapshot map from snapshot-info-from-localhost, drops its keys, and passes the values
 * with a nil destination to add-snapshot-status.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The node's snapshots with their status, newest first. */
public final class snapshots$list_local_snapshots extends AFunction {
    static final Var LOCAL = RT.var("norberix.backups.snapshots", "snapshot-info-from-localhost"),
            STATUS = RT.var("norberix.backups.snapshots", "add-snapshot-status"), VALS = RT.var("clojure.core", "vals");

    public Object invoke(Object jmxPool, Object dec) {
        // Only the values of the lookup map reach add-snapshot-status.
        return ((IFn) STATUS.getRawRoot()).invoke(dec, null, ((IFn) VALS.getRawRoot()).invoke(((IFn) LOCAL.getRawRoot()).invoke(jmxPool, dec)));
    }
}
