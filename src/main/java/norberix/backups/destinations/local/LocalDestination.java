/*
 * Local-filesystem backup destination: a wrapper over a settings map, read through ILookup, that
 * resolves every remote path against :path. push chooses between the rsync and direct-copy
 * functions, passing them the root and the throttle. The other operations read, list, size and
 * delete files directly through java.nio. The static helpers toLong and deleteTree are shared with
 * the push functions.
 */
package norberix.backups.destinations.local;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.backups.destinations.BackupDestination;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

/**
 * The record of a local (filesystem) destination: settings :id, :type, :path (its root directory),
 * :throttle_bytes_per_second, and :work-executor-pool. Pushes with rsync when it is on the PATH, else copies directly.
 */
public final class LocalDestination implements BackupDestination, ILookup {
    /**
     * Daemon threads, so pending copies do not keep the JVM alive; one pool is shared by every
     * instance the local constructor builds.
     */
    public static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "local-destination-copy");
        t.setDaemon(true);
        return t;
    });
    /**
     * Evaluated once at class initialization: true when any non-empty PATH entry holds an
     * executable named rsync. Later changes to PATH have no effect.
     */
    static final boolean RSYNC = Stream.of(System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            .anyMatch(d -> !d.isEmpty() && Files.isExecutable(Paths.get(d, "rsync")));
    /**
     * Resolved by name; getRawRoot reads each function at call time, so redefining a var takes
     * effect on the next call.
     */
    static final Var PUSH_RSYNC = RT.var("norberix.backups.destinations.local", "push-rsync");
    static final Var PUSH_DIRECT = RT.var("norberix.backups.destinations.local", "push-direct-copy");
    static final Var READ_JSON = RT.var("clojure.data.json", "read-str");
    static final Var KEYWORD = RT.var("clojure.core", "keyword");
    public final IPersistentMap fields;

    public LocalDestination(IPersistentMap fields) {
        this.fields = fields;
    }

    public Object valAt(Object k) {
        return fields.valAt(k);
    }

    public Object valAt(Object k, Object notFound) {
        return fields.valAt(k, notFound);
    }

    public String toString() {
        // Leaves out the executor pool so the printed form shows only the settings.
        return "#LocalDestination" + fields.without(RT.keyword(null, "work-executor-pool"));
    }

    public static long toLong(Object v) {
        // Null or blank gives 0, a Number is truncated to long, and anything else is parsed from
        // its trimmed text. So "2048 " gives 2048, and non-numeric text throws
        // NumberFormatException.
        return v == null || v.toString().isBlank() ? 0 : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
    }

    public static void deleteTree(Path p) {
        // A missing path is a no-op; a dangling symbolic link still counts as present because
        // links are not followed.
        if (!Files.exists(p, java.nio.file.LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before parents, e.g. a/b/c, a/b, a, so each directory is
            // empty when deleted. Links are removed, not followed.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    Path base() {
        return Paths.get(RT.get(this, Keyword.intern("path")).toString());
    }

    Path resolve(Object path) {
        // Leading slashes are stripped, so "/snap/a.json" lands under the root rather than the
        // filesystem root; null means the root itself.
        return path == null ? base() : base().resolve(path.toString().replaceAll("^/+", ""));
    }

    public Object push(Object entityList, Object perSuccess) {
        Object throttle = fields.valAt(Keyword.intern("throttle_bytes_per_second"));
        // The throttle is passed as read from the settings; the push functions convert it with
        // toLong.
        if (RSYNC) return ((IFn) PUSH_RSYNC.getRawRoot()).invoke(this, entityList, perSuccess, base().toString(), throttle);
        return ((IFn) PUSH_DIRECT.getRawRoot()).invoke(this, entityList, perSuccess, base().toString(), throttle,
                fields.valAt(Keyword.intern("work-executor-pool")));
    }

    public Object download_file(Object localFile, Object remoteFilename, Object compressed) {
        Path target = Paths.get(localFile.toString());
        try {
            if (target.getParent() != null) Files.createDirectories(target.getParent());
            // compressed follows Clojure truthiness: nil and false copy raw bytes, any other value
            // gunzips. An existing target is overwritten.
            try (InputStream raw = Files.newInputStream(resolve(remoteFilename));
                 InputStream in = RT.booleanCast(compressed) ? new GZIPInputStream(raw) : raw) {
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
            return localFile;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object get_json_remote(Object filename) {
        Path p = resolve(filename);
        // A missing file or a directory gives nil rather than an error.
        if (!Files.isRegularFile(p)) return null;
        try {
            // :key-fn keyword turns the JSON object keys into keywords.
            return ((IFn) READ_JSON.getRawRoot()).invoke(Files.readString(p), Keyword.intern("key-fn"), KEYWORD.getRawRoot());
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object list_contents(Object prefix) {
        Path root = resolve(prefix);
        // A missing prefix gives an empty vector instead of throwing.
        if (!Files.exists(root)) return PersistentVector.EMPTY;
        try (Stream<Path> s = Files.walk(root)) {
            // Paths are relative to the root, not to the prefix, and use / separators, so they can
            // be passed back to the other methods. They are sorted for a stable order.
            List<Object> files = s.filter(Files::isRegularFile).map(p -> base().relativize(p).toString().replace(File.separatorChar, '/'))
                    .sorted().collect(Collectors.toList());
            return PersistentVector.create(files);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object exists_QMARK_(Object path) {
        // True for directories as well as files.
        return Files.exists(resolve(path));
    }

    public Object get_size(Object path) {
        Path p = resolve(path);
        try {
            // nil for a missing path or anything that is not a regular file.
            return Files.isRegularFile(p) ? Files.size(p) : null;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object delete_file(Object path) {
        try {
            // True when a file was removed, false when nothing was there; a non-empty directory
            // throws.
            return Files.deleteIfExists(resolve(path));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object delete_dir(Object dir) {
        Path p = resolve(dir);
        // When dir resolves to the root, only its children are removed and the root directory
        // stays. A null, empty or "/" dir clears everything under :path.
        if (p.equals(base())) {
            try (Stream<Path> s = Files.list(p)) {
                s.forEach(LocalDestination::deleteTree);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        } else {
            deleteTree(p);
        }
        // Always true; any failure throws instead.
        return true;
    }

    public Object prepare_destination() {
        Path base = base();
        try {
            Files.createDirectories(base);
            // Creates and removes a hidden temp file to prove writes succeed. Any failure,
            // including in createDirectories, becomes ex-info with :path and the cause.
            Files.delete(Files.createTempFile(base, ".norberix-write-check", ""));
            return true;
        } catch (Exception e) {
            throw new ExceptionInfo("Local destination " + base + " is not writable: " + e, RT.map(Keyword.intern("path"), base.toString()), e);
        }
    }
}
