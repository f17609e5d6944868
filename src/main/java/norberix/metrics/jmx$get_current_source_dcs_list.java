/*
 * Looks up :source-dcs in the current metrics-cache value. As a no-argument function, it fits the
 * source-dcs-fn parameter of datacenter-metric-helper, which sends nothing when the result is
 * empty.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The datacenters with latency data last cached in metrics-cache. */
public final class jmx$get_current_source_dcs_list extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "metrics-cache");
    public static final Keyword const__1 = RT.keyword(null, "source-dcs");

    public Object invoke() {
        return RT.get(((IDeref) const__0.getRawRoot()).deref(), const__1);
    }
}
