/*
 * Resolves the destination, gathers each host's restore data for the progress reporter, then plans
 * one download job per wanted sstable component from each host's backup file list. Every job is
 * then submitted to the pool that parallel-downloader provides. Planning ends before any download
 * starts, so a host with no backup throws before anything is fetched.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** Downloads the sstables of the keyspace's tables in snapshot tag of each of host-ids from the destination into the
 * tables' restore dirs (tmp-dirs: table -> dir), in parallel and without overwriting any sstable, skipping index
 * sstables; reports the downloads for request parent_req to the monitoring server. Returns the download results. */
public final class restore$download_from_destination extends AFunction {
    public Object invoke(Object dec, Object stomp, Object destinationId, Object tmpDirs, Object keyspace, Object cfs, Object tag,
                         Object parentReq, Object hostIds) {
        // destinationId may already be a BackupDestination record, which is used as is; otherwise
        // it is an id looked up through dec.
        Object dest = destinationId instanceof norberix.backups.destinations.BackupDestination ? destinationId
                : restore$restore.f("norberix.backups.destinations", "get-destination").invoke(dec, destinationId);
        if (dest == null) throw new IllegalArgumentException("No destination " + destinationId);
        Object destId = RT.get(dest, restore$restore.k("id"));
        Object data = PersistentHashMap.EMPTY;
        for (Object h : restore$restore.list(hostIds))
            data = restore$restore.f("get-restore-data").invoke(dec, keyspace, cfs, dest, tag, data, h);
        IFn report = (IFn) restore$restore.f("start-report-function!").invoke(new AFunction() {
            public Object invoke(Object msg) {
                Object m = RT.assoc(RT.assoc(msg, restore$restore.k("req-id"), parentReq), restore$restore.k("tag"), tag);
                // Each message gets :req-id and :tag, replacing any values it had, and a message
                // with no :status is sent as "running".
                return restore$restore.send(stomp, restore$restore.CHANNEL, RT.get(m, restore$restore.k("status")) == null ? RT.assoc(m, restore$restore.k("status"), "running") : m);
            }
        }, data, keyspace, destId);
        IFn wanted = (IFn) restore$restore.f("build-cf-filter").invoke(cfs);
        List<Object[]> jobs = new ArrayList<>();
        for (Object h : restore$restore.list(hostIds)) {
            Object info = restore$restore.f("norberix.backups.snapshots", "backup-destination-info").invoke(dec, dest, tag, h);
            if (info == null) throw Util.sneakyThrow((Throwable) RT.var("clojure.core", "ex-info").invoke(
                    "No backup " + tag + " of host " + h + " at destination " + destId, RT.map(restore$restore.k("host-id"), h)));
            Atom collisions = new Atom(PersistentHashMap.EMPTY);
            for (Object e : restore$restore.list(RT.get(info, restore$restore.k("remote-files")))) {
                Object cf = RT.get(e, restore$restore.k("table")), name = RT.get(e, restore$restore.k("name"));
                // Keeps only entries of this keyspace, compared by name, whose table the filter
                // accepts; with no cfs, that means every table.
                if (!restore$restore.name(keyspace).equals(RT.get(e, restore$restore.k("keyspace"))) || !RT.booleanCast(wanted.invoke(cf))) continue;
                String[] parts = String.valueOf(RT.get(e, restore$restore.k("remote-filename"))).split("/");
                Object cm = restore$with_sstable_generation.componentMap(name.toString());
                // A parent directory starting with '.' marks an index file. For example,
                // ".../t1/.idx/na-1-big-Data.db" gives ".idx", and index-sstable? then decides
                // whether to skip it; names that componentMap can't parse are skipped too.
                Object index = parts.length > 1 && parts[parts.length - 2].startsWith(".") ? parts[parts.length - 2] : null;
                if (cm == null || RT.booleanCast(restore$restore.f("index-sstable?").invoke(RT.assoc(RT.assoc(cm, restore$restore.k("table"), cf), restore$restore.k("index"), index))))
                    continue;
                Object dir = restore$restore.get(tmpDirs, cf);
                // The first file of a table for this host creates that table's atom; later files
                // of the same table reuse it.
                Atom perTable = (Atom) RT.get(collisions.swap(new AFunction() {
                    public Object invoke(Object m) { return RT.get(m, cf) != null ? m : RT.assoc(m, cf, new Atom(PersistentHashMap.EMPTY)); }
                }), cf);
                File local = (File) restore$restore.f("get-unused-temp-sstable-name").invoke(dir, cm, perTable);
                // Jobs hold host, table, local file, sstable name and backup info, in the order
                // download-single-file-from-dest takes them.
                jobs.add(new Object[]{h, cf, local, name, info});
            }
        }
        return restore$restore.f("parallel-downloader").invoke(new AFunction() {
            public Object invoke(Object pool) {
                List<Object> futures = new ArrayList<>();
                for (Object[] j : jobs)
                    futures.add(((ExecutorService) pool).submit(() -> restore$restore.f("download-single-file-from-dest")
                            .invoke(dest, j[0], j[1], j[2], j[3], j[4], keyspace, 0L, report)));
                // The futures are returned without being awaited, and parallel-downloader decides
                // what this call returns.
                return clojure.lang.PersistentVector.create(futures);
            }
        });
    }
}
