/*
 * Builds a text report from the driver's cluster metadata: a header with the cluster name and
 * partitioner, then one line for each host the driver knows.
 */
package norberix;

import clojure.lang.AFunction;
import com.datastax.driver.core.Host;
import com.datastax.driver.core.Metadata;
import com.datastax.driver.core.Session;

/** Return a formatted string containing information similar to the output of 'cqlsh describe_cluster' */
public final class support$get_driver_metadata extends AFunction {
    public Object invoke(Object session) {
        Metadata m = ((Session) session).getCluster().getMetadata();
        StringBuilder sb = new StringBuilder("Cluster: ").append(m.getClusterName())
                .append("\nPartitioner: ").append(m.getPartitioner()).append("\n\nHosts:\n");
        for (Host h : m.getAllHosts()) {
            // Each host line gives endpoint, datacenter, rack, version, state and host id, and
            // only the count of the host's tokens, e.g. tokens=256 for a node owning 256 vnodes.
            sb.append(h.getEndPoint()).append(" datacenter=").append(h.getDatacenter()).append(" rack=").append(h.getRack())
                    .append(" version=").append(h.getCassandraVersion()).append(" state=").append(h.getState())
                    .append(" host-id=").append(h.getHostId()).append(" tokens=").append(h.getTokens().size()).append('\n');
        }
        return sb.toString();
    }
}
