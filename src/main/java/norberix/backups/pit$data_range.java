package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Sorted;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * The times that can be restored, from sorted maps of time to snapshot and to commit log: [the first snapshot, the
 * last snapshot or archived commit log], or nil without snapshots.
 */
public final class pit$data_range extends AFunction {
    public Object invoke(Object snapshotsMap, Object commitlogsMap) {
        if (RT.count(snapshotsMap) == 0) {
            return null;
        }
        Object first = RT.first(RT.keys(snapshotsMap));
        long last = toMillis(RT.first(RT.keys(((Sorted) snapshotsMap).seq(false))));
        if (RT.count(commitlogsMap) > 0) {
            last = Math.max(last, toMillis(RT.first(RT.keys(((Sorted) commitlogsMap).seq(false)))));
        }
        return RT.vector(first, last);
    }
}
