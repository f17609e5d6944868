package norberix;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.dse.DseCluster;
import com.datastax.driver.dse.DseSession;
import norberix.Lifecycle;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class NodedetailsTest {
    /**
     * NS names the Clojure namespace under test. HOME is the directory that the data, commitlog
     * and hints paths in dec are built under, and free_space is keyed by a path under it.
     */
    static final String NS = "norberix.nodedetails", HOME = "/tmp/norberix-cassandra";
    static JMXConnector jmx;
    static DseCluster cluster;
    static DseSession session;
    /**
     * pool, dec and db are the JMX pool, dynamic-environment and database maps passed to the
     * namespace's functions. They are set once in setUp and shared by every test.
     */
    static Object pool, dec, db;

    static IFn v(String name) {
        return Clojure.var(NS, name);
    }

    /**
     * Builds an unqualified keyword, so k("load") matches the :load key of the Clojure maps under
     * test.
     */
    static Object k(String s) {
        return RT.keyword(null, s);
    }

    /**
     * Walks a path of keys through nested maps: a key that starts with a double quote is looked up
     * as the string after the quote, and any other key as a keyword. For example, get(m,
     * "tpstats", "\"ReadStage", "completed") reads m → :tpstats → "ReadStage" → :completed. A
     * missing step yields null, and RT.get on null keeps it null.
     */
    static Object get(Object m, String... ks) {
        for (String s : ks) m = RT.get(m, s.startsWith("\"") ? s.substring(1) : k(s));
        return m;
    }

    @BeforeAll
    static void setUp() throws Exception {
        // The namespace must be loaded before Clojure.var lookups in the tests resolve to its
        // functions.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        jmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:7199/jmxrmi"));
        Var conn = RT.var("clojure.java.jmx", "*connection*");
        // wrapper-fn runs a zero-argument function with clojure.java.jmx's *connection* bound to
        // this connector's MBean server connection, which is how the namespace's JMX reads reach
        // the node.
        pool = RT.map(k("wrapper-fn"), new AFunction() {
            public Object invoke(Object f) {
                try {
                    // The binding is thread-local, so it is pushed on whichever thread invokes the
                    // wrapper. It is popped in finally so that a failing read does not leave it
                    // bound on that thread.
                    Var.pushThreadBindings(RT.map(conn, jmx.getMBeanServerConnection()));
                    return ((IFn) f).invoke();
                } catch (java.io.IOException e) {
                    // getMBeanServerConnection declares IOException, which invoke cannot throw as
                    // a checked exception, so it is wrapped.
                    throw new RuntimeException(e);
                } finally {
                    Var.popThreadBindings();
                }
            }
        });
        cluster = DseCluster.builder().addContactPoint("127.0.0.1").withPort(9042).build();
        session = cluster.connect();
        db = RT.map(k("session"), session, k("cluster"), cluster);
        String d = HOME + "/data/";
        // location-conf supplies the broadcast address that appears in each message. dynamic-env
        // is an atom whose current value gives the node facts: version 5.0.6, host id h1, and
        // data, commitlog and hints directories under HOME/data.
        dec = RT.map(k("location-conf"), Clojure.read("{:agent_rpc_broadcast_address \"127.0.0.1\"}"),
                k("dynamic-env"), Clojure.var("clojure.core", "atom").invoke(Clojure.read(
                        "{:cassandra-version \"5.0.6\" :host-id \"h1\" :data-dirs [\"" + d + "data\"] :commitlog-dir \""
                                + d + "commitlog\" :cassandra-yaml {:data_file_directories [\"" + d + "data\"]"
                                + " :commitlog_directory \"" + d + "commitlog\" :hints_directory \"" + d + "hints\"}}")));
    }

    @AfterAll
    static void tearDown() throws Exception {
        cluster.close();
        jmx.close();
    }

    /**
     * Runs f through the pool's wrapper-fn so that JMX reads inside f see the connection binding.
     */
    static Object withJmx(IFn f) {
        return ((IFn) RT.get(pool, k("wrapper-fn"))).invoke(f);
    }

    /**
     * Empties the namespace's node-cache atom. Cached sends compare against it, so a stale entry
     * left by an earlier test would suppress keys that this test expects to be sent.
     */
    static void resetCache() {
        ((clojure.lang.Atom) RT.var(NS, "node-cache").deref()).reset(RT.map());
    }

    @Test
    void sendsAllDetailsFromTheNodeThenOnlyWhatChanged() throws Exception {
        // Cleared first so that the first send is the full set of details, not a diff against
        // another test's cache.
        resetCache();
        // The send function only queues each message, so poll returns messages in the order they
        // were sent, or null if none arrived.
        BlockingQueue<Object> sent = new LinkedBlockingQueue<>();
        IFn send = new AFunction() {
            public Object invoke(Object msg) {
                return sent.add(msg);
            }
        };
        // Sends one full snapshot of the node. The assertions cover values read over JMX (load,
        // heap, thread pools), the versions from dec, disk data for the directories in dec, and
        // the alias and broadcast address.
        v("send-all-nodedetails").invoke(pool, dec, db, "127.0.0.1", "n1", send);
        Object all = sent.poll();
        assertTrue(get(all, "load") instanceof Number);
        assertTrue(((Number) get(all, "heap_used")).longValue() > 0);
        assertNotNull(get(all, "tpstats", "\"ReadStage", "completed"));
        assertEquals("5.0.6", get(all, "versions", "cassandra"));
        assertNotNull(get(all, "versions", "jvm"));
        assertNotNull(RT.nth(get(all, "devices", "data"), 0));
        assertNotNull(get(all, "partitions", "commitlog"));
        assertTrue(((Number) get(all, "free_space", "\"" + HOME + "/data/data")).longValue() > 0);
        assertTrue(((Number) get(all, "tmp_free_space")).longValue() > 0);
        assertEquals(RT.map(), get(all, "kmip_errors"));
        assertEquals("n1", get(all, "alias"));
        assertEquals("127.0.0.1", get(all, "agent_rpc_broadcast_address"));

        // kill is a promise, and delivering it ends the realtime loop. The callback below delivers
        // it after the first message, so the call returns on this thread with exactly one message
        // queued.
        Object kill = Clojure.var("clojure.core", "promise").invoke();
        v("run-realtime-collection").invoke(RT.get(pool, k("wrapper-fn")), kill, dec, 0.2, new AFunction() {
            public Object invoke(Object msg) {
                sent.add(msg);
                return ((IFn) kill).invoke(true);
            }
        });
        // The cache now holds the full snapshot, so the realtime message carries only changed
        // values: uptime moves between reads, while heap_max and operation_mode stay the same and
        // are left out.
        Object changed = sent.poll();
        assertNotNull(get(changed, "uptime"));
        assertFalse(((Map<?, ?>) changed).containsKey(k("heap_max")));
        assertFalse(((Map<?, ?>) changed).containsKey(k("operation_mode")));
    }

    @Test
    void cachingSendsChangesAndIgnoredPropsAndEverythingUnthrottled() {
        resetCache();
        BlockingQueue<Object> sent = new LinkedBlockingQueue<>();
        IFn send = new AFunction() {
            public Object invoke(Object msg) {
                return sent.add(msg);
            }
        };
        IFn sendWithCaching = v("send-values-with-caching");
        // true turns caching on. Nothing is cached yet, so the whole map is sent.
        sendWithCaching.invoke(send, Clojure.read("{:a 1 :b {:x 1} :agent_rpc_broadcast_address \"h\"}"), true);
        assertEquals(Clojure.read("{:a 1 :b {:x 1} :agent_rpc_broadcast_address \"h\"}"), sent.poll());
        sendWithCaching.invoke(send, Clojure.read("{:a 1 :b {:x 2} :agent_rpc_broadcast_address \"h\"}"), true);
        // Only :b changed, so :a is dropped. agent_rpc_broadcast_address is sent even though it is
        // unchanged.
        assertEquals(Clojure.read("{:b {:x 2} :agent_rpc_broadcast_address \"h\"}"), sent.poll());
        // Nothing changed and no always-sent key is present, so nothing is queued and the call
        // returns nil.
        assertNull(sendWithCaching.invoke(send, Clojure.read("{:a 1}"), true));
        assertTrue(sent.isEmpty());
        // With false, the whole map is sent regardless of what is cached.
        sendWithCaching.invoke(send, Clojure.read("{:a 1 :b {:x 2}}"), false);
        assertEquals(Clojure.read("{:a 1 :b {:x 2}}"), sent.poll());
    }

    @Test
    void diskInfoListsEachDataDirAndGivesNilForAMissingOne() throws Exception {
        // The fresh temp dir exists and /no/such/dir does not, which gives one resolved entry and
        // one nil entry at index 1.
        String tmp = Files.createTempDirectory("nd").toString();
        // The first argument is nil here; the second is a cassandra.yaml-shaped map from which the
        // data and commitlog directories are read.
        Object info = v("get-disk-info").invoke(null, Clojure.read(
                "{:data_file_directories [\"" + tmp + "\" \"/no/such/dir\"] :commitlog_directory \"" + tmp + "\"}"));
        assertNotNull(RT.nth(get(info, "devices", "data"), 0));
        assertNull(RT.nth(get(info, "partitions", "data"), 1));
        // The commitlog dir and the first data dir are the same path, so they resolve to the same
        // device.
        assertEquals(get(info, "devices", "commitlog"), RT.nth(get(info, "devices", "data"), 0));
        // No :search device appears when the yaml names no such directory.
        assertFalse(((Map<?, ?>) get(info, "devices")).containsKey(k("search")));
    }

    @Test
    void tableMetricsGiveCurrentNumbersAndNilsForAnUnknownTable() {
        // IF NOT EXISTS lets the test rerun against the same node without failing on existing
        // schema.
        session.execute("CREATE KEYSPACE IF NOT EXISTS norberix_nodedetails WITH replication = "
                + "{'class': 'SimpleStrategy', 'replication_factor': 1}");
        session.execute("CREATE TABLE IF NOT EXISTS norberix_nodedetails.t (id int PRIMARY KEY, v text)");
        // Metrics are read before and after the inserts, and the check uses the difference,
        // because write_count also counts writes from earlier runs.
        Object before = withJmx(new AFunction() {
            public Object invoke() {
                return v("get-table-metrics").invoke("norberix_nodedetails", "t");
            }
        });
        for (int i = 0; i < 5; i++)
            session.execute("INSERT INTO norberix_nodedetails.t (id, v) VALUES (?, ?)", i, "x");
        Object after = withJmx(new AFunction() {
            public Object invoke() {
                return v("get-table-metrics").invoke("norberix_nodedetails", "t");
            }
        });
        // Five inserts must raise write_count by exactly 5.
        assertEquals(5, ((Number) get(after, "write_count")).longValue() - ((Number) get(before, "write_count")).longValue());
        assertTrue(((Number) get(after, "memtable_columns_count")).longValue() > 0);
        Object none = withJmx(new AFunction() {
            public Object invoke() {
                return v("get-table-metrics").invoke("norberix_nodedetails", "no_such_table");
            }
        });
        // An unknown table yields the same keys as a real one, each mapped to nil.
        assertEquals(((Map<?, ?>) after).keySet(), ((Map<?, ?>) none).keySet());
        assertTrue(((Map<?, ?>) none).values().stream().allMatch(x -> x == null));
    }

    @Test
    void aPoolOfOneThreadStillRunsEveryCollection() throws Exception {
        // Each of the three collection functions is replaced by a counter, so the test sees how
        // often each kind runs without reading the node.
        String[] kinds = {"realtime", "shorttime", "longtime"};
        java.util.concurrent.atomic.AtomicInteger[] calls = new java.util.concurrent.atomic.AtomicInteger[3];
        Object[] originals = new Object[3];
        for (int i = 0; i < 3; i++) {
            calls[i] = new java.util.concurrent.atomic.AtomicInteger();
            java.util.concurrent.atomic.AtomicInteger c = calls[i];
            // The original roots are saved so that finally can restore them for the other tests.
            originals[i] = RT.var(NS, "get-" + kinds[i] + "-values").getRawRoot();
            // bindRoot changes the var for all threads, including the pool's workers. A RestFn
            // with required arity 0 accepts any arguments and returns {:n count}, so each result
            // differs from the one before.
            RT.var(NS, "get-" + kinds[i] + "-values").bindRoot(new clojure.lang.RestFn() {
                public int getRequiredArity() { return 0; }
                protected Object doInvoke(Object args) { return RT.map(k("n"), (long) c.incrementAndGet()); }
            });
        }
        Object kill = Clojure.var("clojure.core", "promise").invoke();
        IFn send = new AFunction() {
            public Object invoke(Object msg) { return null; }
        };
        // Applies start-pool to one thread, 0.1 for each of the next three numeric arguments, the
        // components, the address, the alias, a send function that discards messages, and kill. It
        // returns the executor.
        ExecutorService threads = (ExecutorService) v("start-pool").applyTo(RT.seq(RT.vector(1L, 0.1, 0.1, 0.1,
                pool, dec, db, "127.0.0.1", "n1", send, kill)));
        try {
            // Waits up to 30 × 100 ms = 3 s until the shorttime and longtime counters each reach
            // 2. With a single thread, this succeeds only if realtime collection does not keep the
            // thread to itself.
            for (int i = 0; i < 30 && (calls[1].get() < 2 || calls[2].get() < 2); i++) Thread.sleep(100);
            assertTrue(calls[1].get() >= 2 && calls[2].get() >= 2);
        } finally {
            ((IFn) kill).invoke(true);
            threads.shutdown();
            for (int i = 0; i < 3; i++) RT.var(NS, "get-" + kinds[i] + "-values").bindRoot(originals[i]);
            resetCache();
        }
    }

    @Test
    void componentSendsOnTheDetailsChannelUntilStopped() throws Exception {
        // send-message is rebound for all threads to record "channel alias" for each message; the
        // original root is restored in finally.
        Var sendMessage = RT.var("norberix.messaging", "send-message");
        Object original = sendMessage.getRawRoot();
        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        sendMessage.bindRoot(new AFunction() {
            public Object invoke(Object id, Object version, Object conn, Object down, Object channel, Object msg) {
                return sent.add(channel + " " + get(msg, "alias"));
            }
        });
        try {
            resetCache();
            // The config carries a pool size, three intervals, the alias that appears in each
            // message, and an unrelated :other key.
            Object c = v("build-NodeDetailsComponent").invoke(Clojure.read("{:nodedetails_threadpool_size 4 "
                    + ":realtime_interval 60 :shorttime_interval 60 :longtime_interval 60 :alias \"n1\" :other 1}"));
            // start receives its dependencies as a system map keyed by component name and returns
            // the started component.
            Object started = ((Lifecycle) c).start(RT.map(k("dynamic-environment-component"), dec,
                    k("stomp-component"), RT.map(), k("monitored-database"), db, k("operations-jmx-pool"), pool));
            // The first message must arrive within 30 s on the details channel for this node's
            // broadcast address.
            assertEquals("/v1/details/127.0.0.1 n1", sent.poll(30, TimeUnit.SECONDS));
            // The started component keeps its executor under :pool. After stop, the executor must
            // be terminated, not only shut down.
            ExecutorService threads = (ExecutorService) ((ILookup) started).valAt(k("pool"));
            ((Lifecycle) started).stop();
            assertTrue(threads.isTerminated());
        } finally {
            sendMessage.bindRoot(original);
        }
    }
}
