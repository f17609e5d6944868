/*
 * Collects a destination's S3 connection settings into one map, with the timeout, retry and proxy
 * settings held in an SDK ClientConfiguration under :client-configuration.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.RT;
import com.amazonaws.ClientConfiguration;
import norberix.backups.destinations.s3.S3Destination;

/**
 * Helper to create S3 Service options: a map of :endpoint, :acceleration_mode, :path-style-access and the
 * :client-configuration (connection timeout in ms, max retries, proxy).
 */
public final class s3$destination_s3_options extends AFunction {
    public Object invoke(Object endpoint, Object connectionTimeout, Object maxRetryCount, Object accelerationMode,
                         Object proxyHost, Object proxyPort, Object pathStyleAccess) {
        // A setting passed as nil leaves the ClientConfiguration default in place instead of
        // overwriting it.
        ClientConfiguration cc = new ClientConfiguration();
        if (connectionTimeout != null) cc.setConnectionTimeout((int) S3Destination.toLong(connectionTimeout));
        if (maxRetryCount != null) cc.setMaxErrorRetry((int) S3Destination.toLong(maxRetryCount));
        if (proxyHost != null) cc.setProxyHost(proxyHost.toString());
        if (proxyPort != null) cc.setProxyPort((int) S3Destination.toLong(proxyPort));
        // A blank endpoint such as "  " becomes nil, so an empty setting reads the same as no
        // setting. Both flags are coerced to true or false, and nil gives false.
        return RT.map(RT.keyword(null, "endpoint"), endpoint == null || endpoint.toString().isBlank() ? null : endpoint.toString(),
                RT.keyword(null, "acceleration_mode"), RT.booleanCast(accelerationMode),
                RT.keyword(null, "path-style-access"), RT.booleanCast(pathStyleAccess),
                RT.keyword(null, "client-configuration"), cc);
    }
}
