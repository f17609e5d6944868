package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * Runs f at a fixed rate of poll-period (seconds unless poll-unit) in the pool, calling maybe-pause after each run;
 * an error is logged and the next run goes on; once kill-signal holds true the run throws, which ends the
 * collector's schedule.
 * Returns the ScheduledFuture.
 */
public final class jmx$schedule_collector extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");

    public Object invoke(Object name, Object newPool, Object killSignal, Object pollPeriod, Object maybePause, Object f) {
        return invoke(name, newPool, killSignal, pollPeriod, TimeUnit.SECONDS, maybePause, f);
    }

    public Object invoke(Object name, Object newPool, Object killSignal, Object pollPeriod, Object pollUnit, Object maybePause, Object f) {
        Runnable run = () -> {
            if (RT.booleanCast(((IDeref) killSignal).deref())) {
                LOG.info("Stopping metric collector {}", name);
                throw new CancellationException("metric collector " + name + " killed");
            }
            try {
                ((IFn) f).invoke();
            } catch (Exception e) {
                LOG.warn("Metric collector {} failed: {}", name, e.toString());
            } finally {
                ((IFn) maybePause).invoke();
            }
        };
        return ((ScheduledExecutorService) newPool).scheduleAtFixedRate(run, 0, ((Number) pollPeriod).longValue(), (TimeUnit) pollUnit);
    }
}
