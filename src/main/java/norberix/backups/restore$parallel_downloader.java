package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Calls submit-fn with an ExecutorService for tasks to be submitted to it and then waits on all the Futures returned
 * from submit-fn. If any Future fails, all remaining Futures are cancelled. Then waits for the ExecutorService to
 * finish. Returns a list of the results from all the submitted tasks or raises an exception. */
public final class restore$parallel_downloader extends AFunction {
    static final int THREADS = 4;

    public Object invoke(Object submitFn) {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        List<Future<?>> futures = new ArrayList<>();
        try {
            for (Object f : restore$restore.list(((clojure.lang.IFn) submitFn).invoke(pool))) futures.add((Future<?>) f);
            List<Object> out = new ArrayList<>();
            for (Future<?> f : futures) out.add(f.get());
            return PersistentVector.create(out);
        } catch (Exception e) {
            for (Future<?> f : futures) f.cancel(true);
            throw Util.sneakyThrow(e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e);
        } finally {
            pool.shutdown();
            try {
                pool.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
