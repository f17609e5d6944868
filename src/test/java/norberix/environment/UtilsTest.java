/*
 * Tests get-file from norberix.environment.utils, which turns a file type into a File using a
 * context map, plus get-last-n-lines and replace-templates from norberix.util. load requires the
 * namespace and lays out a small install tree in a shared temp directory. dec builds the context
 * map each lookup test passes, with the install location pointing at that directory.
 */
package norberix.environment;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UtilsTest {
    @TempDir
    static Path install;
    static IFn getFile;

    @BeforeAll
    static void load() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.environment.utils"));
        getFile = Clojure.var("norberix.environment.utils", "get-file");
        Files.createDirectories(install.resolve("conf"));
        Files.createDirectories(install.resolve("bin"));
        Files.writeString(install.resolve("conf/cassandra.yaml"), "cluster_name: x\n");
        // nodetool is written without execute permission, which the permission test relies on.
        Files.writeString(install.resolve("bin/nodetool"), "#!/bin/sh\n");
    }

    /**
     * Describes a non-DSE, non-package install: :dynamic-env is an atom holding the install
     * location with both flags false; locationConf may be null.
     */
    static Object dec(Object locationConf) {
        return RT.map(RT.keyword(null, "dynamic-env"), new Atom(RT.map(RT.keyword(null, "install-location"), install.toString(),
                RT.keyword(null, "is-dse"), false, RT.keyword(null, "is-package"), false)),
                RT.keyword(null, "location-conf"), locationConf);
    }

    static String message(Runnable r) {
        return assertThrows(ExceptionInfo.class, r::run).getMessage();
    }

    @Test
    void findsAConfigFileByItsTypeUnderTheInstall() {
        assertEquals(install.resolve("conf/cassandra.yaml").toFile(), getFile.invoke(dec(null), RT.keyword(null, "cassandra.yaml")));
        // A plain string name resolves outside the install, here to /etc/hosts.
        assertEquals(new File("/etc/hosts"), getFile.invoke(dec(null), "hosts"));
    }

    @Test
    void theConfigOverrideComesFirstAndNamesTheFileOrItsDirectory(@TempDir Path other) throws Exception {
        Files.writeString(other.resolve("cassandra.yaml"), "");
        // The :cassandra_conf override may name the file itself or its directory, and either way
        // wins over conf/ under the install.
        Object viaFile = RT.map(RT.keyword(null, "cassandra_conf"), other.resolve("cassandra.yaml").toString());
        assertEquals(other.resolve("cassandra.yaml").toFile(), getFile.invoke(dec(viaFile), RT.keyword(null, "cassandra.yaml")));
        Object viaDir = RT.map(RT.keyword(null, "cassandra_conf"), other.toString());
        assertEquals(other.resolve("cassandra.yaml").toFile(), getFile.invoke(dec(viaDir), RT.keyword(null, "cassandra.yaml")));
    }

    @Test
    void permissionAndLookupErrorsSayWhatIsWrong() {
        assertTrue(message(() -> getFile.invoke(dec(null), RT.keyword(null, "nodetool"))).contains("lacks the permissions"));
        // jvm.options was never written, dse.yaml is refused because is-dse is false, and an
        // unknown keyword is rejected as unknown.
        assertTrue(message(() -> getFile.invoke(dec(null), RT.keyword(null, "jvm.options"))).startsWith("Unable to find jvm.options"));
        assertTrue(message(() -> getFile.invoke(dec(null), RT.keyword(null, "dse.yaml"))).contains("DSE nodes only"));
        assertTrue(message(() -> getFile.invoke(dec(null), RT.keyword(null, "no-such.file"))).startsWith("Unknown file"));
        // A set holding :delete as third argument trips an assertion instead of raising
        // ExceptionInfo.
        assertThrows(AssertionError.class, () -> getFile.invoke(dec(null), RT.keyword(null, "cassandra.yaml"),
                clojure.lang.PersistentHashSet.create(RT.keyword(null, "delete"))));
    }

    @Test
    void aMissingFileIsFineWhereTheSpecSkipsTheExistCheck() {
        // archive_commitlog.sh is never created, yet its path under agent_home's bin comes back
        // because its spec skips the existence check.
        Object conf = RT.map(RT.keyword(null, "agent_home"), install.toString());
        assertEquals(install.resolve("bin/archive_commitlog.sh").toFile(),
                getFile.invoke(dec(conf), RT.keyword(null, "archive_commitlog.sh")));
    }

    @Test
    void lastNLines() throws Exception {
        Path f = install.resolve("log.txt");
        Files.writeString(f, "a\nb\nc\nd\n");
        IFn last = Clojure.var("norberix.environment.utils", "get-last-n-lines");
        assertEquals(List.of("c", "d"), last.invoke(f.toFile(), 2));
        // Asking for more lines than the file holds gives all of them.
        assertEquals(List.of("a", "b", "c", "d"), last.invoke(f.toFile(), 10));
    }

    @Test
    void templateFilling() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.util"));
        IFn fill = Clojure.var("norberix.util", "replace-templates");
        // Placeholders with no entry in the map, here {table}, are left as they are.
        assertEquals("type=Table,keyspace=ks,scope={table}",
                fill.invoke("type=Table,keyspace={keyspace},scope={table}", RT.map(RT.keyword(null, "keyspace"), "ks")));
    }
}
