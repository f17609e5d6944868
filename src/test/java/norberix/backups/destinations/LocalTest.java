/*
 * Tests the local destination type through the generic destinations functions and through the
 * local namespace's rsync argument builder and throttled direct copy. D and L name those two
 * namespaces, and v applies any var of either. The static entity, entities and collector helpers
 * are also imported by S3Test, so changing their files or remote names changes both suites.
 */
package norberix.backups.destinations;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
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

class LocalTest {
    static final String D = "norberix.backups.destinations";
    static final String L = "norberix.backups.destinations.local";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(L));
    }

    static Object v(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object entity(Path local, String remote) {
        // Plain map with :local-file as a string path and :remote-filename relative to the
        // destination root.
        return RT.map(RT.keyword(null, "local-file"), local.toString(), RT.keyword(null, "remote-filename"), remote);
    }

    /**
     * Creates three files in src: a.db holds 13 bytes, and c.gz is gzip of "unzipped" for download
     * tests. The backup.json remote name starts with a slash, which the callback reports as given
     * while listings show it without the slash.
     */
    static Object entities(Path src) throws Exception {
        Files.writeString(src.resolve("a.db"), "sstable-bytes");
        Files.writeString(src.resolve("backup.json"), "{\"keyspace_name\":\"ks\",\"tables\":[1,2]}");
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(src.resolve("c.gz")))) {
            out.write("unzipped".getBytes());
        }
        return RT.vector(entity(src.resolve("a.db"), "snapshots/h1/a.db"), entity(src.resolve("backup.json"), "/snapshots/h1/backup.json"),
                entity(src.resolve("c.gz"), "snapshots/h2/c.gz"));
    }

    static IFn collector(List<Object> into) {
        return new clojure.lang.AFunction() {
            // Synchronized so that callbacks from several threads cannot corrupt the plain
            // ArrayList.
            public synchronized Object invoke(Object e) {
                return into.add(RT.get(e, RT.keyword(null, "remote-filename")));
            }
        };
    }

    @Test
    void localDestinationFromConfPushesListsReadsAndDeletes(@TempDir Path tmp) throws Exception {
        Files.createDirectories(tmp.resolve("src"));
        // Destination ids are keywords in the config, yet lookup by the string "loc1" works; an
        // unknown id yields nil instead of throwing.
        Object dec = Clojure.read("{:location-conf {:destinations {:loc1 {:type \"local\" :path \"" + tmp.resolve("dest") + "\"}}}}");
        Object dest = v(D, "get-destination", dec, "loc1");
        assertEquals("loc1", RT.get(dest, RT.keyword(null, "id")));
        assertNull(v(D, "get-destination", dec, Clojure.read(":nope")));
        assertEquals(true, v(D, "prepare-destination", dest));
        List<Object> sent = new ArrayList<>();
        v(D, "push", dest, entities(tmp.resolve("src")), collector(sent));
        // For the local type the callback order matches the input order.
        assertEquals(List.of("snapshots/h1/a.db", "/snapshots/h1/backup.json", "snapshots/h2/c.gz"), sent);
        assertEquals(Clojure.read("[\"snapshots/h1/a.db\" \"snapshots/h1/backup.json\"]"), v(D, "list-contents", dest, "snapshots/h1"));
        // An empty prefix lists all 3 files across h1 and h2.
        assertEquals(3, RT.count(v(D, "list-contents", dest, "")));
        assertEquals(Clojure.read("{:keyspace_name \"ks\" :tables [1 2]}"), v(D, "get-json-remote", dest, "snapshots/h1/backup.json"));
        assertNull(v(D, "get-json-remote", dest, "snapshots/missing.json"));
        assertEquals(true, v(D, "exists?", dest, "snapshots/h1/a.db"));
        assertEquals(13L, v(D, "get-size", dest, "snapshots/h1/a.db"));
        assertNull(v(D, "get-size", dest, "snapshots/none.db"));
        v(D, "download-file", dest, tmp.resolve("out/c.txt").toString(), "snapshots/h2/c.gz", true);
        assertEquals("unzipped", Files.readString(tmp.resolve("out/c.txt")));
        v(D, "delete-file", dest, "snapshots/h1/a.db");
        assertEquals(false, v(D, "exists?", dest, "snapshots/h1/a.db"));
        v(D, "delete-dir", dest, "snapshots/h2");
        assertEquals(Clojure.read("[\"snapshots/h1/backup.json\"]"), v(D, "list-contents", dest, "snapshots"));
    }

    @Test
    void rsyncArgsCarryBandwidthLimitOnlyWhenThrottled() {
        // 5000 bytes per second becomes --bwlimit=5, in kilobytes. "/stage" gets a trailing slash
        // added and "/base/" keeps its own, so rsync copies directory contents.
        assertEquals(Clojure.read("[\"rsync\" \"-rtL\" \"--out-format=%n\" \"--bwlimit=5\" \"/stage/\" \"/base/\"]"),
                v(L, "build-rsync-proc-args", "/stage", "/base/", 5000L));
        // A nil rate leaves the bandwidth flag out.
        assertFalse(v(L, "build-rsync-proc-args", "/stage", "/base", null).toString().contains("bwlimit"));
    }

    @Test
    void directCopyIsThrottledAndReportsFailuresAfterTheOthers(@TempDir Path tmp) throws Exception {
        Files.createDirectories(tmp.resolve("src"));
        // 100,000 bytes at 200,000 bytes per second take at least 0.5 s; the assertion allows 0.4
        // s for timer slack.
        Files.write(tmp.resolve("src/big.db"), new byte[100_000]);
        Object dest = v(D, "destination-constructor", Clojure.read("{:type \"local\" :path \"" + tmp.resolve("dest") + "\"}"));
        Object pool = RT.get(dest, RT.keyword(null, "work-executor-pool"));
        List<Object> sent = new ArrayList<>();
        long start = System.nanoTime();
        // The arguments are the destination, the entities, the callback, the base directory, the
        // rate in bytes per second and the destination's own work executor pool.
        v(L, "push-direct-copy", dest, RT.vector(entity(tmp.resolve("src/big.db"), "x/big.db")), collector(sent), tmp.resolve("dest").toString(), 200_000L, pool);
        assertTrue(System.nanoTime() - start >= 400_000_000L, "throttled to 200 kB/s");
        assertEquals(100_000L, Files.size(tmp.resolve("dest/x/big.db")));
        // At 20,000 bytes per second this copy needs about 5 s, so the interrupt after 300 ms
        // stops it part way; any exception from the stop is swallowed.
        Thread stopped = new Thread(() -> {
            try {
                v(L, "push-direct-copy", dest, RT.vector(entity(tmp.resolve("src/big.db"), "z/big.db")), collector(sent), tmp.resolve("dest").toString(), 20_000L, pool);
            } catch (Exception ignored) {
            }
        });
        stopped.start();
        Thread.sleep(300);
        stopped.interrupt();
        stopped.join();
        // A second pause gives the pool task time to clean up before checking that no partial file
        // remains.
        Thread.sleep(300);
        assertFalse(Files.exists(tmp.resolve("dest/z/big.db")), "a stopped copy leaves no partial file that looks sent");
        sent.clear();
        // The missing file comes first: big.db must still be copied and reported, and only
        // afterwards does the call throw for the missing one.
        Object list = RT.vector(entity(tmp.resolve("src/missing.db"), "y/missing.db"), entity(tmp.resolve("src/big.db"), "y/big.db"));
        assertThrows(Exception.class, () -> v(L, "push-direct-copy", dest, list, collector(sent), tmp.resolve("dest").toString(), null, pool));
        assertEquals(List.of("y/big.db"), sent);
    }

    @Test
    void rsyncPushFailsOnMissingFileAndPrepareFailsWhenNotWritable(@TempDir Path tmp) throws Exception {
        Object dest = v(D, "destination-constructor", Clojure.read("{:type \"local\" :path \"" + tmp.resolve("dest") + "\"}"));
        // The default push path fails on a missing source, with its file name in the message.
        Exception e = assertThrows(Exception.class, () -> v(D, "push", dest, RT.vector(entity(tmp.resolve("gone.db"), "gone.db")), collector(new ArrayList<>())));
        assertTrue(e.getMessage().contains("gone.db"), e.getMessage());
        Files.writeString(tmp.resolve("file"), "x");
        // A path beneath a regular file cannot be created, so prepare throws ExceptionInfo instead
        // of returning false.
        Object bad = v(D, "destination-constructor", Clojure.read("{:type \"local\" :path \"" + tmp.resolve("file/sub") + "\"}"));
        assertThrows(ExceptionInfo.class, () -> v(D, "prepare-destination", bad));
    }
}
