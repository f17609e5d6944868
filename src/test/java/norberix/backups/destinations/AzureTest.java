/*
 * Exercises the azure destination through the generic destinations functions against a local blob
 * endpoint. load creates one container through the SDK, named with a hex timestamp, and the tests
 * share it under separate paths. The tests push entities and then list, read JSON, check existence
 * and size, download and delete, in the default mode and in the mode selected by the use_azcopy
 * property. They also check log-level validation, parsing of azcopy output and refusal of a
 * missing container. Properties set by a test are cleared in finally blocks, so other tests keep
 * the default behaviour.
 */
package norberix.backups.destinations;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.azure.storage.blob.BlobServiceClient;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import static org.junit.jupiter.api.Assertions.*;

/** Needs Azurite on 127.0.0.1:10000 (scripts/start-azurite.sh), az, and stubs/bin on the PATH. */
class AzureTest {
    static final String NS = "norberix.backups.destinations";
    static final String KEY = "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==";
    static final String ENDPOINT = "http://127.0.0.1:10000/devstoreaccount1/";
    static String container;
    @TempDir
    Path tmp;

    /**
     * Applies a var of the destinations namespace to the arguments, so tests go through the same
     * multi-type entry points as the sync code.
     */
    static Object call(String var, Object... args) {
        return Clojure.var(NS, var).applyTo(RT.seq(args));
    }

    static Object azure(String var, Object... args) {
        return Clojure.var(NS + ".azure", var).applyTo(RT.seq(args));
    }

