/*
 * Lets callers walk a snapshot's files from its info map rather than from a directory list.
 */
package norberix.backups;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** walk-directory-list over the directories of a snapshot-info. */
public final class snapshots$walk_snapshot_files extends RestFn {
    static final Var DIRS = RT.var("norberix.backups.snapshots", "snapshot-info->snapshot-dirs"),
            WALK = RT.var("norberix.backups.snapshots", "walk-directory-list"), APPLY = RT.var("clojure.core", "apply");

    public int getRequiredArity() { return 2; }

    protected Object doInvoke(Object info, Object includeDirs, Object fns) {
        // apply spreads fns back into separate arguments, so (walk-snapshot-files info false f)
        // becomes (walk-directory-list dirs false f).
        return ((IFn) APPLY.getRawRoot()).invoke(WALK.getRawRoot(), ((IFn) DIRS.getRawRoot()).invoke(info), includeDirs, fns);
    }
}
