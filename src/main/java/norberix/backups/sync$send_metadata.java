/*
 * Uploads a snapshot's backup.json. The metadata plus a :compressed flag is written as JSON by
 * clojure.data.json into a file named by get-metadata-filename in the JVM temp directory. That
 * file is pushed under a fixed remote name and then removed. Success gives a progress report per
 * push callback and a metadata-sent status update.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Writes the snapshot's metadata (with :compressed) as JSON and sends it to snapshots/<cassandra-id>/<tag>/backup.json.
 * Returns true when sent; otherwise reports the failure through report-failure and returns false.
 */
public final class sync$send_metadata extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "get-metadata-filename");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Var const__2 = RT.var("norberix.backups.destinations", "push");
    public static final Keyword TAG = RT.keyword(null, "tag"), COMPRESSED = RT.keyword(null, "compressed"),
            LOCAL = RT.keyword(null, "local-file"), REMOTE = RT.keyword(null, "remote-filename"),
            TYPE = RT.keyword(null, "type"), FILE = RT.keyword(null, "file");

    /**
     * E.g. cassandra id node1 and tag t1 give snapshots/node1/t1/backup.json, the same directory
     * as the snapshot's schema.json.
     */
    public static String remoteName(Object cassandraId, Object tag) {
        return "snapshots/" + cassandraId + "/" + tag + "/backup.json";
    }

    public Object invoke(Object metadata, Object destination, Object cassandraId, Object compressed,
                         Object updateBackupSyncStatus, Object reportFailure, Object reportBackupSyncSuccess) {
        Object tag = RT.get(metadata, TAG);
        // Without a tag the remote name would contain "null", so nothing is written or pushed.
        if (tag == null) {
            ((IFn) reportFailure).invoke("The snapshot metadata has no :tag; backup.json not sent");
            return Boolean.FALSE;
        }
        String remote = remoteName(cassandraId, tag);
        Path local = null;
        try {
            // local is assigned before writing so the finally block can delete the file even when
            // writing or pushing fails.
            local = Paths.get((String) ((IFn) const__0.getRawRoot()).invoke(metadata, cassandraId, System.getProperty("java.io.tmpdir")));
            // booleanCast turns nil or false into false, so the JSON holds true or false, never
            // null.
            String json = (String) ((IFn) const__1.getRawRoot()).invoke(RT.assoc(metadata, COMPRESSED, RT.booleanCast(compressed)));
            // Files.write creates or truncates, so a leftover file from an earlier run is
            // overwritten.
            Files.write(local, json.getBytes(StandardCharsets.UTF_8));
            ((IFn) const__2.getRawRoot()).invoke(destination, RT.vector(RT.map(LOCAL, local.toString(), REMOTE, remote)),
                    new AFunction() {
                        // The callback's argument is ignored; each call reports progress under the
                        // backup.json name.
                        public Object invoke(Object e) {
                            return ((IFn) reportBackupSyncSuccess).invoke(RT.map(TYPE, "progress", FILE, remote));
                        }
                    });
            ((IFn) updateBackupSyncStatus).invoke(RT.map(TYPE, "metadata-sent", FILE, remote));
            return Boolean.TRUE;
        } catch (Exception e) {
            // Any exception from naming, writing or pushing ends here, a non-String file name
            // included, and the metadata-sent update is then skipped.
            LoggerFactory.getLogger("norberix.backups.sync").warn("Sending {} failed", remote, e);
            ((IFn) reportFailure).invoke("Failed to send " + remote + ": " + e.getMessage());
            return Boolean.FALSE;
        } finally {
            try {
                // Deletion errors are swallowed so they cannot replace the result being returned.
                if (local != null) Files.deleteIfExists(local);
            } catch (Exception ignored) {
            }
        }
    }
}
