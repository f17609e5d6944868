/*
 * Starts a script as a child process and feeds its stdin from a Clojure future that applies
 * futureFn to the stream and futureArgs. It reads the merged stdout and stderr as UTF-8 text and
 * then waits for the exit code. A failure of the writer is only logged. A non-zero exit becomes an
 * ex-info carrying req-id, exit code and output, and any other exception is rethrown unchecked.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;
import org.slf4j.LoggerFactory;

/** Runs a backup script: future-fn is called in a future with the script's stdin and future-args, then stdin is closed;
 * returns the script's output, or throws ex-info when it exits non-zero. */
public final class snapshots$run_backup_script extends AFunction {
    static final Var FUTURE = RT.var("clojure.core", "future-call"), APPLY = RT.var("clojure.core", "apply"),
            EX = RT.var("clojure.core", "ex-info");

    public Object invoke(Object reqId, Object script, Object futureFn, Object futureArgs) {
        try {
            // The script value is the whole program path, and ProcessBuilder does not split it.
            // Merging stderr into stdout lets a single read capture both streams.
            Process p = new ProcessBuilder(String.valueOf(script)).redirectErrorStream(true).start();
            Future<?> in = (Future<?>) ((IFn) FUTURE.getRawRoot()).invoke(new AFunction() {
                public Object invoke() {
                    // Try-with-resources closes stdin after futureFn returns, which gives the
                    // script end-of-input. Without it, a script that reads until EOF would never
                    // finish.
                    try (OutputStream out = p.getOutputStream()) {
                        return ((IFn) APPLY.getRawRoot()).invoke(futureFn, out, futureArgs);
                    } catch (Exception e) {
                        throw Util.sneakyThrow(e);
                    }
                }
            });
            // This read runs while the writer future works, so neither side blocks on a full pipe.
            // It returns once the script closes its output.
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int exit = p.waitFor();
            try {
                in.get();
            } catch (java.util.concurrent.ExecutionException e) {
                LoggerFactory.getLogger("norberix.backups.snapshots").info("Backup script {} did not read all its input: {}", script, e.getCause().toString());
            }
            LoggerFactory.getLogger("norberix.backups.snapshots").info("Request {}: backup script {} exited {}: {}", reqId, script, exit, output);
            if (exit != 0) throw (RuntimeException) ((IFn) EX.getRawRoot()).invoke("Backup script " + script + " failed with exit code " + exit + ": " + output.trim(),
                    RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "exit"), exit, RT.keyword(null, "output"), output));
            return output;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
