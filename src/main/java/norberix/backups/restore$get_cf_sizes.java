/*
 * Builds per-table size and file-count totals in one of two ways: from backup metadata at a remote
 * destination for each listed host, or from the files in the node's local snapshot directories.
 * Both paths fold entries into one map through add. A table seen under several hosts or
 * directories therefore accumulates rather than being replaced.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import java.io.File;
import java.util.Map;

/** The size and file count of each table to restore, {table {:total_size :total_files}}: summed over the backups of
 * restore-host-ids at the destination, or from the node's local snapshot tag when there is no destination. */
public final class restore$get_cf_sizes extends AFunction {
    /**
     * Missing keys count as 0, so adding to a table's first entry (nil) just copies it: nil plus
     * {:total_size 10 :total_files 2} gives 10 and 2.
     */
    static Object add(Object a, Object b) {
        return RT.map(restore$restore.k("total_size"), RT.longCast(RT.get(a, restore$restore.k("total_size"), 0L)) + RT.longCast(RT.get(b, restore$restore.k("total_size"), 0L)),
                restore$restore.k("total_files"), RT.longCast(RT.get(a, restore$restore.k("total_files"), 0L)) + RT.longCast(RT.get(b, restore$restore.k("total_files"), 0L)));
    }

    public Object invoke(Object jmxPool, Object dec, Object p) {
        Object ks = RT.get(p, restore$restore.k("keyspace")), cfs = RT.get(p, restore$restore.k("column-families")),
                dest = RT.get(p, restore$restore.k("destination")), tag = RT.get(p, restore$restore.k("tag"));
        IPersistentMap out = PersistentHashMap.EMPTY;
        if (dest != null) {
            Object hosts = RT.get(p, restore$restore.k("restore-host-ids"));
            // Without explicit hosts, only this node's own backup is read.
            if (hosts == null) hosts = RT.vector(restore$restore.f("norberix.environment.utils", "host-id").invoke(dec));
            for (Object h : restore$restore.list(hosts))
                for (ISeq s = RT.seq(restore$restore.f("get-restore-data-detailed").invoke(dec, ks, cfs, dest, tag, null, h)); s != null; s = s.next()) {
                    Map.Entry e = (Map.Entry) s.first();
                    // Two hosts reporting table t with 100 and 40 bytes leave t at 140 bytes.
                    out = out.assoc(e.getKey(), add(out.valAt(e.getKey()), e.getValue()));
                }
            return out;
        }
        Object info = restore$restore.f("norberix.backups.snapshots", "get-snapshot-info-with-lookup").invoke(jmxPool, dec, tag, ks);
        Object wanted = restore$restore.f("build-cf-filter").invoke(cfs);
        // Snapshot info is keyed by keyspace name, then tag name, then :cfs.
        for (ISeq s = RT.seq(RT.get(RT.get(RT.get(info, restore$restore.name(ks)), restore$restore.name(tag)), restore$restore.k("cfs"))); s != null; s = s.next()) {
            Object v = ((Map.Entry) s.first()).getValue();
            // A single directory comes back as a string and is wrapped in a vector, so both shapes
            // iterate the same way.
            for (Object dir : v instanceof String ? restore$restore.list(RT.vector(v)) : restore$restore.list(v)) {
                Object cf = restore$restore.f("norberix.backups.snapshots", "parse-table-name-from-dir").invoke(dir);
                // Tables the filter rejects are skipped before their directories are listed.
                if (!RT.booleanCast(((clojure.lang.IFn) wanted).invoke(cf))) continue;
                // Only regular files count, as in get-cf-size; an unreadable directory gives 0
                // files.
                File[] files = new File(dir.toString()).listFiles(File::isFile);
                out = out.assoc(cf, add(out.valAt(cf), RT.map(restore$restore.k("total_size"), restore$restore.f("get-cf-size").invoke(dir),
                        restore$restore.k("total_files"), (long) (files == null ? 0 : files.length))));
            }
        }
        return out;
    }
}
