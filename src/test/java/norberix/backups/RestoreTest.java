package norberix.backups;

import clojure.java.api.Clojure;
import clojure.lang.*;
import com.datastax.driver.core.Session;
import com.datastax.driver.dse.DseCluster;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import javax.management.remote.*;
import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.*;

/** Restores of a snapshot taken and synced by the snapshots code, and the rules restore's parts follow. */
class RestoreTest {
    static final String NS = "norberix.backups.restore", KS = "restore_test";
    /**
     * Receives the message argument of every send-message call once setUp rebinds it; readers lock
     * it while iterating, as Collections.synchronizedList requires.
     */
    static final List<Object> sent = Collections.synchronizedList(new ArrayList<>());
    /**
     * All but origSend are set by node() and then used by restoreAfterTruncate and the view check;
     * they stay null until node() runs.
     */
    static Object jmx, dec, mdb, stomp, sync, origSend, hostId;
    static Session session;
    static DseCluster cluster;
    static String tag;

    static Keyword k(String n) { return RT.keyword(null, n); }

    /**
     * Looks up fn in the restore namespace and applies it to args spread as separate arguments;
     * the namespace must already be required, which setUp does.
     */
    static Object call(String fn, Object... args) { return Clojure.var(NS, fn).applyTo(RT.seq(args)); }

    /**
     * Minimal environment for the loader parsers: a :dynamic-env atom holding only
     * :cassandra-version, which the parse tests switch between 5.0.6 and 3.0.1 to pick an output
     * format.
     */
    static Object dec(String version) {
        return RT.map(k("dynamic-env"), new Atom(RT.map(k("cassandra-version"), version)));
    }

    @BeforeAll
    static void setUp() throws Exception {
        // Both namespaces must be loaded before any var in them is looked up; the download test
        // builds a destination of type local.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.backups.destinations.local"));
        Var send = RT.var("norberix.messaging", "send-message");
        // Keeps the original root so tearDown can put it back, since bindRoot changes the var for
        // every thread.
        origSend = send.getRawRoot();
        // Six-argument stub that records only the last argument, the message map, and sends
        // nothing.
        send.bindRoot(new AFunction() {
            public Object invoke(Object id, Object v, Object sc, Object down, Object channel, Object msg) { return sent.add(msg); }
        });
    }

    @AfterAll
    static void tearDown() {
        // Each guard covers a run where that resource was never created, such as setUp failing
        // early or node() not having run.
        if (sync != null) ((norberix.Lifecycle) sync).stop();
        if (origSend != null) RT.var("norberix.messaging", "send-message").bindRoot(origSend);
        if (cluster != null) cluster.close();
    }

    @Test
    void parsesLoaderOutputOfBothVersions() {
        // Newer loader output: nodes carry a port, percentages have no space, and rates come in
        // MiB/s and KiB/s; 1.500MiB/s parses as 1.5 and 512.000KiB/s as 0.5, so both rates end up
        // in MiB per second.
        Object p = call("bulkload-input-parser", dec("5.0.6"), "progress: [/127.0.0.1:7000]0:1/2 50% [/127.0.0.2:7000]0:2/2 100% total: 75% 1.500MiB/s (avg: 512.000KiB/s)");
        // Node keys are the bare address with the leading slash and :7000 removed, and 0:1/2 50%
        // becomes one of two files transferred at 50 percent.
        assertEquals(RT.map(k("files-transferred"), 1L, k("files-total"), 2L, k("percent"), 50L), RT.get(RT.get(p, k("nodes")), "127.0.0.1"));
        assertEquals(100L, RT.get(RT.get(RT.get(p, k("nodes")), "127.0.0.2"), k("percent")));
        assertEquals(75L, RT.get(p, k("percent")));
        assertEquals(1.5, RT.get(p, k("current-rate")));
        assertEquals(0.5, RT.get(p, k("avg-rate")));
        // Older output has no port, a space before %, no space before (avg: and rates in MB/s; 12
        // MB/s stays 12.0.
        Object old = call("parse-progress", dec("3.0.1"), "progress: [/10.0.0.1]0:1/2 50 % total: 50% 12 MB/s(avg: 10 MB/s)");
        assertEquals(12.0, RT.get(old, k("current-rate")));
        // Even with the newer version, a per-node percent written as 89 % with a space still
        // parses, and a rate in B/s does not stop the parse.
        assertEquals(89L, RT.get(call("parse-progress", dec("5.0.6"), "progress: [/127.0.0.1:7000]0:1/5 89 % total: 89% 275.285B/s (avg: 275.285B/s)"), k("percent")));
        // A skip notice yields only the skipped file's path, collected in a vector.
        assertEquals(RT.map(k("skipped-files"), RT.vector("/x/nb-1-big-Data.db")),
                call("bulkload-input-parser", dec("5.0.6"), "Skipping file /x/nb-1-big-Data.db: table ks.t doesn't exist"));
        assertNotNull(RT.get(call("bulkload-input-parser", dec("5.0.6"), "ERROR 12:00 Streaming session failed"), k("errors")));
        // Lines with no progress, skip or error information parse to nil.
        assertNull(call("bulkload-input-parser", dec("5.0.6"), "Summary statistics:"));
        IFn none = new AFunction() { public Object invoke(Object s) { return null; } };
        // The command is echo, which exits 0, yet its output reports a skipped file, so
        // exec-sstable-command must still end in an exception; the line callback none returns nil.
        assertThrows(Exception.class, () -> call("exec-sstable-command", dec("5.0.6"), "r", none,
                RT.vector("echo", "Skipping file /x/nb-1-big-Data.db: table ks.t doesn't exist"), null));
    }

