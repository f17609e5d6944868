/*
 * Runs the S3 destination against a local S3-compatible server, in SDK mode and in the mode
 * selected by the use_s3_cli property. Both modes share one push-read-delete sequence built from
 * the LocalTest helpers. Further tests cover upload throttling, bucket and prefix validation in
 * the constructor, bucket auto-creation and parsing of CLI upload output. Each test makes its own
 * bucket named with the current millis, and every destination uses the path backups/n1, to which
 * all listed names are relative.
 */
package norberix.backups.destinations;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static norberix.backups.destinations.LocalTest.*;
import static org.junit.jupiter.api.Assertions.*;

/** Needs the S3 server of scripts/start-s3.sh on 127.0.0.1:$S3_PORT (default 4569). */
class S3Test {
    static final String S = "norberix.backups.destinations.s3";
    /**
     * The port comes from the S3_PORT environment variable with 4569 as default, whereas SyncTest
     * reads the s3.port system property.
     */
    static final String ENDPOINT = "http://127.0.0.1:" + System.getenv().getOrDefault("S3_PORT", "4569");

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(S));
    }

    /**
     * The extra text is spliced verbatim before the closing brace, so it must be valid EDN
     * key-value pairs or empty.
     */
    static Object dest(String bucket, String extra) {
        return v(D, "destination-constructor", Clojure.read("{:type \"genericS3\" :id \"s3a\" :bucket \"" + bucket + "\" :path \"backups/n1\""
                + " :endpoint \"" + ENDPOINT + "\" :access_key \"S3RVER\" :secret_key \"S3RVER\" " + extra + "}"));
    }

    static String bucket(String name) {
        return "norberix-" + name + "-" + System.currentTimeMillis();
    }

    /**
     * Shared by both modes; unlike LocalTest it checks the sent names with containsAll, since
     * upload order is not fixed here.
     */
    void pushReadBackAndDelete(Object dest, Path tmp) throws Exception {
        Files.createDirectories(tmp.resolve("src"));
        assertEquals(true, v(D, "prepare-destination", dest));
        List<Object> sent = new ArrayList<>();
        v(D, "push", dest, entities(tmp.resolve("src")), collector(sent));
        assertEquals(3, sent.size());
        assertTrue(sent.containsAll(List.of("snapshots/h1/a.db", "/snapshots/h1/backup.json", "snapshots/h2/c.gz")));
        assertEquals(Clojure.read("[\"snapshots/h1/a.db\" \"snapshots/h1/backup.json\"]"), v(D, "list-contents", dest, "snapshots/h1"));
        assertEquals(Clojure.read("{:keyspace_name \"ks\" :tables [1 2]}"), v(D, "get-json-remote", dest, "snapshots/h1/backup.json"));
        assertNull(v(D, "get-json-remote", dest, "snapshots/missing.json"));
        assertEquals(true, v(D, "exists?", dest, "snapshots/h1/a.db"));
        assertEquals(false, v(D, "exists?", dest, "snapshots/h1/zz.db"));
        assertEquals(13L, v(D, "get-size", dest, "snapshots/h1/a.db"));
        v(D, "download-file", dest, tmp.resolve("out/c.txt").toString(), "snapshots/h2/c.gz", true);
        assertEquals("unzipped", Files.readString(tmp.resolve("out/c.txt")));
        v(D, "delete-file", dest, "snapshots/h1/a.db");
        v(D, "delete-dir", dest, "snapshots/h2");
        // After the deletes only backup.json is left anywhere under the destination path.
        assertEquals(Clojure.read("[\"snapshots/h1/backup.json\"]"), v(D, "list-contents", dest, ""));
    }

    @Test
    void sdkModePushesListsReadsAndDeletes(@TempDir Path tmp) throws Exception {
        pushReadBackAndDelete(dest(bucket("sdk"), ""), tmp);
    }

    @Test
    void cliModePushesAndDownloadsThroughAwsCli(@TempDir Path tmp) throws Exception {
        // Cleared in finally, so the later tests run in SDK mode.
        System.setProperty("use_s3_cli", "true");
        try {
            pushReadBackAndDelete(dest(bucket("cli"), ""), tmp);
        } finally {
            System.clearProperty("use_s3_cli");
        }
    }

    @Test
    void throttledPutKeepsToTheRate(@TempDir Path tmp) throws Exception {
        // 100,000 bytes at 200,000 bytes per second need at least 0.5 s; the check uses 0.4 s.
        Object dest = dest(bucket("thr"), ":throttle_bytes_per_second 200000");
        v(D, "prepare-destination", dest);
        Files.write(tmp.resolve("big.db"), new byte[100_000]);
        long start = System.nanoTime();
        v(D, "push", dest, RT.vector(entity(tmp.resolve("big.db"), "big.db")), collector(new ArrayList<>()));
        assertTrue(System.nanoTime() - start >= 400_000_000L);
        assertEquals(100_000L, v(D, "get-size", dest, "big.db"));
    }

    @Test
    void invalidBucketOrPrefixIsRefusedBeforeAnyRequest() {
        // The endpoint on port 9 has nothing listening, so these cases pass only if validation
        // throws in the constructor before any request.
        String noServer = "{:type \"s3\" :region \"us-east-1\" :endpoint \"http://127.0.0.1:9\" :path_style_access true :bucket ";
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> v(D, "destination-constructor", Clojure.read(noServer + "\"Bad_Bucket\"}")));
        assertTrue(e.getMessage().contains("bucket name"));
        // The names break, in order: minimum length, consecutive dots, IP-address form, leading
        // hyphen, and a hyphen next to a dot.
        for (String b : List.of("ab", "a..b", "192.168.1.1", "-ab", "a-.b")) {
            assertThrows(ExceptionInfo.class, () -> v(D, "destination-constructor", Clojure.read(noServer + "\"" + b + "\"}")), b);
        }
        // A valid bucket with '{' in the path fails with a message about the prefix.
        e = assertThrows(ExceptionInfo.class, () -> v(D, "destination-constructor", Clojure.read(noServer + "\"ok-bucket\" :path \"a{b\"}")));
        assertTrue(e.getMessage().contains("prefix"));
    }

    @Test
    void missingBucketIsCreatedOnlyWhenAllowed() {
        String name = bucket("auto");
        // With auto_create_bucket false a missing bucket makes prepare throw; the default config
        // creates it, and it starts empty.
        assertThrows(ExceptionInfo.class, () -> v(D, "prepare-destination", dest(name, ":auto_create_bucket false")));
        Object dest = dest(name, "");
        assertEquals(true, v(D, "prepare-destination", dest));
        assertEquals(0, RT.count(v(D, "list-contents", dest, "")));
    }

    @Test
    void cliOutputGivesPerFileSuccess() {
        Object map = RT.map();
        // Keys are the remote names without their leading slash, as the later lookup of
        // "snapshots/b.db" shows.
        for (String r : List.of("snapshots/a.db", "snapshots/b.db")) map = v(S, "add-to-entity-map", map, RT.map(RT.keyword(null, "remote-filename"), "/" + r));
        List<Object> sent = new ArrayList<>();
        // The output mixes a \r-separated progress line with an upload for an object not in the
        // map. Only a.db matches after the bucket and backups/n1 are stripped, so it is reported
        // and removed, and b.db is what remains.
        Object left = v(S, "parse-output", "upload: ../stage/snapshots/a.db to s3://bkt/backups/n1/snapshots/a.db\r"
                + "Completed 1 KiB/2 KiB with 1 file(s) remaining\nupload: x to s3://bkt/backups/n1/other.db", map, collector(sent));
        assertEquals(List.of("/snapshots/a.db"), sent);
        assertEquals(1, RT.count(left));
        assertNotNull(RT.get(left, "snapshots/b.db"));
        // A backup.json entity makes should-use-cp true, while a plain .db entity gives false.
        assertEquals(true, v(S, "should-use-cp", RT.vector(RT.map(RT.keyword(null, "remote-filename"), "x/backup.json"))));
        assertEquals(false, v(S, "should-use-cp", RT.vector(RT.map(RT.keyword(null, "remote-filename"), "x/a.db"))));
    }
}
