package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

/** Runs an sstableloader command and returns its results; a failure that may pass is run once more (when it isn't
 * the same error as prev-error), any other failure, or a file the loader skipped, throws ex-info with the processed error. */
public final class restore$exec_sstable_command extends AFunction {
    public Object invoke(Object dec, Object reqId, Object runningUpdateFn, Object cmd, Object prevError) {
        Object proc = restore$restore.f("build-sstable-process").invoke(cmd, dec);
        Object res = restore$restore.f("fetch-sstable-proc-results").invoke(dec, reqId, runningUpdateFn, proc);
        Object skipped = RT.get(RT.get(res, restore$restore.k("status")), restore$restore.k("skipped-files"));
        if (RT.longCast(RT.get(res, restore$restore.k("exit-code"))) == 0 && skipped == null) return res;
        Object err = restore$restore.f("process-sstableloader-error").invoke(skipped != null ? "sstableloader skipped " + skipped : RT.get(res, restore$restore.k("errors")));
        Object msg = RT.get(err, restore$restore.k("message"));
        if (RT.booleanCast(RT.get(err, restore$restore.k("retry?"))) && !Util.equiv(msg, prevError)) {
            restore$restore.LOG.warn("sstableloader for {} failed ({}); trying again", reqId, msg);
            return invoke(dec, reqId, runningUpdateFn, cmd, msg);
        }
        throw Util.sneakyThrow((Throwable) RT.var("clojure.core", "ex-info").invoke(String.valueOf(msg), RT.assoc(res, restore$restore.k("req-id"), reqId)));
    }
}
