/*
 * Drives the Clojure backup-sync namespace from JUnit. Each test builds a dynamic-environment map
 * that names local or S3 destinations and writes a small snapshot tree under the temp dir. It then
 * runs either the started sync component with its job queues or synchronize-entity-set directly.
 * Finally it checks the files that arrived, the backup.json contents and the reports gathered by
 * reportFn. The static IFn fields are filled by load before any test runs. The reports list and
 * tmp belong to each test instance, so report counts start from an empty list under JUnit's
 * default per-method lifecycle.
 */
package norberix.backups;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import static org.junit.jupiter.api.Assertions.*;

class SyncTest {
    static final String NS = "norberix.backups.sync";
    /**
     * Resolved once in load, after the namespace is required; the tests call through these fields
     * rather than looking the vars up again.
     */
    static IFn syncFiles, syncSet;

    @TempDir
    Path tmp;
    /**
     * Copy-on-write, so appends from whatever thread invokes reportFn and reads by the test thread
     * need no locking.
     */
    final List<Object> reports = new CopyOnWriteArrayList<>();
    /**
     * Report callback given to the sync code. It asserts that its first argument is the "SC" value
     * passed as :stomp-component, then records the report, so a wrong component argument throws
     * inside the caller.
     */
    final IFn reportFn = new AFunction() {
        public Object invoke(Object sc, Object report) {
            assertEquals("SC", sc);
            return reports.add(report);
        }
    };

    @BeforeAll
    static void load() {
        // The local and s3 destination namespaces are required as well, so their code is loaded
        // before any destination of type "local" or "genericS3" is built.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.backups.destinations.local"));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.backups.destinations.s3"));
        syncFiles = Clojure.var(NS, "synchronize-files");
        syncSet = Clojure.var(NS, "synchronize-entity-set");
    }

    static Keyword k(String n) {
        return Keyword.intern(n);
    }

    /**
     * Arguments alternate id and config, so dec("loc", conf) yields {:dynamic-env (atom {}),
     * :location-conf {:destinations {:loc conf}}}; an odd argument count throws at dests[i + 1].
     */
    Object dec(Object... dests) {
        Object m = RT.map();
        for (int i = 0; i < dests.length; i += 2) m = RT.assoc(m, k((String) dests[i]), dests[i + 1]);
        return RT.map(k("dynamic-env"), Clojure.var("clojure.core", "atom").invoke(RT.map()),
                k("location-conf"), RT.map(k("destinations"), m));
    }

    /**
     * The compressed flag is the switch that the compressed-mode test flips to get .gz files and
     * "compressed":true in backup.json.
     */
    Object local(String dir, boolean compressed) {
        return RT.map(k("type"), "local", k("path"), tmp.resolve(dir).toString(), k("compressed"), compressed);
    }

    /** Two sstable files of ks1.t1 and a schema.json in each of two data dirs. */
    List<Object> snapshotFiles() throws Exception {
        // The table directory carries a 32-hex suffix after "t1-"; the component test shows it
        // ends up on the destination as sstables/ks1/t1.
        Path snap = Files.createDirectories(tmp.resolve("data/ks1/t1-0123456789abcdef0123456789abcdef/snapshots/tag1"));
        // 2500 bytes of repetitive text, enough for progress reports and for the gzip round trip
        // in the compressed test.
        Files.writeString(snap.resolve("nb-1-big-Data.db"), "data ".repeat(500));
        Files.writeString(snap.resolve("nb-1-big-Index.db"), "index");
        // Two schema.json files with equal content: entity filtering keeps one, which is why each
        // first sync reports 3 files to send, not 4.
        for (String d : new String[]{"data", "data2"})
            Files.writeString(Files.createDirectories(tmp.resolve(d + "/snapshots/tag1")).resolve("schema.json"), "{}");
        return List.of(snap.resolve("nb-1-big-Data.db").toFile(), snap.resolve("nb-1-big-Index.db").toFile(),
                tmp.resolve("data/snapshots/tag1/schema.json").toFile(), tmp.resolve("data2/snapshots/tag1/schema.json").toFile());
    }

