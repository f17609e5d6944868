package norberix;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import java.util.Hashtable;
import java.util.Map;

/**
 * The current numbers of one table, read over JMX (under the jmx pool's wrapper-fn): disk space, SSTables,
 * partitions, memtable, reads, writes and pending compactions. A table the node doesn't have gives nil values.
 */
public final class nodedetails$get_table_metrics extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "*connection*");
    /**
     * Each row holds the MBean name property, the attribute to read and the output key.
     */
    static final String[][] METRICS = {{"LiveDiskSpaceUsed", "Count", "live_disk_space_used"},
            {"TotalDiskSpaceUsed", "Count", "total_disk_space_used"}, {"LiveSSTableCount", "Value", "sstable_count"},
            {"EstimatedPartitionCount", "Value", "estimated_partition_count"},
            {"MemtableLiveDataSize", "Value", "memtable_live_data_size"},
            {"MemtableColumnsCount", "Value", "memtable_columns_count"},
            {"MeanPartitionSize", "Value", "mean_partition_size"}, {"ReadLatency", "Count", "read_count"},
            {"WriteLatency", "Count", "write_count"}, {"PendingCompactions", "Value", "pending_compactions"}};

    public Object invoke(Object keyspace, Object table) {
        // Must run where *connection* is bound to a live connection, as it is under the pool's
        // wrapper-fn.
        MBeanServerConnection conn = (MBeanServerConnection) const__0.deref();
        IPersistentMap m = PersistentArrayMap.EMPTY;
        try {
            for (String[] x : METRICS) {
                Object v;
                try {
                    // Example: keyspace ks, table t, row ReadLatency gives
                    // org.apache.cassandra.metrics:type=Table,keyspace=ks,scope=t,name=ReadLatency,
                    // whose Count is read.
                    v = conn.getAttribute(new ObjectName("org.apache.cassandra.metrics", new Hashtable<>(Map.of(
                            "type", "Table", "keyspace", keyspace.toString(), "scope", table.toString(), "name", x[0]))),
                            x[1]);
                } catch (InstanceNotFoundException | MalformedObjectNameException e) {
                    // Only this one metric becomes nil; the loop goes on with the rest.
                    v = null;
                }
                m = m.assoc(RT.keyword(null, x[2]), v);
            }
        } catch (Exception e) {
            // Any other exception, such as a lost connection, is rethrown unchecked and aborts the
            // whole read.
            throw clojure.lang.Util.sneakyThrow(e);
        }
        return m;
    }
}
