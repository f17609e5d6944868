/*
 * Registers one more metrics collector, then passes its name, pool, kill signal, poll period,
 * pause and function unchanged to schedule-collector. The shared atom counts the collectors
 * registered here, and this function only ever increments it.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Counts the collector in collector-count-atom, warns when the pool has fewer threads than collectors, schedules it. */
public final class jmx$conf_safe_schedule_collector extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "schedule-collector");
    public static final Var const__1 = RT.var("clojure.core", "inc");

    public Object invoke(Object threadPoolSize, Object collectorCountAtom, Object name, Object newPool, Object killSignal,
                         Object pollPeriod, Object maybePause, Object f) {
        // swap returns the new value, so the first collector sees 1. With a pool size of 4, the
        // fifth and later calls log the warning, but scheduling still goes ahead.
        long count = ((Number) ((Atom) collectorCountAtom).swap((IFn) const__1.getRawRoot())).longValue();
        if (count > ((Number) threadPoolSize).longValue()) {
            LOG.warn("Metric collector {} is number {} but jmx_metrics_threadpool_size is {}: collectors will be delayed or dropped;"
                    + " raise jmx_metrics_threadpool_size", name, count, threadPoolSize);
        }
        return ((IFn) const__0.getRawRoot()).invoke(name, newPool, killSignal, pollPeriod, maybePause, f);
    }
}