    /**
     * Sorted relative paths give a stable order for list equality; a destination dir that was
     * never created makes Files.walk throw.
     */
    List<String> files(String dest) throws Exception {
        try (Stream<Path> s = Files.walk(tmp.resolve(dest))) {
            return s.filter(Files::isRegularFile).map(p -> tmp.resolve(dest).relativize(p).toString()).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Report keys are read as keywords, but :type and :destination values are compared as plain
     * strings.
     */
    List<Object> ofType(String type, String dest) {
        return reports.stream().filter(r -> type.equals(RT.get(r, k("type"))) && dest.equals(RT.get(r, k("destination"))))
                .collect(Collectors.toList());
    }

    Object runSet(Object dec, List<Object> files, Object metadata, Object... dests) {
        return run(dec, entities(files), metadata, dests);
    }

    /**
     * One shared atom of seen schemas across the loop lets the helper return null for the
     * redundant schema.json; nulls are dropped, so snapshotFiles yields three entities.
     */
    Object entities(List<Object> files) {
        IFn entity = Clojure.var(NS, "get-entity-and-filter-redundant-schema");
        Object schemas = Clojure.var("clojure.core", "atom").invoke(Clojure.read("#{}"));
        Object entities = RT.vector();
        for (Object f : files) {
            Object e = entity.invoke(schemas, f, "host1");
            if (e != null) entities = RT.conj((clojure.lang.IPersistentCollection) entities, e);
        }
        return entities;
    }

    /**
     * Wraps the positional call to synchronize-entity-set. The component map goes first, then the
     * report callback, the entities, the destination ids as a vector, the host id, the metadata,
     * true and two nils. The tests read the result as a map from destination id to a success
     * boolean.
     */
    Object run(Object dec, Object entities, Object metadata, Object... dests) {
        return syncSet.invoke(RT.map(k("stomp-component"), "SC", k("dynamic-environment-component"), dec), reportFn,
                entities, RT.vector(dests), "host1", metadata, true, null, null);
    }

    @Test
    void componentSyncsBothQueuesWithBackupJsonAndSecondSyncSendsNothing() throws Exception {
        Object dec = dec("loc", local("dest", false));
        Object c = Clojure.var(NS, "build-BackupSyncComponent").invoke(RT.map());
        // The component is started before jobs are queued, and the finally block stops it even
        // when an assertion fails.
        c = ((norberix.Lifecycle) c).start(RT.map(k("stomp-component"), "SC", k("dynamic-environment-component"), dec));
        try {
            List<Object> files = snapshotFiles();
            // Round two repeats the same files, so it must find everything already present and
            // report 0 files to send.
            for (int round = 0; round < 2; round++) {
                CompletableFuture<Object> done = new CompletableFuture<>();
                syncFiles.invoke(files, ((clojure.lang.IDeref) Clojure.var(NS, "queued-backup-jobs")).deref(), RT.map(k("destinations"), RT.vector("loc"),
                        k("report-fn"), reportFn, k("cassandra-id"), "host1", k("snapshot-metadata"), RT.map(k("tag"), "tag1"),
                        k("callback"), new AFunction() {
                            public Object invoke() {
                                return done.complete(true);
                            }
                        }, k("ignored"), 1));
                // Waits at most 30 seconds for the callback, so a job that never finishes fails
                // with a TimeoutException instead of hanging the build.
                done.get(30, TimeUnit.SECONDS);
            }
            // Sstable remote names are prefixed by the file's md5 from the namespace's compiled
            // helper class, so the expected name is computed the same way.
            String md5 = sync$get_entity_and_filter_redundant_schema.md5(((java.io.File) files.get(1)));
            // The Data file is filtered out only to shorten the list; a single schema.json must
            // appear, next to backup.json under the tag.
            assertEquals(List.of("snapshots/host1/sstables/ks1/t1/" + md5 + "-nb-1-big-Index.db", "snapshots/host1/tag1/backup.json",
                    "snapshots/host1/tag1/schema.json"), files("dest").stream().filter(f -> !f.contains("Data")).collect(Collectors.toList()));
            String json = Files.readString(tmp.resolve("dest/snapshots/host1/tag1/backup.json"));
            assertTrue(json.contains("\"tag\":\"tag1\"") && json.contains(md5 + "-nb-1-big-Index.db") && json.contains("\"compressed\":false"), json);
            List<Object> started = ofType("started", "loc");
            // 3L then 0L: two sstables plus one schema in round one, nothing in round two.
            assertEquals(List.of(3L, 0L), started.stream().map(r -> RT.get(r, k("files-to-send"))).collect(Collectors.toList()));
            assertEquals(2, ofType("success", "loc").size());
            assertEquals(1, ofType("table-done", "loc").size());
            assertFalse(ofType("progress", "loc").isEmpty());
            // No info reports are expected in uncompressed mode; the compressed test expects some.
            assertTrue(ofType("info", "loc").isEmpty());

            // Commit logs go through the separate commit-log queue, without snapshot metadata, and
            // land under commitlogs/host1 with their own name and no md5 prefix.
            Path clog = Files.writeString(tmp.resolve("CommitLog-7-1.log"), "clog");
            CompletableFuture<Object> done = new CompletableFuture<>();
            syncFiles.invoke(List.of(clog.toFile()), ((clojure.lang.IDeref) Clojure.var(NS, "queued-commitlog-jobs")).deref(), RT.map(k("destinations"),
                    RT.vector("loc"), k("report-fn"), reportFn, k("cassandra-id"), "host1", k("callback"), new AFunction() {
                        public Object invoke() {
                            return done.complete(true);
                        }
                    }));
            done.get(30, TimeUnit.SECONDS);
            // The third success report after the two snapshot rounds.
            assertEquals(3, ofType("success", "loc").size());
            assertEquals("clog", Files.readString(tmp.resolve("dest/commitlogs/host1/CommitLog-7-1.log")));
        } finally {
            c = ((norberix.Lifecycle) c).stop();
        }
        // stop returns the updated component, whose :workers entry must be cleared.
        assertNull(((ILookup) c).valAt(k("workers")));
    }

    /** Needs the S3 stand-in (scripts/start-s3.sh) on 127.0.0.1:4569. */
    @Test
    void s3DestinationGetsFilesAndBackupJsonAndSecondSyncSendsNothing() throws Exception {
        // A nanoTime prefix keeps objects from earlier runs in the shared bucket out of this
        // test's listing.
        String prefix = "sync" + System.nanoTime();
        Object dec = dec("s3", RT.map(k("type"), "genericS3", k("endpoint"), "http://127.0.0.1:" + System.getProperty("s3.port", "4569"),
                k("bucket"), "norberix-sync", k("path"), prefix, k("access_key"), "S3RVER", k("secret_key"), "S3RVER", k("region"), "us-east-1"));
        assertEquals(Map.of("s3", true), runSet(dec, snapshotFiles(), RT.map(k("tag"), "tag1"), "s3"));
        // The second run must still report success even though it sends nothing.
        assertEquals(Map.of("s3", true), runSet(dec, snapshotFiles(), RT.map(k("tag"), "tag1"), "s3"));
        Object dest = Clojure.var("norberix.backups.destinations", "get-destination").invoke(dec, "s3");
        Object listed = Clojure.var("norberix.backups.destinations", "list-contents").invoke(dest, "snapshots/host1");
        // Four objects: the three sent files plus backup.json.
        assertEquals(4, RT.count(listed), listed.toString());
        Object json = Clojure.var("norberix.backups.destinations", "get-json-remote").invoke(dest, "snapshots/host1/tag1/backup.json");
        // backup.json lists only the three data files, not itself.
        assertEquals(3, RT.count(RT.get(json, k("remote-files"))));
        assertEquals(List.of(3L, 0L), ofType("started", "s3").stream().map(r -> RT.get(r, k("files-to-send"))).collect(Collectors.toList()));
    }

    @Test
    void compressedModeSendsGzipAndRemovesLocalCopies() throws Exception {
        // Names of norberix-sync-* entries in the system temp dir before the run; compressed sends
        // must leave this list unchanged afterwards.
        List<String> before = tempCopies();
        Object result = runSet(dec("cmp", local("cdest", true)), snapshotFiles(), RT.map(k("tag"), "tag1"), "cmp");
        assertEquals(Map.of("cmp", true), result);
        // In compressed mode the remote name gains .gz, while the md5 prefix is still taken from
        // the uncompressed source file.
        Path gz = tmp.resolve("cdest/snapshots/host1/sstables/ks1/t1").resolve(
                sync$get_entity_and_filter_redundant_schema.md5(tmp.resolve("data/ks1/t1-0123456789abcdef0123456789abcdef/snapshots/tag1/nb-1-big-Data.db").toFile())
                        + "-nb-1-big-Data.db.gz");
        // Reading the object back through GZIPInputStream must give exactly the 2500 original
        // bytes.
        try (InputStream in = new GZIPInputStream(Files.newInputStream(gz))) {
            assertEquals("data ".repeat(500), new String(in.readAllBytes()));
        }
        assertTrue(Files.readString(tmp.resolve("cdest/snapshots/host1/tag1/backup.json")).contains("\"compressed\":true"));
        assertEquals(before, tempCopies());
        assertFalse(ofType("info", "cmp").isEmpty());
        assertEquals(Map.of("cmp", true), runSet(dec("cmp", local("cdest", true)), snapshotFiles(), RT.map(k("tag"), "tag1"), "cmp"));
        // The second started report, for the repeat run, must show 0 files to send in compressed
        // mode too.
        assertEquals(0L, RT.get(ofType("started", "cmp").get(1), k("files-to-send")));
    }

    static List<String> tempCopies() throws Exception {
        try (Stream<Path> s = Files.list(Path.of(System.getProperty("java.io.tmpdir")))) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.startsWith("norberix-sync-")).sorted().collect(Collectors.toList());
        }
    }

