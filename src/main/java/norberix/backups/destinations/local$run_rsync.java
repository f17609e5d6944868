/*
 * Runs an rsync process built by build-rsync-proc-args and streams its standard output line by
 * line into per-success. Standard error goes to a temporary file, which is read only when rsync
 * fails and is deleted either way.
 */
package norberix.backups.destinations;

import clojure.lang.ExceptionInfo;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Runs rsync from staging-dir into base-path, calling per-success with each file path (relative to the
 * destination) that rsync reports sent; returns 0, or throws ex-info with rsync's exit code and errors.
 */
public final class local$run_rsync extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.destinations.local");
    public static final Var const__0 = RT.var("norberix.backups.destinations.local", "build-rsync-proc-args");

    public Object invoke(Object dest, Object stagingDir, Object perSuccess, Object basePath, Object throttle) {
        File errors = null;
        try {
            // Creates base-path first so rsync has an existing target directory.
            Files.createDirectories(Paths.get(basePath.toString()));
            List<String> args = (List<String>) ((IFn) const__0.getRawRoot()).invoke(stagingDir, basePath, throttle);
            LOG.debug("Running {}", args);
            // Errors go to a file rather than a pipe, so a large stderr cannot fill a pipe buffer
            // and stall rsync while stdout is read.
            errors = File.createTempFile("norberix-rsync", ".err");
            Process p = new ProcessBuilder(args).redirectError(errors).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    // Each output line names one transferred item. Blank lines and directory
                    // entries ending in / are skipped, so "db/dump.tar" reaches per-success but
                    // "db/" does not.
                    if (!line.isEmpty() && !line.endsWith("/")) ((IFn) perSuccess).invoke(line);
                }
            }
            // Waits only after stdout reaches end of stream, so every reported file is handled
            // before the exit code is checked.
            int exit = p.waitFor();
            if (exit != 0) {
                String err = Files.readString(errors.toPath());
                // A non-zero exit throws ex-info with :exit as a long and the full stderr under
                // :error; files already passed to per-success stay reported.
                throw new ExceptionInfo("rsync to " + basePath + " failed with exit code " + exit + ": " + err.trim(),
                        RT.map(RT.keyword(null, "exit"), (long) exit, RT.keyword(null, "error"), err));
            }
            return 0L;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        } finally {
            if (errors != null) errors.delete();
        }
    }
}