    @Test
    void mergeLoadStatusKeepsNodesAndAddsErrors() {
        // Two statuses with disjoint node keys, one error each, and percents 10 and 20.
        Object a = RT.map(k("nodes"), RT.map("n1", RT.map(k("percent"), 10L)), k("errors"), RT.vector("e1"), k("percent"), 10L);
        Object b = RT.map(k("nodes"), RT.map("n2", RT.map(k("percent"), 20L)), k("errors"), RT.vector("e2"), k("percent"), 20L);
        Object m = call("merge-load-status", a, b);
        // Node maps are merged by key (n1 and n2 give a count of 2), errors are concatenated in
        // order, and the top-level percent comes from the second status; merging with nil returns
        // the first status unchanged.
        assertEquals(RT.vector("n1", "n2").count(), RT.count(RT.get(m, k("nodes"))));
        assertEquals(RT.vector("e1", "e2"), RT.get(m, k("errors")));
        assertEquals(20L, RT.get(m, k("percent")));
        assertEquals(a, call("merge-load-status", a, null));
    }

    @Test
    void failingDownloadStopsAfterRetriesWithErrorReport() throws Exception {
        // The destination root is an empty temp directory, so the remote file named in info does
        // not exist and every download attempt fails.
        Path root = Files.createTempDirectory("restore-dest");
        Object dest = ((IFn) RT.var("norberix.backups.destinations", "destination-constructor").getRawRoot())
                .invoke(RT.map(k("type"), "local", k("path"), root.toString(), k("id"), "d1"));
        Object info = RT.map(k("remote-files"), RT.vector(RT.map(k("keyspace"), "ks", k("table"), "t", k("name"), "nb-1-big-Data.db",
                k("remote-filename"), "snapshots/h/sstables/ks/t/abc-nb-1-big-Data.db")));
        List<Object> reports = new ArrayList<>();
        IFn report = new AFunction() { public Object invoke(Object m) { return reports.add(m); } };
        File local = new File(Files.createTempDirectory("restore-tmp").toFile(), "nb-1-big-Data.db");
        // A first failure, at attempt 0, is judged retryable.
        assertEquals(Boolean.TRUE, call("should-retry?", new RuntimeException("x"), 0L, local, null, "d1", "ks", report, "r"));
        // With the file missing, the download gives up with a message naming 4 tries, and report
        // is called once, with type download-error, not once per try.
        Exception e = assertThrows(Exception.class, () -> call("download-single-file-from-dest", dest, "h", "t", local, "nb-1-big-Data.db", info, "ks", 0L, report));
        assertTrue(e.getMessage().contains("after 4 tries"), e.getMessage());
        assertEquals(1, reports.size());
        assertEquals("download-error", RT.get(reports.get(0), k("type")));
        // Two remote files now share keyspace ks, table t and name nb-1-big-Data.db: one under the
        // index directory .t_v_idx and one directly in the table directory.
        Path t = Files.createDirectories(root.resolve("snapshots/h/sstables/ks/t/.t_v_idx"));
        Files.writeString(t.resolve("i-nb-1-big-Data.db"), "index");
        Files.writeString(t.resolveSibling("b-nb-1-big-Data.db"), "base");
        Object both = RT.map(k("remote-files"), RT.vector(
                RT.map(k("keyspace"), "ks", k("table"), "t", k("name"), "nb-1-big-Data.db", k("remote-filename"), "snapshots/h/sstables/ks/t/.t_v_idx/i-nb-1-big-Data.db"),
                RT.map(k("keyspace"), "ks", k("table"), "t", k("name"), "nb-1-big-Data.db", k("remote-filename"), "snapshots/h/sstables/ks/t/b-nb-1-big-Data.db")));
        // Given both, the download writes the table's own file, so the local copy reads base
        // rather than index; the same local path is reused after the earlier failure.
        assertEquals(Boolean.TRUE, call("download-single-file-from-dest", dest, "h", "t", local, "nb-1-big-Data.db", both, "ks", 0L, report));
        assertEquals("base", Files.readString(local.toPath()));
    }

