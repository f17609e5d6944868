/*
 * Asks the shared names helper for the Messaging latency MBeans, sorted. It then turns each name
 * property into a datacenter name by dropping the "-Latency" suffix, so the order follows the
 * sorted ObjectNames.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;

import javax.management.ObjectName;

/** The datacenters with cross-datacenter latency MBeans ("<dc>-Latency") on the bound JMX connection. */
public final class jmx$source_datacenter_list_jmx extends AFunction {
    static final String PATTERN = "org.apache.cassandra.metrics:type=Messaging,name=*-Latency";

    public Object invoke() {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ObjectName n : jmx$update_cached_resources.names(PATTERN)) {
            String name = n.getKeyProperty("name");
            // Each name the pattern matches ends in "-Latency", so the cut is safe: "dc1-Latency"
            // gives "dc1".
            out = out.conj(name.substring(0, name.length() - "-Latency".length()));
        }
        return out.persistent();
    }
}