    @Test
    void failedPreCheckIsReportedAndOtherDestinationsStillGetFiles() throws Exception {
        // A regular file stands where a directory is needed, so the "bad" destination cannot
        // create notadir/sub.
        Files.writeString(tmp.resolve("notadir"), "x");
        Object dec = dec("bad", local("notadir/sub", false), "loc", local("dest", false));
        // "missing" has no config at all. Each failing destination gets its own total-failure
        // report, while "loc" still receives the files and backup.json.
        Object result = runSet(dec, snapshotFiles(), RT.map(k("tag"), "tag1"), "bad", "missing", "loc");
        assertEquals(Map.of("bad", false, "missing", false, "loc", true), result);
        assertTrue(RT.get(ofType("total-failure", "bad").get(0), k("message")).toString().contains("not usable"));
        assertEquals("Destination missing not found", RT.get(ofType("total-failure", "missing").get(0), k("message")));
        assertTrue(Files.exists(tmp.resolve("dest/snapshots/host1/tag1/backup.json")));
    }

    @Test
    void fileGoneBeforeSendFailsAfterRetriesWithoutMetadata() throws Exception {
        // Entities are built before the delete, so the Index entity points at a file that no
        // longer exists when sending starts.
        Object entities = entities(snapshotFiles());
        Files.delete(tmp.resolve("data/ks1/t1-0123456789abcdef0123456789abcdef/snapshots/tag1/nb-1-big-Index.db"));
        Object result = run(dec("ro", local("ro", false)), entities, RT.map(k("tag"), "tag1"), "ro");
        assertEquals(Map.of("ro", false), result);
        // The message counts all 3 entities, not just the missing one, and no success report is
        // emitted for "ro".
        assertTrue(RT.get(ofType("total-failure", "ro").get(0), k("message")).toString().startsWith("Failed to send 3 files"));
        assertTrue(ofType("success", "ro").isEmpty());
    }
}
