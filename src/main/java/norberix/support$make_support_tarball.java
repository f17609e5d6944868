/*
 * Builds a gzipped diagnostics tarball for one node and returns it, or returns null after logging
 * when any step throws. The run goes in order: a size check, then a fresh staging directory named
 * after the node's address, then every data collector's output written under it four at a time by
 * collect, then open's tar stream receiving the staging directory and each included file under one
 * root named after the address. The tarball sits in the staging directory's parent folder. On
 * success the finally block removes only the staging directory, and on failure the catch removes
 * the whole parent folder.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Stream;

/**
 * Returns a File object
 * pointing to a gzipped tarball containing various files and directories.
 * If this fails, nil will be returned.
 * Checks the space first (nothing is written when it lacks), writes the data collectors' output (four at a time)
 * under a temporary dir named after the node's address, then packs that dir and the included files under that name.
 */
public final class support$make_support_tarball extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.support");
    /**
     * The Vars are resolved through getRawRoot on every call, so redefining one of these functions
     * at the REPL changes what the next run uses.
     */
    public static final Var const__0 = RT.var("norberix.support", "diagnostic-file-size");
    public static final Var const__1 = RT.var("norberix.support", "mk-tmp-dir");
    public static final Var const__2 = RT.var("norberix.support", "get-datestamp");
    public static final Var const__3 = RT.var("norberix.support", "vectorize-fn-map");
    public static final Var const__4 = RT.var("norberix.support", "data-collectors");
    public static final Var const__5 = RT.var("norberix.support", "path-vector->file");
    public static final Var const__6 = RT.var("norberix.support", "ensure-str");
    public static final Var const__7 = RT.var("norberix.support", "add-to-tarball");
    public static final Var const__8 = RT.var("norberix.support", "add-included-files");
    public static final Var const__9 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dec, Object monitoredDatabase, Object storageDatabase, Object wrapperFn) {
        File dir = null;
        try {
            ((IFn) const__0.getRawRoot()).invoke(dec, monitoredDatabase, wrapperFn);
            // The same address string names the staging directory, prefixes the tarball name and
            // roots every entry in the archive.
            String ip = localIp(dec);
            // mk-tmp-dir puts this directory inside a new temp folder, and that parent folder is
            // where the tarball gets written.
            dir = (File) ((IFn) const__1.getRawRoot()).invoke(ip);
            File tarball = new File(dir.getParentFile(), ip + "-diagnostics-" + ((IFn) const__2.getRawRoot()).invoke() + ".tar.gz");
            // The collectors' nested map is flattened into [key ... fn] vectors, the only form
            // collect accepts.
            collect(dir, ((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot())
                    .invoke(dec, monitoredDatabase, storageDatabase, wrapperFn)));
            // Held in a local so the anonymous callback below can capture the same function.
            IFn add = (IFn) const__7.getRawRoot();
            // Closing the stream here finishes the gzip trailer before the tarball is logged and
            // returned; an exception still closes it on the way to the catch.
            try (TarArchiveOutputStream tar = open(tarball)) {
                // Adds the whole staging directory as entries under the root name ip.
                add.invoke(tar, dir, ip);
                ((IFn) const__8.getRawRoot()).invoke(dec, monitoredDatabase, new AFunction() {
                    public Object invoke(Object file, Object path) {
                        return add.invoke(tar, file, ip + "/" + path);
                    }
                }, wrapperFn);
            }
            LOG.info("Made the diagnostic tarball {}", tarball);
            return tarball;
        } catch (Throwable t) {
            // For an ExceptionInfo the last argument is null, so SLF4J logs only the message; any
            // other Throwable is passed as the last argument and its stack trace is logged.
            LOG.error("Unable to make the diagnostic tarball: {}", t.getMessage(), t instanceof ExceptionInfo ? null : t);
            // Deleting the parent folder also removes a partial tarball, so a failure leaves no
            // files behind.
            if (dir != null) delete(dir.getParentFile());
            return null;
        } finally {
            // Runs on both paths; after the catch has removed the parent, exists() is false and
            // this step is skipped.
            if (dir != null && dir.exists()) delete(dir);
        }
    }

    /** Writes each collector's output (or its error) to the file its path names under dir. */
    static void collect(File dir, Object collectors) throws Exception {
        // Four worker threads cap how many collectors run at once, whatever the number of jobs.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            List<Callable<Object>> jobs = new ArrayList<>();
            // Each element is a vector whose last item is a zero-argument function and whose
            // earlier items name the output path.
            for (ISeq s = RT.seq(collectors); s != null; s = s.next()) {
                IPersistentVector v = (IPersistentVector) s.first();
                jobs.add(() -> {
                    // All items but the last become the path, so [:nodetool :status fn] writes to
                    // dir/nodetool/status.
                    File f = (File) ((IFn) const__5.getRawRoot()).invoke(dir, RT.subvec(v, 0, v.count() - 1));
                    // Collectors can share parent directories; mkdirs returning false for a
                    // directory that already exists is harmless here.
                    f.getParentFile().mkdirs();
                    String out;
                    // An Exception from one collector turns into an "Error: ..." file instead of
                    // failing the run, so the others still produce output.
                    try {
                        out = (String) ((IFn) const__6.getRawRoot()).invoke(((IFn) v.nth(v.count() - 1)).invoke());
                    } catch (Exception e) {
                        LOG.warn("Diagnostic collector {} failed: {}", v.pop(), e.getMessage());
                        out = "Error: " + e.getMessage() + "\n";
                    }
                    return Files.writeString(f.toPath(), out, StandardCharsets.UTF_8);
                });
            }
            // invokeAll waits for every job, and get rethrows a failure the inner catch did not
            // handle, such as a failed write, as an ExecutionException, which aborts the tarball.
            for (Future<Object> f : pool.invokeAll(jobs)) f.get();
        } finally {
            // Shutdown in finally stops the pool's threads from lingering even when a job failed.
            pool.shutdown();
        }
    }

    static TarArchiveOutputStream open(File tarball) throws java.io.IOException {
        // Layers run tar, then gzip, then buffering, then the file; closing the tar stream closes
        // all of them.
        TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(
                new BufferedOutputStream(Files.newOutputStream(tarball.toPath()))));
        // POSIX mode writes PAX headers, so entry names longer than the 100-character ustar field
        // are kept rather than rejected.
        tar.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
        // Lets entries larger than the ustar size field's limit of about 8 GiB be written through
        // PAX headers.
        tar.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX);
        return tar;
    }

    /** The node's address: its listen address, else location-conf's local_interface, else this host's. */
    static String localIp(Object dec) throws java.net.UnknownHostException {
        // The dynamic environment is tried first; location-conf is read only when it has no
        // listen-address.
        Object ip = ((IFn) const__9.getRawRoot()).invoke(dec, RT.vector(RT.keyword(null, "listen-address")));
        if (ip == null) ip = RT.get(RT.get(dec, RT.keyword(null, "location-conf")), RT.keyword(null, "local_interface"));
        // getLocalHost can throw UnknownHostException, which reaches invoke's catch and makes the
        // run return null.
        return ip != null ? ip.toString() : java.net.InetAddress.getLocalHost().getHostAddress();
    }

    static void delete(File dir) {
        try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
            // Files.walk lists a directory before its contents; reverse order puts children first,
            // so each directory is empty by the time it is deleted. Individual delete failures are
            // ignored.
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (java.io.IOException e) {
            // An IOException from opening the walk is only logged and never propagates to the
            // caller.
            LOG.warn("Unable to delete {}: {}", dir, e.getMessage());
        }
    }
}
