/*
 * Finds the backup entry for the file, then tries downloads from retry-count on. It reports after
 * each success and asks should-retry? after each failure. The loop ends by returning true on
 * success or false when should-retry? declines, unless should-retry? throws.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

/** Downloads one sstable file (sstable-name, of keyspace's column-family in host-id's backup-info) from the destination
 * (the record) to local-file, gunzipping a compressed copy, and reports it; failures are retried as should-retry?
 * tells. Returns true if the file was downloaded, otherwise false, or raises an exception. */
public final class restore$download_single_file_from_dest extends AFunction {
    /**
     * Matches keyspace, table and sstable name as strings, and passes over entries whose remote
     * name contains "/.", so an index file with the same name is not chosen.
     */
    static Object entity(Object backupInfo, Object hostId, Object keyspace, Object cf, Object sstableName) {
        for (Object e : restore$restore.list(RT.get(backupInfo, restore$restore.k("remote-files"))))
            if (restore$restore.name(keyspace).equals(RT.get(e, restore$restore.k("keyspace"))) && restore$restore.name(cf).equals(RT.get(e, restore$restore.k("table")))
                    && String.valueOf(sstableName).equals(RT.get(e, restore$restore.k("name")))
                    && !String.valueOf(RT.get(e, restore$restore.k("remote-filename"))).contains("/.")) {
                if (RT.get(e, restore$restore.k("remote-filename")) != null) return e;
                // An entry with no :remote-filename gets one built from host, keyspace, table, md5
                // and name, for example "snapshots/h1/sstables/ks/t/abc-na-1-big-Data.db".
                return RT.assoc(e, restore$restore.k("remote-filename"), "snapshots/" + hostId + "/sstables/" + restore$restore.name(keyspace) + "/"
                        + restore$restore.name(cf) + "/" + RT.get(e, restore$restore.k("md5")) + "-" + sstableName);
            }
        // With no match, ex-info carrying :host-id is thrown before any download is tried.
        throw Util.sneakyThrow((Throwable) RT.var("clojure.core", "ex-info").invoke("No file " + sstableName + " of " + restore$restore.name(keyspace)
                + "." + restore$restore.name(cf) + " in the backup of " + hostId, RT.map(restore$restore.k("host-id"), hostId)));
    }

    public Object invoke(Object destination, Object hostId, Object cf, Object localFile, Object sstableName, Object backupInfo,
                         Object keyspace, Object retryCount, Object reportFn) {
        Object e = entity(backupInfo, hostId, keyspace, cf, sstableName);
        String remote = RT.get(e, restore$restore.k("remote-filename")).toString();
        Object destId = RT.get(destination, restore$restore.k("id"));
        for (long n = RT.longCast(retryCount); ; n++) {
            try {
                // The last argument is true for a remote name ending in ".gz", the compressed
                // copies.
                restore$restore.f("norberix.backups.destinations", "download-file").invoke(destination, localFile.toString(), remote, remote.endsWith(".gz"));
                restore$restore.f("report-file-download").invoke(reportFn, e, destId, keyspace, localFile);
                return true;
            } catch (Throwable t) {
                // n counts attempts from retryCount, and should-retry? gets the failure, the
                // attempt number and the file's details to decide.
                if (!RT.booleanCast(restore$restore.f("should-retry?").invoke(t, n, localFile, e, destId, keyspace, reportFn, remote))) return false;
            }
        }
    }
}
