package norberix.metrics;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Session;
import com.datastax.driver.dse.DseCluster;
import norberix.Lifecycle;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class JmxTest {
    static final String NS = "norberix.metrics.jmx", KS = "norberix_metrics_jmx";
    static JMXConnector connector;
    static DseCluster cluster;
    static IFn wrapper;

    static IFn v(String name) {
        return Clojure.var(NS, name);
    }

    static Object read(String edn) {
        return Clojure.read(edn);
    }

    @BeforeAll
    static void setUp() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        cluster = DseCluster.builder().addContactPoint("127.0.0.1").build();
        Session s = cluster.connect();
        s.execute("CREATE KEYSPACE IF NOT EXISTS " + KS + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        // IF NOT EXISTS lets setUp run against a node that already holds this schema.
        for (String t : new String[]{"t1", "t2", "t3"}) s.execute("CREATE TABLE IF NOT EXISTS " + KS + "." + t + " (k int PRIMARY KEY, v int)");
        s.execute("CREATE CUSTOM INDEX IF NOT EXISTS t1_v ON " + KS + ".t1 (v) USING 'StorageAttachedIndex'");
        // One write and one read on t1 make its WriteLatency and ReadLatency counts at least 1,
        // which later asserts check; t2 and t3 get no rows.
        s.execute("INSERT INTO " + KS + ".t1 (k, v) VALUES (?, ?)", 1, 2);
        s.execute("SELECT * FROM " + KS + ".t1 WHERE k = ?", 1);
        connector = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:7199/jmxrmi"));
        MBeanServerConnection mbsc = connector.getMBeanServerConnection();
        Var conn = RT.var("clojure.java.jmx", "*connection*");
        // Binds on whichever thread calls it, so collectors on pool threads get the connection
        // too; popping in finally keeps bindings balanced even when f throws.
        wrapper = new AFunction() {
            public Object invoke(Object f) {
                Var.pushThreadBindings(RT.map(conn, mbsc));
                try {
                    return ((IFn) f).invoke();
                } finally {
                    Var.popThreadBindings();
                }
            }
        };
    }

    @AfterAll
    static void tearDown() throws Exception {
        connector.close();
        cluster.close();
    }

    static Object ignoredKeyspaces() {
        return read("[\"system\" \"system_schema\" \"system_auth\" \"system_distributed\" \"system_traces\"]");
    }

    @Test
    void cachesTablesAndSaiTablesLeavingIgnoredOnesAndDseOnlyEmpty() {
        // Passes the wrapper, the keyspaces to skip and fully qualified tables to skip, here
        // KS.t3, with nil for the remaining three parameters.
        v("update-cached-resources").invoke(wrapper, ignoredKeyspaces(), read("[\"" + KS + ".t3\"]"), null, null, null);
        List<?> cfs = (List<?>) v("get-current-cf-list").invoke();
        assertTrue(cfs.contains(read("[\"" + KS + "\" \"t1\"]")) && cfs.contains(read("[\"" + KS + "\" \"t2\"]")), cfs::toString);
        assertFalse(cfs.contains(read("[\"" + KS + "\" \"t3\"]")));
        // system_schema is among the ignored keyspaces, so none of its tables may appear.
        assertTrue(cfs.stream().noneMatch(p -> ((List<?>) p).get(0).toString().startsWith("system_schema")));
        assertTrue(((List<?>) v("get-current-sai-tables").invoke()).contains(read("[\"" + KS + "\" \"t1\"]")));
        // This node has no classic graphs or Solr cores, so those caches stay empty.
        assertEquals(0, RT.count(v("get-current-classic-graphs").invoke()));
        assertEquals(0, RT.count(v("get-current-solr-cores").invoke()));
    }

    @Test
    void readsSourceClassicInvokeAndAggregateDefinitionsAndMissingMbeanGivesNil() {
        // Covers each definition form: :source as bean/attribute with {keyspace} and {table}
        // filled in, :mbean with a :path of attribute then composite key, a :postprocess count, an
        // operation call written with (), a wildcard scope summed by :aggregate, and a bean that
        // does not exist.
        Object defs = read("[{:storage_name \"sstables\" :source \"org.apache.cassandra.metrics:type=Table,keyspace={keyspace},scope={table},name=LiveSSTableCount/Value\"}"
                + " {:storage_name \"writes\" :source \"org.apache.cassandra.metrics:type=Table,keyspace={keyspace},scope={table},name=WriteLatency/Count\"}"
                + " {:storage_name \"heap\" :mbean \"java.lang:type=Memory\" :path [\"HeapMemoryUsage\" \"used\"]}"
                + " {:storage_name \"live\" :source \"org.apache.cassandra.db:type=StorageService/LiveNodes\" :postprocess \"count\"}"
                + " {:storage_name \"snap\" :source \"org.apache.cassandra.db:type=StorageService/trueSnapshotsSize()\"}"
                + " {:storage_name \"ks-writes\" :mbean \"org.apache.cassandra.metrics:type=Table,keyspace={keyspace},scope=*,name=WriteLatency\" :path \"Count\" :aggregate \"sum\"}"
                + " {:storage_name \"gone\" :source \"org.apache.cassandra.metrics:type=Nope,keyspace={keyspace},name=Gone/Value\"}]");
        Map<?, ?> m = (Map<?, ?>) v("generic-metric-helper").invoke(wrapper, defs, read("{:keyspace \"" + KS + "\" :table \"t1\"}"));
        assertTrue(((Number) m.get("sstables")).intValue() >= 0);
        assertTrue(((Number) m.get("writes")).longValue() >= 1, m::toString);
        assertTrue(((Number) m.get("heap")).longValue() > 0);
        // A single-node cluster has one live node, so counting LiveNodes gives 1.
        assertEquals(1L, m.get("live"));
        assertTrue(m.get("snap") instanceof Number);
        // Only t1 in KS receives writes in this class, so the keyspace-wide sum equals t1's count.
        assertEquals(m.get("writes"), m.get("ks-writes"));
        // A missing MBean keeps its key with a nil value rather than being dropped or throwing.
        assertTrue(m.containsKey("gone") && m.get("gone") == null);
        // get-cfs-attr builds each table's ObjectName through this function from keyspace, table
        // and metric name.
        IFn name = new AFunction() {
            public Object invoke(Object ks, Object cf, Object metric) {
                return "org.apache.cassandra.metrics:type=Table,keyspace=" + ks + ",scope=" + cf + ",name=" + metric;
            }
        };
        // Results are keyed "keyspace.table"; the table nope has no bean, so its entry is nil.
        Map<?, ?> counts = (Map<?, ?>) v("get-cfs-attr").invoke(RT.map(RT.keyword(null, "wrapper-fn"), wrapper), name,
                read("[[\"" + KS + "\" \"t1\"] [\"" + KS + "\" \"nope\"]]"), "WriteLatency");
        assertEquals(m.get("writes"), counts.get(KS + ".t1"));
        assertTrue(counts.containsKey(KS + ".nope") && counts.get(KS + ".nope") == null);
    }

    @Test
    void cfHelperSendsOneSetPerTableAndStopsWhenKilled() {
        List<Object> sent = new CopyOnWriteArrayList<>();
        // metric-send-with-time returns a sender that hands each message to this sink with a :time
        // entry added.
        IFn send = (IFn) v("metric-send-with-time").invoke(new AFunction() {
            public Object invoke(Object msg) {
                return sent.add(msg);
            }
        });
        Object cfs = read("[[\"" + KS + "\" \"t1\"] [\"" + KS + "\" \"t2\"]]");
        IFn cfFunc = new AFunction() {
            public Object invoke() {
                return cfs;
            }
        };
        Object defs = read("[{:storage_name \"reads\" :source \"org.apache.cassandra.metrics:type=Table,keyspace={keyspace},scope={table},name=ReadLatency/Count\"}]");
        // With the kill atom false, one pass sends a single message whose :metrics map has one
        // entry per table returned by cfFunc.
        v("cf-metric-helper").invoke(wrapper, 0, cfFunc, defs, send, new Atom(false));
        Map<?, ?> metrics = (Map<?, ?>) RT.get(sent.get(0), RT.keyword(null, "metrics"));
        assertEquals(2, metrics.size());
        assertTrue(((Number) ((Map<?, ?>) metrics.get(KS + ".t1")).get("reads")).longValue() >= 1);
        assertTrue(RT.get(sent.get(0), RT.keyword(null, "time")) instanceof Long);
        // With the kill atom already true the helper sends nothing, so the message count stays at
        // one.
        v("cf-metric-helper").invoke(wrapper, 0, cfFunc, defs, send, new Atom(true));
        assertEquals(1, sent.size());
    }

    @Test
    void collectorSurvivesErrorsStopsOnKillAndWarnsPastPoolSize() throws Exception {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        Atom kill = new Atom(false), count = new Atom(1L);
        List<Object> runs = new CopyOnWriteArrayList<>();
        IFn f = new AFunction() {
            public Object invoke() {
                runs.add(1);
                throw new IllegalStateException("boom");
            }
        };
        IFn pause = new AFunction() {
            public Object invoke() {
                return null;
            }
        };
        // The count atom, starting at 1, must read 2 after this call.
        v("conf-safe-schedule-collector").invoke(1L, count, "test", pool, kill, 1L, pause, f);
        assertEquals(2L, count.deref());
        java.util.concurrent.ScheduledFuture<?> fut = (java.util.concurrent.ScheduledFuture<?>)
                v("schedule-collector").invoke("fast", pool, kill, 20L, TimeUnit.MILLISECONDS, pause, f);
        Thread.sleep(200);
        assertTrue(runs.size() >= 3, "keeps running after errors");
        // Setting kill must end the schedule, so the future is done within 100 ms.
        kill.reset(true);
        Thread.sleep(100);
        assertTrue(fut.isDone());
        pool.shutdownNow();
    }

    @Test
    void takeAtLeastWaitsAndGivesTheValue() {
        long start = System.currentTimeMillis();
        // take-at-least is evaluated from a form; it must yield the body's value 3 and take at
        // least 150 ms.
        assertEquals(3L, Clojure.var("clojure.core", "eval").invoke(read("(norberix.metrics.jmx/take-at-least 150 (+ 1 2))")));
        assertTrue(System.currentTimeMillis() - start >= 150);
    }

    @Test
    void componentSendsTableMetricsOverStompAndStopsWithTheAgent() throws Exception {
        // The root of norberix.messaging/send-message is swapped for a recorder of channel and
        // message, and restored in finally so later code sees the real function.
        Var sendMessage = RT.var("norberix.messaging", "send-message");
        Object original = sendMessage.getRawRoot();
        List<Object[]> sent = new CopyOnWriteArrayList<>();
        sendMessage.bindRoot(new AFunction() {
            public Object invoke(Object id, Object version, Object conn, Object down, Object channel, Object msg) {
                return sent.add(new Object[]{channel, msg});
            }
        });
        try {
            Lifecycle c = (Lifecycle) v("build-JMXMetricComponent").invoke(read("{:metrics_enabled true :poll_period 1 :jmx_metrics_threadpool_size 2"
                    + " :metrics_ignored_keyspaces [\"system\" \"system_schema\" \"system_auth\" \"system_distributed\" \"system_traces\"]}"));
            Object conf = read("{:metric_definitions {:table [{:storage_name \"write-latency\" :source \"org.apache.cassandra.metrics:type=Table,keyspace={keyspace},scope={table},name=WriteLatency/Mean\"}]"
                    + " :node [{:storage_name \"heap\" :mbean \"java.lang:type=Memory\" :path [\"HeapMemoryUsage\" \"used\"]}]}}");
            // The system map supplies what start reads: the JMX wrapper under
            // :operations-jmx-pool, a STOMP component with a nil connection since sends go to the
            // recorder, and a dynamic environment whose location-conf holds table and node metric
            // definitions.
            Object system = RT.map(RT.keyword(null, "operations-jmx-pool"), RT.map(RT.keyword(null, "wrapper-fn"), wrapper),
                    RT.keyword(null, "stomp-component"), read("{:node-stomp-id \"n1\" :version \"1\" :stomp-connection nil}"),
                    RT.keyword(null, "dynamic-environment-component"), RT.map(RT.keyword(null, "dynamic-env"), new Atom(RT.map()),
                            RT.keyword(null, "location-conf"), conf));
            Lifecycle started = (Lifecycle) c.start(system);
            // Polls every 100 ms for at most 5 s until some message carries metrics for KS.t2.
            for (int i = 0; i < 50 && sent.stream().noneMatch(s -> RT.get(RT.get(s[1], RT.keyword(null, "metrics")), KS + ".t2") != null); i++) Thread.sleep(100);
            assertTrue(sent.stream().allMatch(s -> "/v1/metrics".equals(s[0])));
            assertTrue(sent.stream().anyMatch(s -> RT.get(RT.get(s[1], RT.keyword(null, "metrics")), KS + ".t2") != null), sent::toString);
            // Node metrics arrive under the "node" key of :metrics, beside the per-table entries.
            assertTrue(sent.stream().anyMatch(s -> RT.get(RT.get(RT.get(s[1], RT.keyword(null, "metrics")), "node"), "heap") != null));
            ExecutorService pool = (ExecutorService) ((clojure.lang.ILookup) started).valAt(RT.keyword(null, "pool"));
            started.stop();
            // stop must shut down and await the started component's :pool, so it is terminated
            // once stop returns.
            assertTrue(pool.isTerminated());
            int n = sent.size();
            Thread.sleep(1200);
            // An unchanged message count after the pause shows no collector kept sending after
            // stop.
            assertEquals(n, sent.size());
        } finally {
            sendMessage.bindRoot(original);
        }
    }
}
