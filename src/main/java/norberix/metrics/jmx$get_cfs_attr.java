/*
 * Gathers counts for many tables through the pool's :wrapper-fn, so all the reads happen inside a
 * single wrapper call. mbeanFunc builds each MBean name from keyspace, table and metric, and
 * clojure.java.jmx read fetches its Count attribute.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the Count attribute of (mbean-func ks cf metric) for each [ks cf] pair in one JMX call and returns
 * {"ks.cf" count}; a pair whose MBean can't be read gets nil.
 */
public final class jmx$get_cfs_attr extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");
    public static final Keyword const__0 = RT.keyword(null, "wrapper-fn");
    public static final Var const__1 = RT.var("clojure.java.jmx", "read");
    public static final Keyword const__2 = RT.keyword(null, "Count");

    public Object invoke(Object jmxPool, Object mbeanFunc, Object ksCfPairs, Object metric) {
        return ((IFn) RT.get(jmxPool, const__0)).invoke(new AFunction() {
            public Object invoke() {
                ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
                for (Object s = RT.seq(ksCfPairs); s != null; s = RT.next(s)) {
                    Object ks = RT.nth(RT.first(s), 0), cf = RT.nth(RT.first(s), 1);
                    // Starts as nil so that a failed read still leaves a key for its pair instead
                    // of dropping it.
                    Object v = null;
                    try {
                        v = ((IFn) const__1.getRawRoot()).invoke(((IFn) mbeanFunc).invoke(ks, cf, metric), const__2);
                    } catch (Exception e) {
                        LOG.debug("No {} count for {}.{}: {}", metric, ks, cf, e.toString());
                    }
                    // The key joins keyspace and table with a dot: ["ks1" "users"] gives
                    // "ks1.users". A repeated pair overwrites the earlier value.
                    out = out.assoc(ks + "." + cf, v);
                }
                return out.persistent();
            }
        });
    }
}
