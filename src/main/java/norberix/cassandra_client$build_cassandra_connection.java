/*
 * Builds a DseCluster from the settings with build-cluster, registers the optional node listener,
 * opens a session through connect-or-close and logs the cluster's name and hosts as read from its
 * metadata.
 */
package norberix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import com.datastax.driver.core.Host;
import com.datastax.driver.dse.DseCluster;
import com.datastax.driver.dse.DseSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Used by both the StorageDatabase start and the MonitoredDatabase start: builds the cluster, registers the node listener, connects. */
public final class cassandra_client$build_cassandra_connection extends RestFn {
    static final Logger LOG = LoggerFactory.getLogger("norberix.cassandra-client");
    public static final Var const__0 = RT.var("norberix.cassandra-client", "build-cluster");
    public static final Var const__1 = RT.var("norberix.cassandra-client", "connect-or-close");

    public int getRequiredArity() {
        // There are sixteen fixed arguments. Anything after them arrives as the node-down-listener
        // sequence, and only its first element is used.
        return 16;
    }

    protected Object doInvoke(Object clusterName, Object port, Object connectionsToBuild, Object cassandraUser,
                              Object cassandraPassword, Object keystorePath, Object keystorePassword, Object truststorePath,
                              Object truststorePassword, Object hosts, Object kerberosService, Object keyspace,
                              Object maxReconnectTime, Object connectionTimeout, Object hostReadTimeout,
                              Object limitToLocalHost, Object nodeDownListener) {
        // keyspace and connection-timeout play no part in building the cluster; they are used only
        // when connecting below.
        DseCluster cluster = (DseCluster) ((IFn) const__0.getRawRoot()).invoke(clusterName, port, connectionsToBuild,
                cassandraUser, cassandraPassword, keystorePath, keystorePassword, truststorePath, truststorePassword,
                hosts, kerberosService, maxReconnectTime, hostReadTimeout, limitToLocalHost);
        Object listener = RT.first(nodeDownListener);
        if (listener != null) {
            // The listener is registered before the session is opened, so it is in place for the
            // connection attempt.
            cluster.register((Host.StateListener) listener);
        }
        // With no keyspace the session is opened without one. In either case connect-or-close
        // closes the cluster and rethrows if connecting fails or times out.
        DseSession session = (DseSession) (keyspace == null
                ? ((IFn) const__1.getRawRoot()).invoke(cluster, connectionTimeout)
                : ((IFn) const__1.getRawRoot()).invoke(cluster, connectionTimeout, keyspace));
        LOG.info("Connected to cluster {}, hosts {}", cluster.getMetadata().getClusterName(), cluster.getMetadata().getAllHosts());
        return session;
    }
}
