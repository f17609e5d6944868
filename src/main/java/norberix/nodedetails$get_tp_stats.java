package norberix;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentTreeMap;
import clojure.lang.RT;
import clojure.lang.Var;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/**
 * The node's thread pools over JMX (under the jmx pool's wrapper-fn): a map of pool name to its active, pending,
 * completed, blocked and all-time-blocked task counts. Pools of every path are read, so a DSE node's own pools come
 * with Cassandra's and dse-version is not needed to find them.
 */
public final class nodedetails$get_tp_stats extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "*connection*");
    static final String[][] METRICS = {{"ActiveTasks", "Value", "active"}, {"PendingTasks", "Value", "pending"},
            {"CompletedTasks", "Value", "completed"}, {"CurrentlyBlockedTasks", "Count", "blocked"},
            {"TotalBlockedTasks", "Count", "all_time_blocked"}};

    public Object invoke(Object dseVersion) {
        MBeanServerConnection conn = (MBeanServerConnection) const__0.deref();
        IPersistentMap pools = PersistentTreeMap.EMPTY;
        try {
            for (String[] m : METRICS) {
                Keyword k = RT.keyword(null, m[2]);
                for (ObjectName n : conn.queryNames(
                        new ObjectName("org.apache.cassandra.metrics:type=ThreadPools,name=" + m[0] + ",*"), null)) {
                    String pool = n.getKeyProperty("scope");
                    IPersistentMap stats = (IPersistentMap) pools.valAt(pool, PersistentArrayMap.EMPTY);
                    try {
                        pools = pools.assoc(pool, stats.assoc(k, conn.getAttribute(n, m[1])));
                    } catch (InstanceNotFoundException gone) {
                        // the pool went away between the query and the read
                    }
                }
            }
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
        return pools;
    }
}
