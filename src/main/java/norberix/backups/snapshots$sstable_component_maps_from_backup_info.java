/*
 * Returns the :sstables list of a backup.json map, or an empty vector when the recorded version is
 * below 1 or the list is absent.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** The sstable component maps of a backup.json (none before version 1). */
public final class snapshots$sstable_component_maps_from_backup_info extends AFunction {
    static final Var VERSION = RT.var("norberix.backups.snapshots", "backup-info-version");

    public Object invoke(Object backupInfo) {
        if (RT.longCast(((IFn) VERSION.getRawRoot()).invoke(backupInfo)) < 1) return PersistentVector.EMPTY;
        Object m = RT.get(backupInfo, RT.keyword(null, "sstables"));
        // Because of the empty-vector fallback, callers can seq the result without a nil check.
        return m == null ? PersistentVector.EMPTY : m;
    }
}