    @Test
    void noSstableIsOverwrittenAndSetsStayTogether() throws Exception {
        File dir = Files.createTempDirectory("restore-gen").toFile();
        Files.writeString(new File(dir, "nb-1-big-Data.db").toPath(), "live");
        // Both lookups below share this collisions atom, and the Index component comes back with
        // the same renamed prefix as the Data component, so the pair stays one sstable.
        Atom collisions = new Atom(PersistentHashMap.EMPTY);
        // The live generation-1 Data file already exists in dir, so asking for generation 1 must
        // return another name.
        File data = (File) call("get-unused-temp-sstable-name", dir, comp("1", "Data.db"), collisions);
        File index = (File) call("get-unused-temp-sstable-name", dir, comp("1", "Index.db"), collisions);
        assertNotEquals("nb-1-big-Data.db", data.getName());
        assertEquals(data.getName().replace("Data", "Index"), index.getName());
        // The existing file keeps its content; only a name is picked, nothing is written.
        assertEquals("live", Files.readString(new File(dir, "nb-1-big-Data.db").toPath()));
        // With no clash and a fresh atom, generation 2 keeps its own name nb-2-big-Data.db.
        assertEquals("nb-2-big-Data.db", ((File) call("get-unused-temp-sstable-name", dir, comp("2", "Data.db"), new Atom(PersistentHashMap.EMPTY))).getName());
    }

    /**
     * Parsed sstable name: nb-1-big-Data.db is version nb, generation 1, format big, component
     * Data.db.
     */
    static Object comp(String gen, String c) {
        return RT.map(k("version"), "nb", k("generation"), gen, k("format"), "big", k("component"), c);
    }

    @Test
    void populatesByHardlinkAndCopiesWithProgress() throws Exception {
        // dst is a sibling path, src's name plus -dst, that does not exist yet.
        File src = Files.createTempDirectory("restore-src").toFile(), dst = new File(src.getParentFile(), src.getName() + "-dst");
        Files.writeString(new File(src, "nb-1-big-Data.db").toPath(), "d");
        Files.writeString(new File(src, "nb-1-big-Index.db").toPath(), "i");
        // With the generator called with false, the populate leaves a link count of 2 on the Data
        // file, so dst files are hard links to the src ones rather than copies; the unix:nlink
        // attribute needs a Unix-like file system.
        call("populate-restore-dir", src, dst, call("get-on-server-populate-fn-generator", false));
        assertEquals(2, Files.getAttribute(new File(dst, "nb-1-big-Data.db").toPath(), "unix:nlink"));
        File target = Files.createTempDirectory("restore-target").toFile();
        // target already holds a live file with the same name as one of the files being copied.
        Files.writeString(new File(target, "nb-1-big-Data.db").toPath(), "live");
        List<Object> updates = new ArrayList<>();
        call("copy-sstables-to-data-dir", new AFunction() { public Object invoke(Object s) { return updates.add(s); } }, "127.0.0.1",
                RT.vector(new File(dst, "nb-1-big-Data.db"), new File(dst, "nb-1-big-Index.db")), target);
        // The live file is untouched and target ends with three files, so the copied Data file got
        // another name; the second progress update reports 100 percent.
        assertEquals("live", Files.readString(new File(target, "nb-1-big-Data.db").toPath()));
        assertEquals(3, target.list().length);
        assertEquals(100L, RT.get(updates.get(1), k("percent")));
    }

