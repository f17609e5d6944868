package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * What restores pit, from sorted maps of time to snapshot and to commit log: {:snapshot t :commitlogs [t ...]}, the
 * last snapshot at or before pit and the commit logs archived after it up to the first one at or after pit (all of
 * them when none is); nil without such a snapshot.
 */
public final class pit$build_ranges extends AFunction {
    public Object invoke(Object pit, Object snapshotsMap, Object commitlogsMap) {
        Object snapshot = pit("first-before").invoke(pit, RT.keys(snapshotsMap));
        if (snapshot == null) {
            return null;
        }
        Object end = pit("next-to").invoke(pit, RT.keys(commitlogsMap));
        PersistentVector clogs = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.keys(commitlogsMap)); s != null && (end == null || toMillis(s.first()) <= toMillis(end)); s = s.next()) {
            if (toMillis(s.first()) > toMillis(snapshot)) {
                clogs = clogs.cons(s.first());
            }
        }
        return RT.map(k("snapshot"), snapshot, k("commitlogs"), clogs);
    }
}
