package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** Wraps a report fn so that it passes at most one message per update-interval-ms; the others are dropped. */
public final class sync$throttle_update_for_backup_sync extends AFunction {
    public Object invoke(Object reportFn, Object updateIntervalMs) {
        long interval = RT.longCast(updateIntervalMs);
        AtomicLong last = new AtomicLong(Long.MIN_VALUE);
        return new AFunction() {
            public Object invoke(Object msg) {
                long now = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()), prev = last.get();
                if (prev != Long.MIN_VALUE && now - prev < interval) return null;
                return last.compareAndSet(prev, now) ? ((IFn) reportFn).invoke(msg) : null;
            }
        };
    }
}
