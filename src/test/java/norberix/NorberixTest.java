/*
 * Runs the agent's -main entry point end to end: one start against the local node that is then
 * stopped twice, and two starts that end in an ExceptionInfo, one for a missing address.yaml and
 * one for a node without JMX.
 */
package norberix;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Needs the local Cassandra of scripts/start-cassandra.sh (JMX 7199). */
class NorberixTest {
    static IFn main;
    static IFn stop;

    @BeforeAll
    static void load() {
        // Loading the namespace once makes -main and -stop resolvable for both tests.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.norberix"));
        main = Clojure.var("norberix.norberix", "-main");
        stop = Clojure.var("norberix.norberix", "-stop");
    }

    @Test
    void startsReadsTheNodeAndStopsOnce() {
        // -main returns the started system map. The dynamic environment atom is read from it to
        // check what was learned from the node.
        Object system = main.invoke("conf/address.yaml");
        Object dec = RT.get(system, RT.keyword(null, "dynamic-environment-component"));
        Object env = ((IDeref) RT.get(dec, RT.keyword(null, "dynamic-env"))).deref();
        // The host id must be 36 characters of lowercase hex digits and dashes, the shape of a
        // UUID string.
        assertTrue(String.valueOf(RT.get(env, RT.keyword(null, "host-id"))).matches("[0-9a-f-]{36}"));
        assertTrue(RT.count(RT.get(env, RT.keyword(null, "data-dirs"))) > 0);
        assertNotNull(RT.get(RT.get(env, RT.keyword(null, "cassandra-yaml")), RT.keyword(null, "cluster_name")));
        // The first -stop returns non-nil and the second returns nil, so a repeated stop does
        // nothing.
        assertNotNull(stop.invoke());
        assertNull(stop.invoke());
    }

    @Test
    void aMissingAddressYamlOrANodeWithoutJmxEndsTheStart(@TempDir Path dir) throws Exception {
        // A config path that does not exist ends the start with a message containing "does not
        // exist".
        assertTrue(assertThrows(ExceptionInfo.class, () -> main.invoke(dir.resolve("none.yaml").toString()))
                .getMessage().contains("does not exist"));
        // A yaml pointing at port 7299 makes the start fail with a message naming that host and
        // port.
        Path yaml = Files.writeString(dir.resolve("address.yaml"), "jmx_host: 127.0.0.1\njmx_port: 7299\n");
        assertTrue(assertThrows(ExceptionInfo.class, () -> main.invoke(yaml.toString()))
                .getMessage().startsWith("Unable to connect to the node's JMX at 127.0.0.1:7299"));
    }
}
