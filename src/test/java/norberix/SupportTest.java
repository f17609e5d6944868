/*
 * Integration tests for the support namespace, which gathers a node's diagnostic output into
 * gzipped tarballs. setUp loads the namespace and opens a JMX connection and a driver cluster
 * against the local node. It also builds a wrapper function that binds clojure.java.jmx's
 * *connection* for each call; tests pass it, together with the db map, to the namespace's
 * functions. dec builds a dynamic-environment map for a tarball install under HOME, with extra
 * entries spliced in as Clojure text. entries unpacks a produced tarball into a name-to-text map,
 * so tests can assert on file contents.
 */
package norberix;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.dse.DseCluster;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SupportTest {
    static final String NS = "norberix.support", HOME = "/tmp/norberix-cassandra";
    static JMXConnector jmx;
    static DseCluster cluster;
    /**
     * db holds the session and cluster under the keys the namespace reads; wrapper is the
     * JMX-binding function.
     */
    static Object db, wrapper;

    static IFn v(String name) {
        return Clojure.var(NS, name);
    }

    static Object dec(String conf, String env) {
        return RT.map(RT.keyword(null, "location-conf"), Clojure.read("{:jmx_host \"127.0.0.1\" :jmx_port 7199 " + conf + "}"),
                RT.keyword(null, "dynamic-env"), Clojure.var("clojure.core", "atom").invoke(Clojure.read(
                        "{:install-location \"" + HOME + "\" :is-package false :is-dse false :listen-address \"127.0.0.1\""
                                + " :data-dirs [\"" + HOME + "/data/data\"] :log-dir \"" + HOME + "/logs\" " + env + "}")));
    }

    /**
     * Directories map to an empty string. For files, readAllBytes reads only to the end of the
     * current entry, decoded as UTF-8.
     */
    static Map<String, String> entries(File tarball) throws Exception {
        Map<String, String> m = new HashMap<>();
        try (TarArchiveInputStream in = new TarArchiveInputStream(new GzipCompressorInputStream(Files.newInputStream(tarball.toPath())))) {
            for (TarArchiveEntry e; (e = in.getNextEntry()) != null; ) {
                m.put(e.getName(), e.isDirectory() ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /**
     * Lists the norberix-support- directories in the JVM temp dir, sorted so that two listings can
     * be compared element by element.
     */
    static String[] supportDirs() {
        String[] s = new File(System.getProperty("java.io.tmpdir")).list((d, n) -> n.startsWith("norberix-support-"));
        Arrays.sort(s);
        return s;
    }

    @BeforeAll
    static void setUp() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        jmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:7199/jmxrmi"));
        Var conn = RT.var("clojure.java.jmx", "*connection*");
        // Pushes the binding on the calling thread and pops it in finally, so the namespace's JMX
        // reads inside f use this connection and the binding does not outlive the call.
        wrapper = new AFunction() {
            public Object invoke(Object f) {
                try {
                    Var.pushThreadBindings(RT.map(conn, jmx.getMBeanServerConnection()));
                    return ((IFn) f).invoke();
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    Var.popThreadBindings();
                }
            }
        };
        cluster = DseCluster.builder().addContactPoint("127.0.0.1").withPort(9042).build();
        db = RT.map(RT.keyword(null, "session"), cluster.connect(), RT.keyword(null, "cluster"), cluster);
    }

    @AfterAll
    static void tearDown() throws Exception {
        cluster.close();
        jmx.close();
    }

    @Test
    void supportTarballHoldsToolOutputDriverInfoLogsConfAndCollectors() throws Exception {
        // stubs/bin is given as the DSE binary location, so tool output comes from the scripts
        // there. The exact-match entries below show those scripts print their command line.
        String stubs = new File("stubs/bin").getAbsolutePath();
        File tarball = (File) v("make-support-tarball").invoke(dec(":dse_binary \"" + stubs + "\"", ""), db, db, wrapper);
        assertNotNull(tarball);
        try {
            Map<String, String> e = entries(tarball);
            // Entries are grouped under the node's address, one file per collected command, log or
            // config file.
            assertTrue(e.get("127.0.0.1/nodetool/status").contains("UN  127.0.0.1"), e.get("127.0.0.1/nodetool/status"));
            assertTrue(e.get("127.0.0.1/nodetool/info").contains("Gossip active"));
            assertTrue(e.get("127.0.0.1/nodetool/tpstats").contains("ReadStage"));
            assertTrue(e.get("127.0.0.1/nodetool/describecluster").contains("Test Cluster"));
            assertTrue(e.get("127.0.0.1/driver/metadata").contains("Cluster: Test Cluster"));
            assertTrue(e.get("127.0.0.1/driver/schema").contains("CREATE KEYSPACE system_auth"));
            assertFalse(e.containsKey("127.0.0.1/storage-driver/metadata"));
            // The exact text checks the arguments built from the JMX host and port in dec.
            assertEquals("dsetool -h 127.0.0.1 -j 7199 status\n", e.get("127.0.0.1/dsetool/status"));
            assertEquals("dse client-tool cassandra partitioner\n", e.get("127.0.0.1/dse-client-tool/cassandra-partitioner"));
            assertTrue(e.get("127.0.0.1/sstable-format-version").contains("format: "));
            assertTrue(e.get("127.0.0.1/agent/heap-stats").startsWith("Heap: "));
            assertTrue(e.get("127.0.0.1/agent/process-limits").contains("Max open files"));
            assertTrue(e.containsKey("127.0.0.1/os/ntpstat") && e.containsKey("127.0.0.1/os/blockdev-report"));
            assertTrue(e.get("127.0.0.1/logs/cassandra/system.log").contains("INFO"));
            assertTrue(e.get("127.0.0.1/conf/cassandra/cassandra.yaml").contains("cluster_name"));
            assertTrue(e.containsKey("127.0.0.1/conf/agent/address.yaml") && e.containsKey("127.0.0.1/os/hosts"));
            // The per-node working directory must be gone once the tarball is written.
            assertFalse(new File(tarball.getParentFile(), "127.0.0.1").exists());
        } finally {
            // The tarball sits in its own temp directory, which is deleted after it.
            tarball.delete();
            tarball.getParentFile().delete();
        }
    }

    @Test
    void tooLittleRoomFailsWithTheSpaceErrorAndWritesNothing() throws Exception {
        Path logs = Files.createTempDirectory("support-test-logs");
        File log = logs.resolve("system.log").toFile();
        try (RandomAccessFile f = new RandomAccessFile(log, "rw")) {
            // setLength makes the log one GiB (1L << 30) larger than the usable temp space,
            // without writing that content.
            f.setLength(new File(System.getProperty("java.io.tmpdir")).getUsableSpace() + (1L << 30));
        }
        try {
            // cassandra_log points log collection at the directory holding the oversized file.
            Object dec = dec(":cassandra_log \"" + logs + "\"", "");
            // The shortage surfaces as an ExceptionInfo whose message begins "Not enough disk
            // space".
            ExceptionInfo err = assertThrows(ExceptionInfo.class, () -> v("diagnostic-file-size").invoke(dec, db, wrapper));
            assertTrue(err.getMessage().startsWith("Not enough disk space"));
            String[] before = supportDirs();
            // make-support-tarball returns nil instead of throwing, and the list of support
            // directories is unchanged, so no working directory is left behind.
            assertNull(v("make-support-tarball").invoke(dec, db, db, wrapper));
            assertArrayEquals(before, supportDirs());
        } finally {
            log.delete();
            logs.toFile().delete();
        }
    }

    @Test
    void insightsTarballPacksTheInsightsDir() throws Exception {
        Path data = Files.createTempDirectory("support-test-insights");
        Files.createDirectories(data.resolve("insights"));
        Files.writeString(data.resolve("insights/a.gz"), "first");
        Files.writeString(data.resolve("insights/b.gz"), "second");
        // The insights data_dir comes from dse-yaml in the environment, and files are packed from
        // its insights subdirectory.
        Object dec = dec("", ":dse-yaml {:insights_options {:data_dir \"" + data + "\"}}");
        File tarball = (File) v("make-insights-tarball").invoke(dec, wrapper);
        try {
            assertEquals(Map.of("127.0.0.1/insights/a.gz", "first", "127.0.0.1/insights/b.gz", "second"), entries(tarball));
            // With no insights_options, the dir resolves to insights_data/insights under
            // HOME/data.
            assertEquals(new File(HOME + "/data/insights_data/insights"), v("get-insights-dir").invoke(dec("", ""), wrapper));
        } finally {
            tarball.delete();
            tarball.getParentFile().delete();
            // Children are deleted before their directory; the empty name resolves to data itself,
            // which is removed last.
            for (String n : new String[]{"insights/a.gz", "insights/b.gz", "insights", ""}) data.resolve(n).toFile().delete();
        }
    }

    @Test
    void solrCoreInfoHoldsEachCoresSchemaAndConfig() throws Exception {
        com.datastax.driver.core.Session s = (com.datastax.driver.core.Session) RT.get(db, RT.keyword(null, "session"));
        s.execute("CREATE KEYSPACE IF NOT EXISTS solr_admin WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        // Core resources are read from this table, keyed by core name and resource name, with the
        // content as a blob.
        s.execute("CREATE TABLE IF NOT EXISTS solr_admin.solr_resources (core_name text, resource_name text, resource_value blob, PRIMARY KEY ((core_name, resource_name)))");
        String insert = "INSERT INTO solr_admin.solr_resources (core_name, resource_name, resource_value) VALUES (?, ?, ?)";
        s.execute(insert, "norberix_support.t", "schema.xml", java.nio.ByteBuffer.wrap("<schema/>".getBytes()));
        s.execute(insert, "norberix_support.t", "solrconfig.xml", java.nio.ByteBuffer.wrap("<config/>".getBytes()));
        try {
            // Each resource is written as a file named after it inside a directory per core, and
            // the parent directory is returned.
            File cores = (File) v("get-solr-core-info").invoke(s);
            assertEquals("<schema/>", Files.readString(cores.toPath().resolve("norberix_support.t/schema.xml")));
            assertEquals("<config/>", Files.readString(cores.toPath().resolve("norberix_support.t/solrconfig.xml")));
        } finally {
            // Only the two rows inserted here are removed; the keyspace and table stay in place
            // for later runs.
            s.execute("DELETE FROM solr_admin.solr_resources WHERE core_name = ? AND resource_name IN ?", "norberix_support.t",
                    Arrays.asList("schema.xml", "solrconfig.xml"));
        }
    }

    @Test
    void failingOrMissingCommandGivesItsErrorAsTextWithoutThePassword() {
        // A command that cannot start yields text, not an exception, and the value after -pw is
        // shown as ****.
        String missing = (String) v("safe-sh").invoke(RT.vector("/nonexistent/nodetool", "-u", "u", "-pw", "s3cret", "status"));
        assertTrue(missing.startsWith("Error running /nonexistent/nodetool -u u -pw **** status"), missing);
        assertFalse(missing.contains("s3cret"));
        // A non-zero exit also yields text that includes the exit code and the command's output.
        String failed = (String) v("safe-sh").invoke(RT.vector("sh", "-c", "echo boom; exit 3"));
        assertTrue(failed.contains("exit 3") && failed.contains("boom"), failed);
        // On success, the command's standard output is returned as is, including the trailing
        // newline.
        assertEquals("ok\n", v("safe-sh").invoke(RT.vector("echo", "ok")));
    }
}
