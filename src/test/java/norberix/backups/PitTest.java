/*
 * Tests the point-in-time namespace, which archives Cassandra commit log segments, cleans up old
 * ones, and restores from them. load loads the namespace and the local destination type, and
 * points the norberix.home system property at a temp agent home holding copies of the two script
 * templates. It also creates a conf dir under a temp install location and a local destination dir;
 * restoreHome puts the property back. Before each test, files empties the commitlogs directories
 * and rewrites commitlog_archiving.properties and jvm-server.options, so each test starts from
 * unset archive and restore settings. dec builds an environment with one local destination d1, and
 * clog writes a segment whose name starts with its timestamp.
 */
package norberix.backups;

import clojure.java.api.Clojure;
import clojure.lang.*;
import norberix.Lifecycle;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class PitTest {
    static final String NS = "norberix.backups.pit";
    /**
     * All four paths live under one temp directory created in load.
     */
    static Path tmp, home, conf, dest;

    static Keyword k(String n) {
        return RT.keyword(null, n);
    }

    /**
     * The property's earlier value, or null if it was unset, so restoreHome knows whether to clear
     * or restore it.
     */
    static String oldHome;

    /**
     * Calls a namespace function with the Java arguments as its Clojure argument list.
     */
    static Object call(String fn, Object... args) {
        return Clojure.var(NS, fn).applyTo(RT.seq(args));
    }

    static String read(Path p) throws Exception {
        return Files.readString(p);
    }

    @BeforeAll
    static void load() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.backups.destinations.local"));
        tmp = Files.createTempDirectory("pit-test");
        // home is the agent directory, the parent of the agent/bin directory just created.
        home = Files.createDirectories(tmp.resolve("agent/bin")).getParent();
        oldHome = System.setProperty("norberix.home", home.toString());
        for (String t : new String[]{"archive_commitlog.sh.template", "unarchive_commitlog.sh.template"}) {
            // The templates are copied from the project's bin directory; scripts are then written
            // next to them under home/bin.
            Files.copy(Path.of("bin", t), home.resolve("bin").resolve(t));
        }
        conf = Files.createDirectories(tmp.resolve("cassandra/conf"));
        dest = Files.createDirectories(tmp.resolve("dest"));
    }

    @AfterAll
    static void restoreHome() {
        if (oldHome == null) System.clearProperty("norberix.home");
        else System.setProperty("norberix.home", oldHome);
    }

    @BeforeEach
    void files() throws Exception {
        // Walking in reverse path order deletes children before parents, since File.delete does
        // not remove a non-empty directory.
        for (Path d : new Path[]{dest.resolve("commitlogs"), home.resolve("commitlogs")}) {
            if (Files.exists(d)) {
                try (var w = Files.walk(d)) {
                    w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            }
        }
        // Every key is present and empty, after a leading comment line that enable! must keep.
        Files.writeString(conf.resolve("commitlog_archiving.properties"),
                "# archiving\narchive_command=\nrestore_command=\nrestore_directories=\nrestore_point_in_time=\n");
        Files.writeString(conf.resolve("jvm-server.options"), "-Xss256k\n");
    }

    /**
     * install-location is the parent of conf, which is where the properties and options files are
     * found. policy is the commitlog retention policy; null is used where no cleanup is tested.
     */
    static Object dec(Object policy) {
        Object env = RT.map(k("host-id"), "h1", k("cassandra-version"), "5.0.6", k("is-dse"), false, k("is-package"), false,
                k("install-location"), conf.getParent().toString(), k("agent-home"), home.toString());
        Object lc = RT.map(k("agent_home"), home.toString(), k("commitlog_retention_policy"), policy,
                k("destinations"), RT.map(k("d1"), RT.map(k("type"), "local", k("path"), dest.toString())));
        return RT.map(k("dynamic-env"), new Atom(env), k("location-conf"), lc);
    }

    /**
     * For ts 7000 the file is 7000_CommitLog-7-7000.log with content segment7000; the leading
     * number is the segment's timestamp in the restore and cleanup tests.
     */
    static Path clog(Path dir, long ts) throws Exception {
        return Files.writeString(Files.createDirectories(dir).resolve(ts + "_CommitLog-7-" + ts + ".log"), "segment" + ts);
    }

    @Test
    void enableWritesPropertiesAndArchiveScript() throws Exception {
        Object dec = dec(null);
        // The first enable! changes the file and returns true; the second finds it already set and
        // returns false.
        assertEquals(true, call("enable!", dec));
        assertEquals(false, call("enable!", dec));
        String props = read(conf.resolve("commitlog_archiving.properties"));
        File script = home.resolve("bin/archive_commitlog.sh").toFile();
        assertTrue(props.startsWith("# archiving\n"));
        // archive_command calls the generated script with Cassandra's %path and %name
        // placeholders.
        assertTrue(props.contains("archive_command=" + script.getAbsolutePath() + " %path %name\n"), props);
        assertEquals(true, call("enabled?", dec));
        Path seg = Files.writeString(tmp.resolve("CommitLog-7-42.log"), "data");
        // Runs the script the way the archive command would for one segment. It must exit 0 and
        // leave a copy in commitlogs/staging.
        Process p = new ProcessBuilder(script.getPath(), seg.toString(), "CommitLog-7-42.log").inheritIO().start();
        assertEquals(0, p.waitFor());
        Object staged = call("list-local-clogs", RT.seq(home.resolve("commitlogs/staging").toFile().listFiles()));
        assertEquals(1, RT.count(staged));
        assertEquals("data", read(((File) RT.get(RT.first(staged), k("file"))).toPath()));
        call("disable!", dec);
        assertEquals(false, call("enabled?", dec));
        // disable! empties archive_command but keeps the key.
        assertTrue(read(conf.resolve("commitlog_archiving.properties")).contains("archive_command=\n"));
    }

    @Test
    void stagedCommitLogsAreSyncedAndMoved() throws Exception {
        Object dec = dec(null);
        // The sync component runs alongside, so staged segments are uploaded and moved.
        Object sync = Clojure.var("norberix.backups.sync", "build-BackupSyncComponent").invoke(RT.map());
        Object system = RT.map(k("dynamic-environment-component"), dec, k("stomp-component"), RT.map());
        sync = ((Lifecycle) sync).start(system);
        // Built with pit-enabled? true, the archiving component turns archiving on when it starts.
        Object c = ((Lifecycle) call("build-CommitLogArchivingComponent", RT.map(k("pit-enabled?"), true))).start(system);
        try {
            assertEquals(true, call("enabled?", dec));
            Path seg = Files.writeString(tmp.resolve("CommitLog-7-43.log"), "segment43");
            assertEquals(0, new ProcessBuilder(home.resolve("bin/archive_commitlog.sh").toString(), seg.toString(), "CommitLog-7-43.log").start().waitFor());
            Object stored = null;
            // Waits up to 100 × 200 ms = 20 s for the segment to reach storage. RT.count of null
            // is 0, so the first pass always runs.
            for (int i = 0; i < 100 && RT.count(stored) == 0; i++, Thread.sleep(200)) {
                stored = call("list-local-clogs", RT.seq(home.resolve("commitlogs/storage").toFile().listFiles()));
            }
            assertEquals(1, RT.count(stored));
            Object remote = RT.first(call("list-clogs-from-dest", "d1", dec));
            assertEquals(RT.get(RT.first(stored), k("name")), RT.get(remote, k("name")));
            // The remote :path is relative to the destination root, and the uploaded copy keeps
            // the segment's contents.
            assertEquals("segment43", read(dest.resolve(RT.get(remote, k("path")).toString())));
            // Staging is empty once the segment has moved to storage.
            assertEquals(0, home.resolve("commitlogs/staging").toFile().list().length);
        } finally {
            ((Lifecycle) c).stop();
            ((Lifecycle) sync).stop();
            // disable! runs last so that the shared properties file is not left enabled for the
            // next test.
            call("disable!", dec);
        }
    }

    /** Needs the local Cassandra of scripts/start-cassandra.sh: the agent runs against it. */
    @Test
    void aConfWithoutPitTurnsTheNodesArchivingOffAgain() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.norberix"));
        // The monitoring server's conf is read with keyword keys, the shape that
        // handle-new-conf-fn takes.
        Object conf = Clojure.var("clojure.data.json", "read-str").invoke(read(Path.of("stubs/monitoring-server/conf.json")),
                k("key-fn"), Clojure.var("clojure.core", "keyword"));
        Object system = Clojure.var("norberix.norberix", "-main").invoke("conf/address.yaml");
        Object node = RT.get(system, k("dynamic-environment-component"));
        // handle-new-conf-fn, held by the stomp component, applies a new conf to the running
        // system.
        IFn newConf = (IFn) RT.get(RT.get(system, k("stomp-component")), k("handle-new-conf-fn"));
        try {
            newConf.invoke(RT.assoc(conf, k("pit-enabled?"), true));
            assertEquals(true, call("enabled?", node));
            newConf.invoke(RT.assoc(conf, k("pit-enabled?"), false));
            // After a conf with pit-enabled? false, the normalized properties have no
            // archive_command.
            assertNull(RT.get(call("archive-properties-normalized", node), k("archive_command")));
        } finally {
            // -stop runs in finally so the agent does not keep running after a failed assertion.
            Clojure.var("norberix.norberix", "-stop").invoke();
        }
    }

    @Test
    void cleanupRemovesExpiredHereAndAtDestinationOncePerInterval() throws Exception {
        // The policy is 1 day and old is 2 days back (2 × 86,400,000 ms), so only the old segments
        // are past it.
        Object dec = dec(RT.map(k("age"), 1L, k("unit"), "days"));
        long now = System.currentTimeMillis(), old = now - 2 * 86_400_000L;
        Path storage = home.resolve("commitlogs/storage"), remote = dest.resolve("commitlogs/h1");
        Path oldLocal = clog(storage, old), newLocal = clog(storage, now), oldRemote = clog(remote, old), newRemote = clog(remote, now);
        // throttle starts at 0, so the first cleanup runs; the result of the second call shows it
        // gates later calls.
        Atom throttle = new Atom(0L);
        Object done = call("run-commitlog-cleanup", throttle, dec, null, RT.vector("d1"));
        // One local file is removed, and the matching old one under commitlogs/h1 at d1 goes too.
        assertEquals(1, RT.count(RT.get(done, k("local"))));
        assertFalse(Files.exists(oldLocal) || Files.exists(oldRemote));
        assertTrue(Files.exists(newLocal) && Files.exists(newRemote));
        clog(storage, old);
        // A new expired segment is written, but a second call on the same throttle atom returns
        // nil.
        assertNull(call("run-commitlog-cleanup", throttle, dec, null, RT.vector("d1")));
        // Under a one-year policy nothing is old enough, so even a fresh throttle gives nil.
        assertNull(call("run-commitlog-cleanup", new Atom(0L), dec(RT.map(k("age"), 1L, k("unit"), "years")), null, RT.vector()));
    }

    @Test
    void toRestorePicksSnapshotAndCommitLogs() {
        List<Object> snaps = new ArrayList<>(), clogs = new ArrayList<>();
        for (long t : new long[]{1000, 5000}) snaps.add(RT.map(k("tag"), "s" + t, k("time"), t));
        for (long t : new long[]{2000, 4000, 6000, 7000, 8000}) clogs.add(RT.map(k("name"), "c" + t, k("timestamp"), t));
        // For point 6500, the latest snapshot before it is s5000. Segments 6000 and 7000 are
        // picked, while 2000 and 4000 predate the snapshot and 8000 is left out.
        Object r = call("to-restore", 6500L, 9000L, RT.seq(snaps), RT.seq(clogs));
        assertEquals("s5000", RT.get(RT.get(r, k("snapshot")), k("tag")));
        assertEquals(RT.vector("c6000", "c7000"), Clojure.var("clojure.core", "mapv").invoke(k("name"), RT.get(r, k("commitlogs"))));
        // A point at 500 precedes every snapshot, and 9500 lies beyond the 9000 argument, so both
        // give nil.
        assertNull(call("to-restore", 500L, 9000L, RT.seq(snaps), RT.seq(clogs)));
        assertNull(call("to-restore", 9500L, 9000L, RT.seq(snaps), RT.seq(clogs)));
    }

    @Test
    void snapshotToRestoreLooksAtDestinations() throws Exception {
        String host = "5f1c2a3e-0000-4000-8000-000000000001";
        // Each snapshot at the destination is a directory holding backup.json with its tag and
        // time.
        for (long t : new long[]{1000, 5000})
            Files.writeString(Files.createDirectories(dest.resolve("snapshots/" + host + "/s" + t)).resolve("backup.json"),
                    "{\"tag\":\"s" + t + "\",\"time\":" + t + "}");
        for (long t : new long[]{4000, 6000, 7000}) clog(dest.resolve("commitlogs/" + host), t);
        // With a nil pool, the snapshot and logs come from destination d1, and the result names
        // that destination.
        Object r = call("snapshot-to-restore", null, dec(null), 6500L, RT.vector("d1"), host);
        assertEquals("d1", RT.get(r, k("destination")));
        assertEquals("s5000", RT.get(RT.get(r, k("snapshot")), k("tag")));
        assertEquals(2, RT.count(RT.get(r, k("commitlogs"))));
        assertNull(call("snapshot-to-restore", null, dec(null), 500L, RT.vector("d1"), host));
        // With no destinations, the snapshot comes from the node's data dirs. The pool's
        // wrapper-fn is constantly, so it returns this data dir list.
        Path data = tmp.resolve("data");
        // A local snapshot is a snapshots/<tag> directory, and its modification time of 5000
        // serves as its time.
        Files.createDirectories(data.resolve("ks/t-1/snapshots/l5000")).toFile().setLastModified(5000L);
        // Local segments after the point are read from commitlogs/storage.
        for (long t : new long[]{6000, 7000}) clog(home.resolve("commitlogs/storage"), t);
        Object pool = RT.map(k("wrapper-fn"), Clojure.var("clojure.core", "constantly").invoke(RT.vector(data.toString())));
        r = call("snapshot-to-restore", pool, dec(null), 6500L, RT.vector(), "h1");
        assertEquals("l5000", RT.get(RT.get(r, k("snapshot")), k("tag")));
        assertEquals(2, RT.count(RT.get(r, k("commitlogs"))));
    }

    @Test
    void fetchAndEnableDownloadsSetsRestoreAndReports() throws Exception {
        Object dec = dec(null);
        clog(dest.resolve("commitlogs/h1"), 7000L);
        // A gzipped segment at 8000 sits next to a plain one at 7000 in d1's commitlogs/h1.
        try (var o = new java.util.zip.GZIPOutputStream(Files.newOutputStream(dest.resolve("commitlogs/h1/8000_CommitLog-7-8000.log.gz")))) {
            o.write("segment8000".getBytes());
        }
        List<Object> sent = new ArrayList<>();
        Var send = (Var) Clojure.var("norberix.messaging", "send-message");
        Object orig = send.getRawRoot();
        // Records each status, followed by the error when one is present.
        send.bindRoot(new AFunction() {
            public Object invoke(Object a, Object b, Object c, Object d, Object channel, Object msg) {
                return sent.add(RT.get(msg, k("status")) + (RT.get(msg, k("error")) == null ? "" : " " + RT.get(msg, k("error"))));
            }
        });
        try {
            // A segment that is not at d1 makes the fetch fail.
            Object missing = RT.vector(RT.map(k("path"), "commitlogs/h1/1_CommitLog-7-1.log.gz"));
            Exception e = assertThrows(Exception.class, () -> call("fetch-and-enable!", null, dec, RT.map(), 7500L, missing, "d1", "p0", RT.map(), "h1"));
            // The failure must come from the missing file, not from a null.
            assertFalse(e instanceof NullPointerException, e.toString());
            assertEquals("started", sent.get(0));
            assertTrue(sent.get(1).toString().startsWith("error Unable to fetch commitlogs/h1/1_CommitLog-7-1.log.gz"), sent.toString());
            // After the failure the properties keep their emptied settings.
            assertEquals(RT.map(), call("archive-properties-normalized", dec));
            sent.clear();
            // Restores from every segment listed at d1, with ks.t1 and ks.t2 as the tables to
            // replay.
            call("fetch-and-enable!", null, dec, RT.map(), 7500L, call("list-clogs-from-dest", "d1", dec), "d1", "p1",
                    RT.map("ks", RT.vector("t1", "t2")), "h1");
        } finally {
            send.bindRoot(orig);
        }
        // The successful run reports started, two running updates, then done.
        assertEquals(List.of("started", "running", "running", "done"), sent);
        Path restore = home.resolve("commitlogs/restore");
        // The .gz segment is stored decompressed and without its suffix.
        assertEquals("segment8000", read(restore.resolve("8000_CommitLog-7-8000.log")));
        String props = read(conf.resolve("commitlog_archiving.properties"));
        assertTrue(props.contains("restore_directories=" + restore.toAbsolutePath() + "\n"), props);
        // 7500 ms after the epoch formats as 1970:01:01 00:00:07, whole seconds only.
        assertTrue(props.contains("restore_point_in_time=1970:01:01 00:00:07\n"), props);
        assertTrue(props.contains("unarchive_commitlog.sh %from %to"), props);
        // The replay list is added to jvm-server.options as keyspace.table names.
        assertTrue(read(conf.resolve("jvm-server.options")).contains("-Dcassandra.replayList=ks.t1,ks.t2\n"));
        call("disable-restore!", dec, "r1", RT.map("ks", RT.vector("t1", "t2")));
        assertEquals(RT.map(), call("archive-properties-normalized", dec));
        // disable-restore! removes the restore settings and the replay line, which leaves the
        // original option.
        assertEquals("-Xss256k\n", read(conf.resolve("jvm-server.options")));
    }

    @Test
    void formatPitAndPolicyRejectBadInput() {
        // Takes epoch milliseconds as a string and gives year:month:day hour:minute:second.
        assertEquals("2024:12:17 15:12:00", call("format-pit", "1734448320000"));
        // Non-numeric text and a non-string both fail an assertion.
        assertThrows(AssertionError.class, () -> call("format-pit", "12:45"));
        assertThrows(AssertionError.class, () -> call("format-pit", 12L));
        assertEquals(true, call("policy-is-valid?", RT.map(k("age"), 2L, k("unit"), "weeks")));
        // A zero age, or a missing unit, makes the policy invalid.
        assertEquals(false, call("policy-is-valid?", RT.map(k("age"), 0L, k("unit"), "days")));
        assertEquals(false, call("policy-is-valid?", RT.map(k("age"), 2L)));
        // One week is 7 × 24 × 60 = 10080 minutes.
        assertEquals(10080L, call("get-age-unit-in-minutes", RT.map(k("unit"), "weeks")));
    }
}