    static Object k(String name) {
        return Keyword.intern(name);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS + ".azure"));
        // Lowercase letters and hex digits only, as container names require, and different on each
        // run.
        container = "azuretest" + Long.toHexString(System.nanoTime());
        // The SDK client gets the endpoint without its trailing slash; destination configs below
        // use the slash form.
        BlobServiceClient c = (BlobServiceClient) Clojure.var(NS + ".azure.sdk", "create-blob-service-client")
                .invoke("devstoreaccount1", RT.map(k("account-key"), KEY), ENDPOINT.substring(0, ENDPOINT.length() - 1));
        c.createBlobContainer(container);
    }

    /**
     * A null path is passed by the missing-container test, so the constructor must accept it.
     */
    static Object dest(String container, String path) {
        return call("destination-constructor", RT.map(k("type"), "azure", k("id"), "az1", k("container"), container,
                k("path"), path, k("account_name"), "devstoreaccount1", k("account_key"), KEY, k("endpoint"), ENDPOINT));
    }

    /**
     * Writes the bytes to tmp/name and returns the entity map that push expects: local path plus
     * remote name relative to the destination path.
     */
    Object entity(String name, String remote, byte[] content) throws Exception {
        Path f = tmp.resolve(name);
        Files.write(f, content);
        return RT.map(k("local-file"), f.toString(), k("remote-filename"), remote);
    }

    /**
     * Collects every entity handed to the callback; callers check membership, not order.
     */
    static List<Object> push(Object dest, Object... entities) {
        List<Object> sent = new ArrayList<>();
        call("push", dest, RT.vector(entities), new clojure.lang.AFunction() {
            public Object invoke(Object e) {
                sent.add(e);
                return null;
            }
        });
        return sent;
    }

    @Test
    void azPushThenSdkReadsAndDeletes() throws Exception {
        Object d = dest(container, "cli");
        assertEquals(true, call("prepare-destination", d));
        Object a = entity("a.db", "snap/a.db", "hello".getBytes());
        Object json = entity("meta.json", "snap/sub/meta.json", "{\"tag\":\"t1\",\"n\":2}".getBytes());
        Object gz = entity("c.gz", "snap/c.gz", gzip("compressed text"));
        List<Object> sent = push(d, a, json, gz);
        assertEquals(3, sent.size());
        assertTrue(sent.containsAll(List.of(a, json, gz)));
        // Listing returns names relative to the destination path "cli", in name order, including
        // the nested meta.json.
        assertEquals(RT.vector("snap/a.db", "snap/c.gz", "snap/sub/meta.json"), call("list-contents", d, "snap"));
        // JSON numbers come back as Long, so the expected map uses 2L.
        assertEquals(RT.map(k("tag"), "t1", k("n"), 2L), call("get-json-remote", d, "snap/sub/meta.json"));
        assertNull(call("get-json-remote", d, "snap/missing.json"));
        Object wrongKey = call("destination-constructor", RT.assoc(RT.map(k("type"), "azure", k("id"), "az2", k("container"), container,
                k("path"), "cli", k("account_name"), "devstoreaccount1", k("endpoint"), ENDPOINT), k("account_key"), KEY.replace('E', 'F')));
        // A wrong key must throw, while a missing blob gives null, so an access error is never
        // taken for an absent file.
        assertThrows(Exception.class, () -> call("get-json-remote", wrongKey, "snap/sub/meta.json"), "a refused read is not a missing file");
        assertEquals(true, call("exists?", d, "snap/a.db"));
        assertEquals(false, call("exists?", d, "snap/nope.db"));
        // 5 bytes, the length of "hello".
        assertEquals(5L, call("get-size", d, "snap/a.db"));
        assertNull(call("get-size", d, "snap/nope.db"));
        Path out = tmp.resolve("dl/c.txt");
        // The true flag gunzips while downloading, and the dl directory does not exist yet, so
        // download-file must create it.
        call("download-file", d, out.toString(), "snap/c.gz", true);
        assertEquals("compressed text", Files.readString(out));
        call("delete-file", d, "snap/a.db");
        assertEquals(false, call("exists?", d, "snap/a.db"));
        call("delete-dir", d, "snap");
        // delete-dir on "snap" removes the nested blob too, leaving the whole destination path
        // empty.
        assertEquals(RT.vector(), call("list-contents", d, ""));
    }

    @Test
    void azcopyPushAndDownload() throws Exception {
        Object d = dest(container, "copy");
        // Cleared in finally, so a failed assertion cannot leave later tests in azcopy mode.
        System.setProperty("use_azcopy", "true");
        try {
            Object a = entity("x.db", "s2/x.db", "xx".getBytes());
            Object b = entity("y.db", "s2/t/y.db", "yyy".getBytes());
            assertEquals(2, push(d, a, b).size());
            assertEquals(RT.vector("s2/t/y.db", "s2/x.db"), call("list-contents", d, "s2"));
            Path out = tmp.resolve("y.out");
            call("download-file", d, out.toString(), "s2/t/y.db", false);
            assertEquals("yyy", Files.readString(out));
        } finally {
            System.clearProperty("use_azcopy");
        }
    }

    @Test
    void unknownAzcopyLogLevelIsRefused() {
        // Validation uppercases known levels, e.g. "warning" to "WARNING"; an unknown value from
        // the azcopy_log_level property makes get-log-level throw.
        assertEquals("WARNING", azure("validate-log-level", "warning"));
        System.setProperty("azcopy_log_level", "LOUD");
        try {
            assertThrows(ExceptionInfo.class, () -> azure("get-log-level"));
        } finally {
            System.clearProperty("azcopy_log_level");
        }
    }

    @Test
    void azcopyWithErrorsReportsOnlyUploadedBlobs() {
        // The map keys are blob paths as they appear after the account and container in the URL:
        // p/s/b.db from .../acct/c/p/s/b.db. Only b.db has an UPLOADSUCCESSFUL line, so only e2
        // reaches the callback even though the job finished with errors.
        Object e1 = RT.map(k("remote-filename"), "s/a.db"), e2 = RT.map(k("remote-filename"), "s/b.db");
        List<Object> sent = new ArrayList<>();
        String out = "Log file is located at: /tmp/x.log\n2024/01/01 INFO: UPLOADSUCCESSFUL: http://127.0.0.1:10000/acct/c/p/s/b.db\n"
                + "Final Job Status: CompletedWithErrors\n";
        azure("parse-progress-azcopy", out, RT.map("p/s/a.db", e1, "p/s/b.db", e2), new clojure.lang.AFunction() {
            public Object invoke(Object e) {
                return sent.add(e);
            }
        });
        assertEquals(List.of(e2), sent);
    }

    @Test
    void missingContainerIsNotPreparedNorPushed() throws Exception {
        Object d = dest("nosuchcontainer", null);
        // prepare-destination must throw ExceptionInfo for a container that does not exist, rather
        // than returning false.
        assertThrows(ExceptionInfo.class, () -> call("prepare-destination", d));
        Object e = entity("z.db", "z.db", "z".getBytes());
        List<Object> sent = new ArrayList<>();
        // push must throw before any entity is reported.
        assertThrows(ExceptionInfo.class, () -> sent.addAll(push(d, e)));
        assertTrue(sent.isEmpty());
    }

    static byte[] gzip(String s) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (OutputStream o = new GZIPOutputStream(bytes)) {
            o.write(s.getBytes());
        }
        // Read after the try block, because closing the gzip stream writes its trailer into the
        // buffer.
        return bytes.toByteArray();
    }
}
