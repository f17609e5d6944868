package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Milliseconds to wait from now until snapshot-at (both epoch milliseconds); 0 when it is nil or past. */
public final class snapshots$snapshot_at__GT_sleep_duration extends AFunction {
    public Object invoke(Object now, Object snapshotAt) {
        return snapshotAt == null ? 0L : Math.max(0L, RT.longCast(snapshotAt) - RT.longCast(now));
    }
}
