package norberix.backups;

import clojure.java.api.Clojure;
import clojure.lang.*;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.datastax.driver.dse.DseCluster;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import javax.management.remote.*;
import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.*;

/** Snapshots of a keyspace made on the local node, synced to a local and an S3 destination. */
class SnapshotsTest {
    static final String NS = "norberix.backups.snapshots", KS = "snapshots_test";
    /**
     * Collects the message map of each send-message call after setUp rebinds it; readers lock it
     * while iterating.
     */
    static final List<Object> sent = Collections.synchronizedList(new ArrayList<>());
    /**
     * result holds the snapshot taken in setUp, which the tests that inspect it read instead of
     * taking their own.
     */
    static Object jmx, dec, mdb, stomp, sync, result, hostId, origSend;
    static String tag, localRoot;
    static DseCluster cluster;

    static Keyword k(String n) { return RT.keyword(null, n); }

    static Object call(String fn, Object... args) {
        return Clojure.var(NS, fn).applyTo(RT.seq(args));
    }

    /**
     * more holds alternating keys and values laid over the base request of req-id, tag and the
     * test keyspace; an odd count throws ArrayIndexOutOfBoundsException.
     */
    static Object snapshot(Object env, String t, Object... more) {
        Object p = RT.map(k("req-id"), "req-" + t, k("tag"), t, k("keyspaces"), RT.vector(KS));
        for (int i = 0; i < more.length; i += 2) p = RT.assoc(p, more[i], more[i + 1]);
        return call("take-snapshot", mdb, jmx, stomp, env, p);
    }

    /**
     * Pairs the given destination config with a new atom holding the current environment value, so
     * a test can change either without touching the shared dec.
     */
    static Object decWith(Object conf) {
        return RT.map(k("dynamic-env"), Clojure.var("clojure.core", "atom").invoke(Clojure.var("clojure.core", "deref").invoke(RT.get(dec, k("dynamic-env")))),
                k("location-conf"), conf);
    }

