package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Reads the metrics of each [ks cf] of (cf-func) with {:keyspace ks :table cf}, each table taking at least its
 * share of half the interval (seconds) so the reads spread out, and sends {[ks cf] {name value}}. Stops without
 * sending once kill-signal holds true.
 */
public final class jmx$cf_metric_helper extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "generic-metric-helper");
    public static final Keyword const__1 = RT.keyword(null, "keyspace");
    public static final Keyword const__2 = RT.keyword(null, "table");

    public Object invoke(Object jmxWrapper, Object interval, Object cfFunc, Object metrics, Object sendMetricFn, Object killSignal) {
        Object cfs = RT.seq(((IFn) cfFunc).invoke());
        if (cfs == null) return null;
        long each = (long) (((Number) interval).doubleValue() * 500 / RT.count(cfs));
        ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
        for (Object s = cfs; s != null; s = RT.next(s)) {
            if (RT.booleanCast(((IDeref) killSignal).deref())) return null;
            Object ks = RT.nth(RT.first(s), 0), cf = RT.nth(RT.first(s), 1);
            long start = System.currentTimeMillis();
            out = out.assoc(RT.first(s), ((IFn) const__0.getRawRoot()).invoke(jmxWrapper, metrics, RT.map(const__1, ks, const__2, cf)));
            long left = each - (System.currentTimeMillis() - start);
            if (left > 0 && RT.next(s) != null) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return ((IFn) sendMetricFn).invoke(out.persistent());
    }
}
