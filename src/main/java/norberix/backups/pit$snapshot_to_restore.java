package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * The snapshot and commit logs that restore pit for host-id, looked up at each destination and on this node:
 * to-restore's {:snapshot :commitlogs} with the :destination id (nil for this node), the one whose snapshot is
 * nearest pit; nil when no place can restore it. A place that fails is logged and skipped.
 */
public final class pit$snapshot_to_restore extends AFunction {
    public Object invoke(Object operationsJmxPool, Object dec, Object pit, Object destinations, Object hostId) {
        long now = System.currentTimeMillis();
        IFn toRestore = pit("to-restore");
        Object best = null;
        for (ISeq s = RT.seq(destinations); s != null; s = s.next()) {
            try {
                Object dest = destination(dec, s.first());
                Object snaps = fn("norberix.backups.snapshots", "list-snapshots-from-dest").invoke(dest, dec, hostId);
                Object r = toRestore.invoke(pit, now, snaps, pit("list-clogs-from-dest").invoke(dest, dec, hostId));
                best = nearer(best, r == null ? null : RT.assoc(r, k("destination"), RT.get(dest, k("id"))));
            } catch (Exception e) {
                LOG.warn("Unable to look for point-in-time {} at destination {}", pit, s.first(), e);
            }
        }
        try {
            PersistentVector snaps = PersistentVector.EMPTY;
            for (ISeq s = RT.seq(fn("norberix.backups.snapshots", "list-local-snapshots").invoke(operationsJmxPool, dec)); s != null; s = s.next()) {
                snaps = snaps.cons(withTime(s.first()));
            }
            best = nearer(best, toRestore.invoke(pit, now, snaps, pit("list-local-clogs").invoke()));
        } catch (Exception e) {
            LOG.warn("Unable to look for point-in-time {} on this node", pit, e);
        }
        return best;
    }

    /** A local snapshot (which has no :time) with the time its first snapshot dir was written. */
    static Object withTime(Object snap) {
        Object p = RT.get(snap, k("keyspaces"));
        while (p != null && !(p instanceof String)) {
            p = RT.first(p instanceof java.util.Map ? RT.vals(p) : p);
        }
        return RT.get(snap, k("time")) != null || p == null ? snap : RT.assoc(snap, k("time"), new java.io.File((String) p).lastModified());
    }

    static Object nearer(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? b : a;
        }
        return itemTime(RT.get(b, k("snapshot"))) > itemTime(RT.get(a, k("snapshot"))) ? b : a;
    }
}
