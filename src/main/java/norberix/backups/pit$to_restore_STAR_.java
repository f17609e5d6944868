package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentTreeMap;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * The times to restore pit from snapshots and commitlogs (items with their time: :timestamp of a commit log, :time of a snapshot): build-ranges' result with the
 * :range of data-range, or nil when pit is after now or before every snapshot. Warns when pit is past the range.
 */
public final class pit$to_restore_STAR_ extends AFunction {
    public Object invoke(Object pit, Object now, Object snapshots, Object commitlogs) {
        if (toMillis(pit) > toMillis(now)) {
            LOG.warn("Point in time {} is in the future", pit);
            return null;
        }
        Object snaps = byTime(snapshots), clogs = byTime(commitlogs);
        Object ranges = pit("build-ranges").invoke(pit, snaps, clogs);
        if (ranges == null) {
            return null;
        }
        Object range = pit("data-range").invoke(snaps, clogs);
        if (toMillis(pit) > toMillis(RT.nth(range, 1))) {
            LOG.warn("Point in time {} is after the last archived data {}; restoring up to that", pit, RT.nth(range, 1));
        }
        return RT.assoc(ranges, k("range"), range);
    }

    static PersistentTreeMap byTime(Object items) {
        PersistentTreeMap m = PersistentTreeMap.EMPTY;
        for (ISeq s = RT.seq(items); s != null; s = s.next()) {
            m = m.assoc(itemTime(s.first()), s.first());
        }
        return m;
    }
}
