package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Stops the pool: interrupts the running sync and waits up to 10 s for it; returns true when the pool ended. */
public final class sync$shutdown_sync_thread_pool extends AFunction {
    public Object invoke(Object executorPool) {
        ExecutorService pool = (ExecutorService) executorPool;
        pool.shutdownNow();
        try {
            return pool.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
