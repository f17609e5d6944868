package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Util;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/** Reads sstableloader's output line by line, parses each line with parser and merges the results into one load
 * status, sending it through running-update-fn at most every 2 s and once at the end. Returns the status. */
public final class restore$handle_input_stream extends AFunction {
    static final long PERIOD = 2000;

    public Object invoke(Object reqId, Object reader, Object parser, Object runningUpdateFn) {
        Object status = null, last = 0L;
        IFn merge = restore$restore.f("merge-load-status"), throttle = restore$restore.f("throttled-running-update");
        try (BufferedReader r = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader((Reader) reader)) {
            for (String l; (l = r.readLine()) != null; ) {
                restore$restore.LOG.debug("sstableloader {}: {}", reqId, l);
                Object parsed = ((IFn) parser).invoke(l);
                if (parsed == null) continue;
                status = merge.invoke(status, parsed);
                last = throttle.invoke(runningUpdateFn, status, last, PERIOD);
            }
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        if (status != null) ((IFn) runningUpdateFn).invoke(status);
        return status;
    }
}