    static void node() throws Exception {
        JMXConnector c = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:7199/jmxrmi"));
        Var conn = RT.var("clojure.java.jmx", "*connection*");
        Object mbsc = c.getMBeanServerConnection();
        jmx = RT.map(k("wrapper-fn"), new AFunction() {
            public Object invoke(Object f) {
                Var.pushThreadBindings(RT.map(conn, mbsc));
                try { return ((IFn) f).invoke(); } finally { Var.popThreadBindings(); }
            }
        });
        cluster = DseCluster.builder().addContactPoint("127.0.0.1").withPort(9042).build();
        session = cluster.connect();
        session.execute("CREATE KEYSPACE IF NOT EXISTS " + KS + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        session.execute("CREATE TABLE IF NOT EXISTS " + KS + ".items (id int PRIMARY KEY, v text)");
        // Twenty rows, ids 0 to 19; each restore checks that the count returns to 20.
        for (int i = 0; i < 20; i++) session.execute("INSERT INTO " + KS + ".items (id, v) VALUES (?, ?)", i, "v" + i);
        mdb = RT.map(k("session"), session, k("cluster"), cluster);
        // Host id, topology and version come from the node itself so the environment matches the
        // node being snapshotted.
        com.datastax.driver.core.Row r = session.execute("SELECT host_id, data_center, rack, cluster_name, release_version FROM system.local").one();
        hostId = r.getUUID("host_id").toString();
        // Install layout the node is expected to have; data-dirs points at its data/data
        // directory.
        String home = "/tmp/norberix-cassandra";
        Object conf = RT.map(k("destinations"), RT.map(k("local1"), RT.map(k("type"), "local", k("path"), Files.createTempDirectory("restore-local").toString())));
        Object env = RT.mapUniqueKeys(k("host-id"), hostId, k("cassandra-version"), r.getString("release_version"), k("is-dse"), false,
                k("is-package"), false, k("install-location"), home, k("cassandra-yaml-location"), home + "/conf/cassandra.yaml",
                k("data-dirs"), RT.vector(home + "/data/data"), k("log-dir"), home + "/logs", k("cluster-name"), r.getString("cluster_name"),
                k("datacenter"), r.getString("data_center"), k("rack"), r.getString("rack"), k("listen-address"), "127.0.0.1",
                k("rpc-address"), "127.0.0.1", k("native-transport-port"), 9042L, k("jmx-host"), "127.0.0.1", k("jmx-port"), 7199L,
                k("agent-home"), System.getProperty("user.dir"));
        // Same shape as dec(version), but with the full environment and the destination config.
        dec = RT.map(k("dynamic-env"), new Atom(env), k("location-conf"), conf);
        stomp = RT.map(k("node-stomp-id"), "restore-test", k("version"), "test");
        // The sync component is started with the same conf, env and stomp maps before the snapshot
        // is taken; tearDown stops it.
        sync = ((norberix.Lifecycle) Clojure.var("norberix.backups.sync", "build-BackupSyncComponent").invoke(conf))
                .start(RT.map(k("dynamic-environment-component"), dec, k("stomp-component"), stomp));
        // A timestamped tag keeps repeated runs from clashing with snapshots left by earlier ones.
        tag = "restoretest_" + System.currentTimeMillis();
        Object snap = Clojure.var("norberix.backups.snapshots", "take-snapshot").invoke(mdb, jmx, stomp, dec,
                RT.map(k("req-id"), "snap-" + tag, k("tag"), tag, k("keyspaces"), RT.vector(KS), k("destinations"), RT.vector("local1")));
        // The restores all depend on this snapshot, so failing here stops the test before any
        // table is truncated.
        assertEquals("success", RT.get(snap, k("status")), String.valueOf(snap));
    }

    /**
     * opts are alternating keys and values added to the restore request; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    static void restoreAfterTruncate(String req, Object... opts) {
        session.execute("TRUNCATE " + KS + ".items");
        // Confirms the table is empty, so the later count of 20 can only come from the restore.
        assertEquals(0, session.execute("SELECT * FROM " + KS + ".items").all().size());
        Object p = RT.map(k("req-id"), req, k("keyspace"), KS, k("tag"), tag, k("column-families"), RT.vector("items"));
        for (int i = 0; i < opts.length; i += 2) p = RT.assoc(p, opts[i], opts[i + 1]);
        Object r = call("restore", mdb, jmx, dec, stomp, p);
        assertEquals("success", RT.get(r, k("status")), String.valueOf(r));
        assertEquals(20, session.execute("SELECT * FROM " + KS + ".items").all().size(), req);
        List<Object> statuses = new ArrayList<>();
        // Messages are matched by req-id under the list's lock; the restore must have sent both a
        // running and a success status.
        synchronized (sent) { for (Object m : sent) if (req.equals(RT.get(m, k("req-id")))) statuses.add(RT.get(m, k("status"))); }
        assertTrue(statuses.contains("running") && statuses.contains("success"), statuses.toString());
    }

    @Test
    void restoresByLoaderAndCopyFromDestinationAndFromLocalSnapshot() throws Exception {
        node();
        // node() must run first, and each restore starts by truncating, so the three paths run one
        // after another: sstableloader from local1, copy from local1 then nodetool refresh, and
        // the node's own snapshot with no destination.
        restoreAfterTruncate("r-loader", k("destination"), "local1", k("use-sstableloader"), true);
        restoreAfterTruncate("r-copy", k("destination"), "local1", k("run-nodetool-refresh"), true);
        restoreAfterTruncate("r-local", k("run-nodetool-refresh"), true);
        // No view named v is created in the test keyspace, and its status comes back as UNKNOWN.
        Object views = RT.get(call("restore-views-status", jmx, dec, RT.map(k("views"), RT.vector(KS + ".v"))), k("views"));
        assertEquals("UNKNOWN", RT.get(RT.get(views, KS + ".v"), k("status")), String.valueOf(views));
    }
}
