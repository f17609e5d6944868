/*
 * Runs a batch of metric reads inside one JMX wrapper call. The wrapper receives a no-argument
 * function that loops over the definitions and calls fetch-metric on each with the same template
 * data. The two-argument form passes nil as the template data.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** Reads every metric definition in one wrapper call (fetch-metric with tmpl-data) into {storage_name value}. */
public final class jmx$generic_metric_helper extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "fetch-metric");
    public static final Keyword const__1 = RT.keyword(null, "storage_name");

    public Object invoke(Object wrapper, Object metrics) {
        return invoke(wrapper, metrics, null);
    }

    public Object invoke(Object wrapper, Object metrics, Object tmplData) {
        return ((IFn) wrapper).invoke(new AFunction() {
            public Object invoke() {
                ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
                for (Object s = RT.seq(metrics); s != null; s = RT.next(s)) {
                    Object m = RT.first(s);
                    // Keys come from each definition's storage_name. When two definitions share a
                    // name, only the later value is kept; a definition without storage_name is
                    // stored under nil.
                    out = out.assoc(RT.get(m, const__1), ((IFn) const__0.getRawRoot()).invoke(m, tmplData));
                }
                return out.persistent();
            }
        });
    }
}
