package norberix.backups;

import clojure.lang.AFunction;

import java.util.concurrent.Executors;

/** A single-thread executor whose daemon thread is named thread-name: the entity sets of one queue run there in turn. */
public final class sync$create_sync_thread_pool extends AFunction {
    public Object invoke(Object threadName) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, threadName.toString());
            t.setDaemon(true);
            return t;
        });
    }
}
