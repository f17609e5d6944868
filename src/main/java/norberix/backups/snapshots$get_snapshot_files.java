/*
 * Delegates to walk-snapshot-files, passing the snapshot info through unchanged with false as the
 * second argument.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Every file (java.io.File) of the snapshot. */
public final class snapshots$get_snapshot_files extends AFunction {
    static final Var WALK = RT.var("norberix.backups.snapshots", "walk-snapshot-files");

    public Object invoke(Object info) {
        return ((IFn) WALK.getRawRoot()).invoke(info, Boolean.FALSE);
    }
}
