package norberix.enterprise;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Session;
import com.datastax.driver.dse.DseCluster;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.management.ObjectName;
import javax.management.StandardMBean;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SolrTest {
    static final String NS = "norberix.enterprise.solr", H = "127.0.0.1";
    /**
     * The SolrStandIn process listens on PORT, and nothing in this class starts a server on DEAD,
     * so calls against DEAD take the unreachable-node path.
     */
    static final long PORT = 18983, DEAD = 18984;
    static final List<Process> standIns = new ArrayList<>();
    static Path cores;
    static DseCluster cluster;
    static Session session;

    static IFn v(String name) {
        return Clojure.var(NS, name);
    }

    /**
     * Runs the Java source file directly with this JVM's own java launcher, passing port and cores
     * file; output is discarded so the child never blocks writing to a pipe nobody reads.
     */
    static void standIn(long port, Path file) throws Exception {
        standIns.add(new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/solr/SolrStandIn.java", "" + port, file.toString()).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectErrorStream(true).start());
    }

    static boolean up(long port) {
        try (var s = new java.net.Socket(H, (int) port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @BeforeAll
    static void setUp() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        // Each line is name, indexing flag, current flag: ks.busy is indexing and not current,
        // ks.idle is idle and current, and ks.wait is indexing until a test rewrites it.
        cores = Files.createTempFile("solr-cores", ".txt");
        Files.writeString(cores, "ks.busy true false\nks.idle false true\nks.wait true true\n");
        standIn(PORT, cores);
        // Polls every 250 ms for at most 240 tries, about 60 s, while the child compiles and
        // starts; it falls through without failing if the port never opens.
        for (int i = 0; i < 240 && !up(PORT); i++) Thread.sleep(250);
        cluster = DseCluster.builder().addContactPoint(H).withPort(9042).build();
        session = cluster.connect();
        // Strips -- comments to line end and splits on ';', so no statement may hold ';' or --
        // inside a literal; blank pieces such as the tail after the last ';' are skipped.
        for (String cql : Files.readString(Path.of("scripts/solr-resources.cql")).replaceAll("--[^\n]*", "").split(";"))
            if (!cql.isBlank()) session.execute(cql);
    }

    @AfterAll
    static void tearDown() {
        standIns.forEach(Process::destroy);
        if (cluster != null) cluster.close();
    }

    @Test
    void coreNamesAndTuples() {
        assertEquals("ks.\"My Table\"", v("to-core-name-create").invoke("ks", "My Table"));
        assertEquals(PersistentList.create(List.of("ks", "cf")), v("to-kscf-tuple").invoke(v("to-core-name").invoke("ks", "cf")));
        // More than one dot, or an empty keyspace part, gives nil instead of a tuple.
        assertNull(v("to-kscf-tuple").invoke("ks.cf.x"));
        assertNull(v("to-kscf-tuple").invoke(".cf"));
        assertEquals("cf", v("to-column-family").invoke("ks.cf"));
        assertEquals(v("core-name-to-bean-path").invoke("ks.cf"), v("core-name-to-bean-path").invoke("ks", "cf"));
    }

    @Test
    void statusFlagsComeFromTheStandInsXml() {
        Object xml = v("core-status").invoke(H, PORT);
        assertEquals(true, v("is-indexing").invoke("ks.busy", xml));
        assertEquals(false, v("is-current").invoke("ks.busy", xml));
        assertEquals(false, v("is-indexing").invoke("ks.idle", H, PORT));
        assertEquals(true, v("is-current").invoke("ks.idle", H, PORT));
        assertNull(v("is-indexing").invoke("ks.unknown", xml));
        assertNull(v("is-current").invoke("ks.unknown", H, PORT));
        // On the closed DEAD port the -or-nil variant gives nil, while is-indexing with host and
        // port gives an empty list, not nil.
        assertNull(v("core-status-or-nil").invoke(H, DEAD, "user", "pass"));
        assertEquals(PersistentList.EMPTY, v("is-indexing").invoke("ks.idle", H, DEAD));
    }

    @Test
    void credentialsGoAsBasicAuth() throws Exception {
        List<String> auth = new ArrayList<>();
        // Port 0 lets the OS choose a free port; the handler records each Authorization header,
        // null when absent, and answers 200 with an empty chunked body.
        var server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(H, 0), 0);
        server.createContext("/", ex -> {
            auth.add(ex.getRequestHeaders().getFirst("Authorization"));
            ex.sendResponseHeaders(200, 0);
            ex.close();
        });
        server.start();
        try {
            long port = server.getAddress().getPort();
            v("core-status").invoke(H, port, "u", "p");
            v("core-status").invoke(H, port);
            // Arrays.asList is used because List.of rejects null; the call with u and p must send
            // a Basic header and the call without credentials none.
            assertEquals(java.util.Arrays.asList("Basic dTpw", null), auth);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void queryHitsTheCoreAndUnknownCoreFails() {
        assertTrue(v("query").invoke(H, PORT, "ks.idle", "id:1 AND x").toString().contains("<str name=\"q\">id:1 AND x</str>"));
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> v("query").invoke(H, PORT, "ks.none", "*:*"));
        // A 404 for an unknown core surfaces as ex-info whose :status holds the HTTP code as a
        // Long.
        assertEquals(404L, e.getData().valAt(RT.keyword(null, "status")));
    }

    @Test
    void waitForIndexingReturnsOnceTheCoreStopsIndexing() throws Exception {
        Object names = PersistentVector.create("ks.idle", "ks.wait");
        assertEquals(true, v("any-core-is-indexing").invoke(null, null, H, PORT, names));
        // After 1.5 s this thread clears ks.wait's indexing flag in the cores file, which
        // SolrStandIn re-reads on every request.
        new Thread(() -> {
            try {
                Thread.sleep(1500);
                Files.writeString(cores, Files.readString(cores).replace("ks.wait true", "ks.wait false"));
            } catch (Exception ignored) {
            }
        }).start();
        long start = System.nanoTime();
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> v("wait-for-indexing").invoke(null, null, H, PORT, names, "test"));
        // More than 1 s elapsed proves the call waited for the flag to change; the 20 s preemptive
        // timeout fails the test if it never returns.
        assertTrue(System.nanoTime() - start > 1_000_000_000L);
        assertEquals(false, v("any-core-is-indexing").invoke(null, null, H, PORT, names));
    }

    @Test
    void schemaRoundTripsThroughSolrResources() {
        String core = "norberix_enterprise_solr.rt" + System.nanoTime();
        v("set-schema").invoke(session, core, "<schema name=\"ü\"/>");
        assertEquals("<schema name=\"ü\"/>", v("get-schema").invoke(session, core));
        assertNull(v("get-config").invoke(session, core));
    }

    @Test
    void buildCoreStoresResourcesThenFailsWithTheNodesError() {
        String core = "norberix_enterprise_solr.t" + System.nanoTime();
        List<Object> log = new ArrayList<>();
        IFn logFn = new clojure.lang.AFunction() {
            public Object invoke(Object action) {
                return log.add(action);
            }
        };
        // The node rejects the create search index statement, so build-core throws after both
        // resources are stored.
        Exception e = assertThrows(Exception.class, () -> v("build-core").invoke(session, core, true, "<schema/>", "<config/>", logFn));
        assertTrue(e.getMessage().contains("no viable alternative at input 'search'"), e.toString());
        assertEquals(List.of("Storing schema.xml", "Storing solrconfig.xml"), log.subList(0, 2));
        assertTrue(log.get(2).toString().startsWith("Creating search index: create search index"), log.toString());
        // Four entries: two stores, the create attempt with its statement, and one failure entry
        // carrying the exception message.
        assertEquals(4, log.size(), log.toString());
        assertTrue(log.get(3).toString().contains("failed: " + e.getMessage()), log.toString());
        assertEquals("<config/>", v("get-config").invoke(session, core));
        log.clear();
        String bad = "nodot" + System.nanoTime();
        // A name without a dot fails the name check before anything is stored, leaving a single
        // log entry.
        assertThrows(IllegalArgumentException.class, () -> v("build-core").invoke(session, bad, true, "<s/>", "<c/>", logFn));
        assertEquals(List.of("Checking the core name failed: Malformed Solr core name: " + bad), log);
        assertNull(v("get-schema").invoke(session, bad));
    }

    /**
     * Must be public so StandardMBean can expose getIndexSize as the IndexSize attribute.
     */
    public interface IndexInfoMBean {
        long getIndexSize();
    }

    @Test
    void coreNamesAndSizesOverJmx() throws Exception {
        var server = ManagementFactory.getPlatformMBeanServer();
        // Binds clojure.java.jmx's *connection* to this JVM's platform MBean server on this thread
        // only; the matching pop sits in finally.
        Var.pushThreadBindings(RT.map(RT.var("clojure.java.jmx", "*connection*"), server));
        try {
            assertEquals(RT.map(), v("core-index-sizes").invoke());
            // Registers a bean reporting 1234 under the ObjectName that core-name-to-bean-path
            // builds for ks.cf, where core-names and core-index-sizes look.
            server.registerMBean(new StandardMBean((IndexInfoMBean) () -> 1234L, IndexInfoMBean.class),
                    new ObjectName((String) v("core-name-to-bean-path").invoke("ks", "cf")));
            assertEquals(List.of("ks.cf"), new ArrayList<>((List<?>) v("core-names").invoke()));
            assertEquals(RT.map("ks.cf", 1234L), v("core-index-sizes").invoke());
        } finally {
            Var.popThreadBindings();
        }
    }
}
