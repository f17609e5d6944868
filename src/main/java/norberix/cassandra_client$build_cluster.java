/*
 * Turns the connection settings into a DseCluster. Contact points, port, an exponential
 * reconnection policy and compression are always set. The cluster name, pool size, read timeout,
 * authentication, SSL and the whitelist policy are added only when their settings are present or
 * true.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.HostDistance;
import com.datastax.driver.core.PoolingOptions;
import com.datastax.driver.core.ProtocolOptions;
import com.datastax.driver.core.SSLOptions;
import com.datastax.driver.core.SocketOptions;
import com.datastax.driver.core.policies.ExponentialReconnectionPolicy;
import com.datastax.driver.core.policies.LoadBalancingPolicy;
import com.datastax.driver.dse.DseCluster;
import com.datastax.driver.dse.auth.DseGSSAPIAuthProvider;
import com.datastax.driver.dse.auth.DsePlainTextAuthProvider;

/** Given a set of config options, return a built Cluster object. */
public final class cassandra_client$build_cluster extends AFunction {
    static final String NS = "norberix.cassandra-client";
    public static final Var const__0 = RT.var(NS, "build-ssl-options");
    public static final Var const__1 = RT.var(NS, "reconnect-time");
    public static final Var const__2 = RT.var(NS, "build-load-balancing-policy");
    public static final Var const__3 = RT.var(NS, "select-compression");

    public Object invoke(Object clusterName, Object port, Object connectionsToBuild, Object cassandraUser,
                         Object cassandraPassword, Object keystorePath, Object keystorePassword, Object truststorePath,
                         Object truststorePassword, Object hosts, Object kerberosService, Object maxReconnectTime,
                         Object hostReadTimeout, Object limitToLocalHost) {
        // reconnect-time turns nil or a non-positive setting into 60000 ms, so the maximum delay
        // is always positive.
        long maxDelay = ((Number) ((IFn) const__1.getRawRoot()).invoke(maxReconnectTime)).longValue();
        // The base delay is capped at the maximum so that base never exceeds max. With the 60000
        // default, delays start at 1000 ms; a 500 ms setting gives 500 for both.
        // select-compression is given nil, which by its shown code yields NONE.
        DseCluster.Builder b = DseCluster.builder()
                .addContactPoints((String[]) RT.seqToTypedArray(String.class, RT.seq(hosts)))
                .withPort(RT.intCast(port))
                .withReconnectionPolicy(new ExponentialReconnectionPolicy(Math.min(1000L, maxDelay), maxDelay))
                .withCompression((ProtocolOptions.Compression) ((IFn) const__3.getRawRoot()).invoke(null));
        if (clusterName != null) {
            b.withClusterName(clusterName.toString());
        }
        if (connectionsToBuild != null) {
            int n = RT.intCast(connectionsToBuild);
            // The core and maximum connections per local host are both n, so the local pool has a
            // fixed size; remote hosts keep the driver defaults.
            b.withPoolingOptions(new PoolingOptions().setConnectionsPerHost(HostDistance.LOCAL, n, n));
        }
        if (hostReadTimeout != null) {
            b.withSocketOptions(new SocketOptions().setReadTimeoutMillis(RT.intCast(hostReadTimeout)));
        }
        // Kerberos is chosen when both a service and a user are set. With neither, no auth
        // provider is added.
        if (kerberosService != null) {
            b.withAuthProvider(DseGSSAPIAuthProvider.builder().withSaslProtocol(kerberosService.toString()).build());
        } else if (cassandraUser != null) {
            b.withAuthProvider(new DsePlainTextAuthProvider(cassandraUser.toString(), String.valueOf(cassandraPassword)));
        }
        // SSL is turned on when either store path is given; build-ssl-options skips whichever one
        // is missing.
        if (keystorePath != null || truststorePath != null) {
            b.withSSL((SSLOptions) ((IFn) const__0.getRawRoot()).invoke(RT.map(
                    RT.keyword(null, "keystore-path"), keystorePath, RT.keyword(null, "keystore-password"), keystorePassword,
                    RT.keyword(null, "truststore-path"), truststorePath, RT.keyword(null, "truststore-password"), truststorePassword)));
        }
        if (RT.booleanCast(limitToLocalHost)) {
            b.withLoadBalancingPolicy((LoadBalancingPolicy) ((IFn) const__2.getRawRoot()).invoke(hosts, port));
        }
        return b.build();
    }
}
