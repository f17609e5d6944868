/*
 * Integration tests that call norberix.cassandra-client through the Clojure Java API against a
 * node at 127.0.0.1. The namespace is required once before all tests. connect applies a fixed
 * positional argument vector to build-cassandra-connection. listener builds the namespace's
 * Host.StateListener proxy so that each callback records its own name in a list. The tests check a
 * query and disconnect, a refused port, and SSL options built from a generated keystore.
 */
package norberix;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.SSLOptions;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.exceptions.NoHostAvailableException;
import norberix.cassandra.proxy$java.lang.Object$Host$StateListener$abce334e;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Needs the local Cassandra of scripts/start-cassandra.sh (CQL 9042). */
class CassandraClientTest {
    static final String NS = "norberix.cassandra-client";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object connect(Object port, Object listener) {
        // The vector is applied as positional arguments, so adding or removing one null shifts
        // every later value onto a different parameter.
        return Clojure.var(NS, "build-cassandra-connection").applyTo(RT.seq(RT.vector("Test Cluster", port, 1L, null, null,
                null, null, null, null, RT.vector("127.0.0.1"), null, null, 2000L, 20000L, 12000L, true, listener)));
    }

    static Object$Host$StateListener$abce334e listener(List<String> events) {
        Object$Host$StateListener$abce334e l = new Object$Host$StateListener$abce334e();
        clojure.lang.IPersistentMap fns = RT.map();
        // Covers each of the six StateListener methods, so any callback the driver makes is
        // recorded.
        for (String e : new String[]{"onAdd", "onDown", "onRegister", "onRemove", "onUnregister", "onUp"}) {
            fns = fns.assoc(e, new AFunction() {
                public Object invoke(Object self, Object arg) {
                    // Each function gets the proxy itself plus the Host argument and records only
                    // the method name, captured per loop iteration.
                    return events.add(e);
                }
            });
        }
        l.__initClojureFnMappings(fns);
        return l;
    }

    @Test
    void connectsToTheNodeAndDisconnects() {
        List<String> events = new ArrayList<>();
        Session session = (Session) connect(9042L, listener(events));
        // Pins the exact release version of the local node, so this fails against any other server
        // version.
        assertEquals("5.0.6", session.execute("select release_version from system.local").one().getString(0));
        assertTrue(events.contains("onAdd"));
        Clojure.var(NS, "disconnect!").invoke(session);
        assertTrue(session.getCluster().isClosed());
        ((Cluster) Clojure.var(NS, "build-cluster").applyTo(RT.seq(RT.vector("Test Cluster", 9042L, null, null, null, null,
                null, null, null, RT.vector("127.0.0.1"), null, 500L, null, false)))).close();
    }

    @Test
    void aWrongPortFailsWithTheDriversErrorAndClosesTheCluster() {
        List<String> events = new ArrayList<>();
        // Nothing is expected to listen on 9043, so connecting must fail with the driver's own
        // exception.
        assertThrows(NoHostAvailableException.class, () -> connect(9043L, listener(events)));
        // onUnregister is the test's evidence that the listener was removed as the failed cluster
        // closed.
        assertTrue(events.contains("onUnregister"));
    }

    @Test
    void sslOptionsFromAKeystoreAndTruststore(@TempDir Path dir) throws Exception {
        String ks = dir.resolve("ks.jks").toString();
        // keytool from the PATH creates one JKS keypair, which serves as both keystore and
        // truststore.
        Process p = new ProcessBuilder("keytool", "-genkeypair", "-alias", "node", "-keyalg", "RSA", "-dname", "CN=node",
                "-keystore", ks, "-storepass", "secret1", "-keypass", "secret1", "-storetype", "JKS").inheritIO().start();
        assertEquals(0, p.waitFor());
        IFn build = Clojure.var(NS, "build-ssl-options");
        Object opts = RT.map(RT.keyword(null, "keystore-path"), ks, RT.keyword(null, "keystore-password"), "secret1",
                RT.keyword(null, "truststore-path"), ks, RT.keyword(null, "truststore-password"), "secret1",
                RT.keyword(null, "cipher-suites"), RT.vector("TLS_AES_128_GCM_SHA256"));
        assertInstanceOf(SSLOptions.class, build.invoke(opts));
        Object wrong = RT.assoc(opts, RT.keyword(null, "truststore-password"), "wrong");
        // A wrong truststore password must fail as an IOException whose message mentions the
        // password.
        assertTrue(assertThrows(IOException.class, () -> build.invoke(wrong)).getMessage().contains("password"));
    }
}
