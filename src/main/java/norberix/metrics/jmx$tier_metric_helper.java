package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Sends the tiered-storage metrics {[ks cf tier] {name value}} of fetch-tiered-metrics, when there are any. */
public final class jmx$tier_metric_helper extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "fetch-tiered-metrics");

    public Object invoke(Object jmxWrapper, Object metrics, Object sendMetricFn) {
        Object m = ((IFn) const__0.getRawRoot()).invoke(jmxWrapper, metrics);
        return RT.count(m) == 0 ? null : ((IFn) sendMetricFn).invoke(m);
    }
}
