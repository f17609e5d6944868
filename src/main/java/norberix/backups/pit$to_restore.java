/*
 * Turns the times that to-restore* picks back into the items they came from. It indexes snapshots
 * and commit logs by time, then looks up each chosen time in those indexes.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentTreeMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The snapshot and the commit logs (the items given) that restore pit: {:snapshot s :commitlogs [c ...]}, or nil. */
public final class pit$to_restore extends AFunction {
    public Object invoke(Object pit, Object now, Object snapshots, Object commitlogs) {
        Object ranges = pit("to-restore*").invoke(pit, now, snapshots, commitlogs);
        if (ranges == null) {
            return null;
        }
        // byTime keys items by time, so when two items share a time, the later one in the list
        // wins; a time with no item gives nil.
        PersistentTreeMap snaps = pit$to_restore_STAR_.byTime(snapshots), clogs = pit$to_restore_STAR_.byTime(commitlogs);
        PersistentVector logs = PersistentVector.EMPTY;
        // cons on a vector appends, so the logs keep the order of the :commitlogs times.
        for (ISeq s = RT.seq(RT.get(ranges, k("commitlogs"))); s != null; s = s.next()) {
            logs = logs.cons(clogs.valAt(s.first()));
        }
        return RT.map(k("snapshot"), snaps.valAt(RT.get(ranges, k("snapshot"))), k("commitlogs"), logs);
    }
}
