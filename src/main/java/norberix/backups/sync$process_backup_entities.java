/*
 * Runs one destination's sync of an entity list. It asks find-entities-sync-status which entities
 * are missing remotely, counts them per keyspace and table, and reports the start. It then sends
 * only the missing ones, compressing them first when enabled. A non-nil snapshot-metadata marks a
 * snapshot: it picks the remote directory, resets the composed-ent atom and adds a final metadata
 * upload listing every entity.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * Synchronize backup entities, compressing only unsynced files if compression-enabled. Returns true if
 * synchronization succeeds, false otherwise. Ensures cleanup of compressed files after upload. A snapshot's
 * backup.json (its metadata plus :remote-files) is sent after its files.
 */
public final class sync$process_backup_entities extends AFunction {
    /**
     * Passed to send-to-destination: at most 3 rounds, with a first 500 ms wait before checking
     * the destination that doubles each round (500, 1000, 2000 ms).
     */
    public static final long RETRIES = 3, REMOTE_VERIFY_INITIAL_DELAY_MS = 500;
    public static final Var FIND = RT.var("norberix.backups.sync", "find-entities-sync-status"),
            COMPOSED = RT.var("norberix.backups.sync", "composed-ent"),
            COMPRESS = RT.var("norberix.backups.sync", "compress-files"),
            DELETE = RT.var("norberix.backups.sync", "delete-compressed-files"),
            SEND = RT.var("norberix.backups.sync", "send-to-destination"),
            SEND_METADATA = RT.var("norberix.backups.sync", "send-metadata");
    public static final Keyword UNSYNCED = RT.keyword(null, "unsynced"), KS = RT.keyword(null, "keyspace"),
            CF = RT.keyword(null, "table"), DONE = RT.keyword(null, "done"), TOTAL = RT.keyword(null, "total"),
            SIZE = RT.keyword(null, "size"), TYPE = RT.keyword(null, "type"), ID = RT.keyword(null, "id"),
            REMOTE = RT.keyword(null, "remote-filename"), LOCAL = RT.keyword(null, "local-file"),
            NAME = RT.keyword(null, "name"), MD5 = RT.keyword(null, "md5"), REMOTE_FILES = RT.keyword(null, "remote-files");

    public Object invoke(Object destination, Object entityList, Object cassandraId, Object snapshotMetadata,
                         Object updateBackupSyncStatus, Object reportTotalFailure, Object reportInfo,
                         Object reportBackupSyncSuccess, Object compressionEnabled) {
        boolean compress = RT.booleanCast(compressionEnabled);
        // Prefix handed to the status lookup and the sender, e.g. snapshots/node1 or
        // commitlogs/node1.
        String entityDir = (snapshotMetadata != null ? "snapshots/" : "commitlogs/") + cassandraId;
        // Only the :unsynced part is used; entities already at the destination are neither counted
        // nor sent.
        Object unsynced = RT.get(((IFn) FIND.getRawRoot()).invoke(destination, entityList, cassandraId, entityDir, compress), UNSYNCED);
        IPersistentMap tables = PersistentHashMap.EMPTY;
        long bytes = 0;
        for (Object s = RT.seq(unsynced); s != null; s = RT.next(s)) {
            Object e = RT.first(s), ks = RT.get(e, KS), cf = RT.get(e, CF);
            // A missing size counts as 0, so bytes-to-send sums only known sizes.
            bytes += RT.longCast(RT.get(e, SIZE, 0L));
            // Entities without keyspace or table (commit logs) add to the byte count but not to
            // the table map.
            if (ks == null || cf == null) continue;
            Object t = RT.get(RT.get(tables, ks), cf);
            // Builds {ks {table {:done 0 :total n}}}; e.g. three unsynced files of ks1/users give
            // {"ks1" {"users" {:done 0 :total 3}}}.
            tables = (IPersistentMap) RT.assoc(tables, ks, RT.assoc(RT.get(tables, ks), cf,
                    RT.map(DONE, 0L, TOTAL, RT.longCast(RT.get(t, TOTAL, 0L)) + 1)));
        }
        // composed-ent then holds the table map of the latest snapshot sync; commit-log syncs
        // leave it untouched.
        if (snapshotMetadata != null) ((Atom) COMPOSED.getRawRoot()).reset(tables);
        ((IFn) reportInfo).invoke(RT.count(unsynced) + " of " + RT.count(entityList) + " files to send to destination " + RT.get(destination, ID));
        ((IFn) updateBackupSyncStatus).invoke(RT.map(TYPE, "started", RT.keyword(null, "files-total"), (long) RT.count(entityList),
                RT.keyword(null, "files-to-send"), (long) RT.count(unsynced), RT.keyword(null, "bytes-to-send"), bytes));
        // Declared outside the try so the finally block can tell whether compression produced
        // files to delete.
        Object toSend = null;
        boolean ok;
        try {
            toSend = compress ? ((IFn) COMPRESS.getRawRoot()).invoke(unsynced) : unsynced;
            // An empty send list counts as success without contacting the destination.
            ok = RT.count(toSend) == 0 || RT.booleanCast(((IFn) SEND.getRawRoot()).invoke(destination, toSend, cassandraId,
                    entityDir, updateBackupSyncStatus, RETRIES, reportBackupSyncSuccess, REMOTE_VERIFY_INITIAL_DELAY_MS, compress));
        } finally {
            // Compressed copies are deleted whether sending succeeded or threw; if compress-files
            // itself threw, toSend is still nil and nothing is deleted.
            if (compress && toSend != null) ((IFn) DELETE.getRawRoot()).invoke(toSend);
        }
        // On failure no metadata is sent, so here a backup.json only follows a fully confirmed
        // file upload.
        if (!ok) {
            ((IFn) reportTotalFailure).invoke("Failed to send " + RT.count(unsynced) + " files to destination " + RT.get(destination, ID));
            return Boolean.FALSE;
        }
        if (snapshotMetadata == null) return Boolean.TRUE;
        Object files = RT.vector();
        // Lists every entity, synced before or not, so backup.json describes the whole snapshot.
        for (Object s = RT.seq(entityList); s != null; s = RT.next(s)) {
            Object e = RT.first(s);
            // The remote name uses the same target function and compression flag as the Swift
            // status check, so the listed name is the one checked there.
            files = RT.conj((IPersistentCollection) files, RT.map(KS, RT.get(e, KS), CF, RT.get(e, CF),
                    NAME, new File(RT.get(e, LOCAL).toString()).getName(), SIZE, RT.get(e, SIZE), MD5, RT.get(e, MD5),
                    REMOTE, sync$find_entities_sync_status_base_logic.target(e, compress)));
        }
        // The boolean from send-metadata becomes this function's result.
        return ((IFn) SEND_METADATA.getRawRoot()).invoke(RT.assoc(snapshotMetadata, REMOTE_FILES, files), destination,
                cassandraId, compress, updateBackupSyncStatus, reportTotalFailure, reportBackupSyncSuccess);
    }
}
