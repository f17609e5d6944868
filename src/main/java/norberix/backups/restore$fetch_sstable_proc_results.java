/*
 * Drains the loader process's two output streams at once, the error stream on a pool thread and
 * standard output on the caller's thread. It then combines the exit code, the merged status and
 * the error text.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

/** Waits for the sstableloader process to finish while its output is parsed into running updates and its error stream
 * is collected. Returns {:exit-code :status :errors}. */
public final class restore$fetch_sstable_proc_results extends AFunction {
    public Object invoke(Object dec, Object reqId, Object runningUpdateFn, Object proc) {
        Process p = (Process) proc;
        // Reading stderr concurrently keeps the process from blocking on a full error pipe while
        // stdout is being read.
        CompletableFuture<Object> err = CompletableFuture.supplyAsync(() ->
                restore$restore.f("handle-err-stream").invoke(new InputStreamReader(p.getErrorStream(), StandardCharsets.UTF_8)));
        Object status = restore$restore.f("handle-input-stream").invoke(reqId, new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8),
                RT.var("clojure.core", "partial").invoke(restore$restore.f("bulkload-input-parser"), dec), runningUpdateFn);
        try {
            int code = p.waitFor();
            return RT.map(restore$restore.k("exit-code"), (long) code, restore$restore.k("status"), status, restore$restore.k("errors"), err.get());
        } catch (Exception e) {
            // On interruption or a failed error read, the process is killed before the exception
            // propagates.
            p.destroyForcibly();
            throw Util.sneakyThrow(e);
        }
    }
}