    @BeforeAll
    static void setUp() throws Exception {
        for (String ns : new String[]{NS, "norberix.backups.destinations.local", "norberix.backups.destinations.s3"})
            Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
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
        Session s = cluster.connect();
        s.execute("CREATE KEYSPACE IF NOT EXISTS " + KS + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        s.execute("CREATE TABLE IF NOT EXISTS " + KS + ".items (id int PRIMARY KEY, v text)");
        s.execute("INSERT INTO " + KS + ".items (id, v) VALUES (?, ?)", 1, "one");
        mdb = RT.map(k("session"), s, k("cluster"), cluster);
        Row r = s.execute("SELECT host_id, data_center, rack, cluster_name, release_version FROM system.local").one();
        hostId = r.getUUID("host_id").toString();
        String home = "/tmp/norberix-cassandra";
        localRoot = Files.createTempDirectory("snapshots-local").toString();
        Object conf = RT.map(k("destinations"), RT.map(k("local1"), RT.map(k("type"), "local", k("path"), localRoot),
                k("s3one"), RT.map(k("type"), "genericS3", k("bucket"), "norberix-snapshots", k("endpoint"), "http://127.0.0.1:4569",
                        k("access_key"), "S3RVER", k("secret_key"), "S3RVER", k("region"), "us-east-1", k("path_style_access"), true, k("auto_create_bucket"), true)));
        Object env = RT.mapUniqueKeys(k("host-id"), hostId, k("cassandra-version"), r.getString("release_version"), k("dse-version"), null,
                k("is-dse"), false, k("is-package"), false, k("install-location"), home, k("cassandra-yaml-location"), home + "/conf/cassandra.yaml",
                k("data-dirs"), RT.vector(home + "/data/data"), k("commitlog-dir"), home + "/data/commitlog", k("log-dir"), home + "/logs",
                k("cluster-name"), r.getString("cluster_name"), k("datacenter"), r.getString("data_center"), k("rack"), r.getString("rack"),
                k("listen-address"), "127.0.0.1", k("rpc-address"), "127.0.0.1", k("native-transport-port"), 9042L, k("jmx-host"), "127.0.0.1",
                k("jmx-port"), 7199L, k("agent-home"), System.getProperty("user.dir"));
        dec = RT.map(k("dynamic-env"), Clojure.var("clojure.core", "atom").invoke(env), k("location-conf"), conf);
        stomp = RT.map(k("node-stomp-id"), "snapshots-test", k("version"), "test");
        Var send = RT.var("norberix.messaging", "send-message");
        origSend = send.getRawRoot();
        // Global stub that records only the sixth argument, the message, and sends nothing.
        send.bindRoot(new AFunction() {
            public Object invoke(Object id, Object v, Object sc, Object down, Object channel, Object msg) { return sent.add(msg); }
        });
        sync = ((norberix.Lifecycle) Clojure.var("norberix.backups.sync", "build-BackupSyncComponent").invoke(conf))
                .start(RT.map(k("dynamic-environment-component"), dec, k("stomp-component"), stomp));
        tag = "snaptest_" + System.currentTimeMillis();
        // Taken once for all tests, with echo-input.sh as both pre and post script and synced to
        // both destinations.
        result = snapshot(dec, tag, k("pre-script"), "echo-input.sh", k("post-script"), "echo-input.sh", k("destinations"), RT.vector("local1", "s3one"));
    }

    @AfterAll
    static void tearDown() {
        if (sync != null) ((norberix.Lifecycle) sync).stop();
        if (origSend != null) RT.var("norberix.messaging", "send-message").bindRoot(origSend);
        if (cluster != null) cluster.close();
        // Clears the shared snapshot from the node so repeated runs do not pile up tags.
        if (tag != null) clear(tag, KS);
    }

    // clearSnapshot is overloaded: name the signature, as the MBean's operation order varies.
    static void clear(String t, String ks) {
        ((IFn) RT.get(jmx, k("wrapper-fn"))).invoke(new AFunction() {
            public Object invoke() {
                // Clears only tag t in the single keyspace ks, run inside wrapper-fn so the JMX
                // connection is bound.
                return Clojure.var("clojure.java.jmx", "invoke-signature").invoke("org.apache.cassandra.db:type=StorageService", k("clearSnapshot"),
                        RT.vector("java.lang.String", "[Ljava.lang.String;"), t, new String[]{ks});
            }
        });
    }

    @Test
    void takeSnapshotStoresSchemaRunsScriptsAndSyncs() {
        assertEquals("success", RT.get(result, k("status")), String.valueOf(result));
        Object stats = RT.get(result, k("stats"));
        // The post script's output names at least one sstable Data.db file.
        assertTrue(String.valueOf(RT.get(RT.get(stats, k("post-script")), k("output"))).contains("-Data.db"), String.valueOf(stats));
        // Each destination's entry under :sync must be true.
        for (Object ok : RT.seqToArray(RT.seq(Clojure.var("clojure.core", "vals").invoke(RT.get(stats, k("sync")))))) assertEquals(Boolean.TRUE, ok, String.valueOf(stats));
        // The keyspace has one table, so the first table directory is the items one; its snapshot
        // directory must hold both schema.json and manifest.json.
        File[] tables = new File("/tmp/norberix-cassandra/data/data/" + KS).listFiles();
        File snap = new File(tables[0], "snapshots/" + tag);
        assertTrue(new File(snap, "schema.json").isFile() && new File(snap, "manifest.json").isFile());
        // The local destination stores backup.json under snapshots/<host id>/<tag>.
        assertTrue(new File(localRoot, "snapshots/" + hostId + "/" + tag + "/backup.json").isFile());
        List<Object> statuses = new ArrayList<>();
        // Messages are matched by tag under the list's lock; both running and success must have
        // been sent.
        synchronized (sent) { for (Object m : sent) if (tag.equals(RT.get(m, k("tag")))) statuses.add(RT.get(m, k("status"))); }
        assertTrue(statuses.contains("running") && statuses.contains("success"), statuses.toString());
    }

    /**
     * Returns the first entry carrying the shared tag, or null.
     */
    static Object find(Object snapshots) {
        for (Object s : RT.seqToArray(RT.seq(snapshots))) if (tag.equals(RT.get(s, k("tag")))) return s;
        return null;
    }

    @Test
    void listsShowTheSnapshotWithItsStatus() throws Exception {
        Object local = find(call("list-local-snapshots", jmx, dec)), kss = RT.get(local, k("keyspaces"));
        assertEquals("complete", RT.get(local, k("status")));
        // An extra system keyspace whose snapshot directory exists but is empty is added to the
        // local entry, and the status stays complete.
        Path sys = Files.createDirectories(Files.createTempDirectory("snapshots-status").resolve("system/local/snapshots/t"));
        assertEquals("complete", RT.get(call("get-snapshot-status-local", RT.assoc(local, k("keyspaces"), RT.assoc(kss, "system", RT.map("l", sys.toString())))), k("status")));
        for (String d : new String[]{"local1", "s3one"}) {
            // Each destination lists the snapshot as complete, with the keyspace mapped to its
            // single table.
            Object s = find(call("list-snapshots-from-dest", d, dec, null));
            assertEquals("complete", RT.get(s, k("status")), d + " " + s);
            assertEquals(RT.vector("items"), RT.get(RT.get(s, k("keyspaces")), KS));
        }
        // Asks local1 for up to 5 snapshots with the shared tag; exactly one comes back, and its
        // stats name the items table.
        Object page = call("paged-snapshot-info", jmx, dec, RT.map(k("req-id"), "p", k("destination"), "local1", k("tag"), tag, k("amount"), 5L));
        assertEquals(1, RT.count(RT.get(page, k("snapshots"))));
        assertTrue(RT.get(RT.get(RT.first(RT.get(page, k("snapshots"))), k("stats")), k("tables")).toString().contains(KS + ".items"));
    }

    @Test
    void schemaComesFromTheNodeAndTheDestination() {
        // null reads the schema from the node's own snapshot, s3one from the S3 destination; both
        // must give the table's CREATE TABLE statement.
        for (Object d : new Object[]{null, "s3one"}) {
            Object schema = call("get-snapshot-schema", jmx, dec, tag, d, hostId);
            Object table = RT.get(RT.get(RT.get(RT.get(schema, k("keyspaces")), k(KS)), k("tables")), k("items"));
            assertTrue(String.valueOf(RT.get(table, k("snapshot_cql"))).contains("CREATE TABLE"), d + " " + table);
        }
        // An unknown tag gives nil from the direct call but a status of error from the request
        // wrapper.
        assertNull(call("get-snapshot-schema", jmx, dec, "no_such_tag", null, hostId));
        assertEquals("error", RT.get(call("run-get-snapshot-schema-request", jmx, dec, "no_such_tag", "local1", "r", hostId), k("status")));
    }

    static void assertNoSnapshot(String t) {
        assertEquals(0, RT.count(call("get-snapshot-info-with-lookup", jmx, dec, t)));
    }

    @Test
    void missingKeyspaceGivesErrorAndNoSnapshot() {
        String t = "snapmissing_" + System.currentTimeMillis();
        // Asking for a keyspace that does not exist gives error both with no schema and with an
        // empty keyspaces schema.
        for (Object schema : new Object[]{null, RT.map(k("keyspaces"), RT.map())}) {
            Object r = snapshot(dec, t, k("keyspaces"), RT.vector("snapshots_no_such_ks"), k("schema"), schema);
            assertEquals("error", RT.get(r, k("status")), String.valueOf(r));
        }
        // No snapshot info remains for the tag after the failing attempts.
        assertNoSnapshot(t);
        Session s = (Session) RT.get(mdb, k("session"));
        // A mixed-case keyspace name must be quoted in CQL; the snapshot is requested by its
        // unquoted name and succeeds.
        s.execute("CREATE KEYSPACE IF NOT EXISTS \"SnapCase\" WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        s.execute("CREATE TABLE IF NOT EXISTS \"SnapCase\".items (id int PRIMARY KEY)");
        s.execute("INSERT INTO \"SnapCase\".items (id) VALUES (1)");
        Object r = snapshot(dec, t, k("keyspaces"), RT.vector("SnapCase"));
        // Cleared before the status is checked, so the snapshot is removed even when the assertion
        // fails.
        clear(t, "SnapCase");
        assertEquals("success", RT.get(r, k("status")), String.valueOf(r));
    }

    @Test
    void scriptThatIsNotExecutableGivesErrorAndNoSnapshot() throws Exception {
        Path home = Files.createTempDirectory("snapshots-agent");
        // A script without the execute bit, written under bin/backup-scripts of a temp home that
        // the config passes as agent_home.
        Path sc = Files.writeString(Files.createDirectories(home.resolve("bin/backup-scripts")).resolve("plain.sh"), "#!/bin/sh\nexit 0\n");
        String t = "snapnoexec_" + System.currentTimeMillis();
        // Naming it as post-script fails the snapshot with a not executable message and leaves no
        // snapshot behind.
        Object r = snapshot(decWith(RT.map(k("agent_home"), home.toString())), t, k("post-script"), "plain.sh");
        assertEquals("error", RT.get(r, k("status")));
        assertTrue(String.valueOf(RT.get(r, k("message"))).contains("not executable"));
        assertNoSnapshot(t);
        sc.toFile().setExecutable(true);
        // Once executable, the script exits 0 without reading its 199,998 characters of input,
        // written through spit, and the call returns its empty output.
        assertEquals("", call("run-backup-script", "r", sc.toString(), Clojure.var("clojure.core", "spit"), RT.list("x\n".repeat(99999))));
    }

    @Test
    void pagingFollowsTagOrder() {
        // Three tags for one table in the test keyspace, ordered by snapshot-info->sorted-map.
        Object sorted = call("snapshot-info->sorted-map", RT.map(KS, RT.map("t_5", RT.map(k("cfs"), RT.map("a-1", "/d/a")),
                "t_40", RT.map(k("cfs"), RT.map("a-1", "/d/b")), "t_300", RT.map(k("cfs"), RT.map("a-1", "/d/c")))));
        // With last-seen t_300 and amount 1, the page holds t_40, so t_40 directly follows t_300
        // in that order.
        Object page = call("snapshots-from", RT.map(k("snapshots"), sorted, k("last-seen"), "t_300", k("amount"), 1L));
        assertEquals("t_40", RT.get(RT.first(page), k("tag")));
        // Calling without :snapshots fails an assertion instead of returning an empty page.
        assertThrows(AssertionError.class, () -> call("snapshots-from", RT.map(k("amount"), 1L)));
    }

    @Test
    void schemaValidationNamesMissingTables() {
        // The snapshot side has items and gone in the test keyspace plus the system table local;
        // the schema has only items.
        Object kscf = RT.map(KS, RT.set("items", "gone"), "system", RT.set("local"));
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> call("validate-schema", "r", kscf, RT.map(KS, RT.set("items"))));
        // The error names the missing test keyspace table and leaves the system keyspace out.
        assertTrue(e.getMessage().contains(KS + ".gone") && !e.getMessage().contains("local"));
    }

    @Test
    void schemaCqlParsesQuotedNamesAndDropsSasiOptions() {
        // The keyspace name is quoted and mixed case, and the SASI index carries a class_name
        // option.
        Object p = call("parse-schema-cql", "CREATE TABLE IF NOT EXISTS \"Ks\".items (id int PRIMARY KEY, v text);\n"
                + "CREATE CUSTOM INDEX IF NOT EXISTS i ON \"Ks\".items (v) USING 'org.apache.cassandra.index.sasi.SASIIndex' WITH OPTIONS = {'mode': 'CONTAINS', 'class_name': 'x'};");
        // The keyspace comes back unquoted; class_name is removed and mode stays, with the closing
        // brace right after it.
        assertEquals("Ks", RT.get(p, k("keyspace")));
        assertFalse(String.valueOf(RT.get(p, k("cql"))).contains("class_name"));
        assertTrue(String.valueOf(RT.get(p, k("cql"))).contains("'mode': 'CONTAINS'}"));
    }
}
