/*
 * Gathers per-datacenter metrics and hands them to the sender in one call. Each datacenter name is
 * both a key of the result and the :datacenter template value given to generic-metric-helper. That
 * makes one wrapper call per datacenter.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** Reads the metrics for each datacenter of (source-dcs-fn) with {:datacenter dc} and sends {dc {name value}}. */
public final class jmx$datacenter_metric_helper extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "generic-metric-helper");
    public static final Keyword const__1 = RT.keyword(null, "datacenter");

    public Object invoke(Object jmxWrapper, Object sourceDcsFn, Object metrics, Object sendMetricsFn) {
        Object dcs = RT.seq(((IFn) sourceDcsFn).invoke());
        // With no datacenters, nothing is sent and nil is returned.
        if (dcs == null) return null;
        ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
        for (Object s = dcs; s != null; s = RT.next(s)) {
            out = out.assoc(RT.first(s), ((IFn) const__0.getRawRoot()).invoke(jmxWrapper, metrics, RT.map(const__1, RT.first(s))));
        }
        return ((IFn) sendMetricsFn).invoke(out.persistent());
    }
}
