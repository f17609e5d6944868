/*
 * Lists the tiers and reads their metrics through the same JMX wrapper. The first wrapper call
 * scans MBean names that match the tiered_storage pattern. Then generic-metric-helper makes one
 * further wrapper call per tier, using its keyspace, table and tier as template data. The map is
 * returned to the caller rather than sent.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import javax.management.ObjectName;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads the metrics of each tiered-storage tier (DSE) with {:keyspace :table :tier} into {[ks cf tier] {name value}};
 * without tiered-storage MBeans (Cassandra) the map is empty.
 */
public final class jmx$fetch_tiered_metrics extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "generic-metric-helper");
    public static final Keyword const__1 = RT.keyword(null, "keyspace");
    public static final Keyword const__2 = RT.keyword(null, "table");
    public static final Keyword const__3 = RT.keyword(null, "tier");
    static final String PATTERN = "com.datastax.bdp:type=tiered_storage,*";

    public Object invoke(Object jmxWrapper, Object metrics) {
        // The name scan runs inside the wrapper so that it uses the connection the wrapper binds.
        Object tiers = ((IFn) jmxWrapper).invoke(new AFunction() {
            public Object invoke() {
                // A LinkedHashSet drops MBeans that repeat the same keyspace, table and tier,
                // while keeping the order of the scan.
                Set<Object> out = new LinkedHashSet<>();
                for (ObjectName n : jmx$update_cached_resources.names(PATTERN)) {
                    // Any name missing one of the three key properties is skipped.
                    if (n.getKeyProperty("keyspace") != null && n.getKeyProperty("table") != null && n.getKeyProperty("tier") != null)
                        out.add(PersistentVector.create(n.getKeyProperty("keyspace"), n.getKeyProperty("table"), n.getKeyProperty("tier")));
                }
                return PersistentVector.create(out);
            }
        });
        ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
        for (Object s = RT.seq(tiers); s != null; s = RT.next(s)) {
            Object t = RT.first(s);
            out = out.assoc(t, ((IFn) const__0.getRawRoot()).invoke(jmxWrapper, metrics,
                    RT.map(const__1, RT.nth(t, 0), const__2, RT.nth(t, 1), const__3, RT.nth(t, 2))));
        }
        return out.persistent();
    }
}
