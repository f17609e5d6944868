/*
 * Loads the backup's metadata once, then for each requested table scans all remote file entries
 * for matching keyspace and table names. The matches are sized through get-total-size. The
 * metadata version and a compression flag taken from the file names travel along, so missing sizes
 * can be looked up at the destination.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;

/** Gets table size/file count for each table of the indicated keyspace in the tagged backup (of host-id) at the
 * destination: {col-family-name {:total_size M :total_files N}}. Stops early once running (an atom) turns false. */
public final class restore$get_restore_data_detailed extends AFunction {
    public Object invoke(Object dec, Object keyspace, Object tables, Object destination, Object tag, Object running, Object hostId) {
        // An empty or nil table list fails at once.
        if (RT.seq(tables) == null) throw new AssertionError("Assert failed: (seq tables)");
        // Accepts either a ready destination object or a value to be resolved into one.
        Object dest = destination instanceof norberix.backups.destinations.BackupDestination ? destination
                : restore$restore.f("norberix.backups.destinations", "get-destination").invoke(dec, destination);
        Object info = restore$restore.f("norberix.backups.snapshots", "backup-destination-info").invoke(dec, dest, tag, hostId);
        if (info == null) throw new IllegalStateException("No backup " + tag + " of host " + hostId + " at destination " + RT.get(dest, restore$restore.k("id")));
        Object version = restore$restore.f("norberix.backups.snapshots", "backup-info-version").invoke(info);
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (Object t : restore$restore.list(tables)) {
            // A nil running value never stops the loop; tables already done stay in the result, so
            // a stopped call returns a partial map.
            if (running instanceof IDeref && !RT.booleanCast(((IDeref) running).deref())) break;
            List<Object> files = new ArrayList<>();
            boolean compressed = false;
            // Remote entries are rescanned for each table, so the cost grows with tables times
            // files.
            for (Object e : restore$restore.list(RT.get(info, restore$restore.k("remote-files"))))
                if (restore$restore.name(keyspace).equals(RT.get(e, restore$restore.k("keyspace"))) && restore$restore.name(t).equals(RT.get(e, restore$restore.k("table")))) {
                    files.add(e);
                    // One .gz name marks the whole table as compressed for size lookups.
                    compressed |= String.valueOf(RT.get(e, restore$restore.k("remote-filename"))).endsWith(".gz");
                }
            out = out.assoc(restore$restore.name(t), RT.map(restore$restore.k("total_size"),
                    restore$restore.f("get-total-size").invoke(files, keyspace, t, hostId, dest, compressed, version),
                    restore$restore.k("total_files"), (long) files.size()));
        }
        return out;
    }
}
