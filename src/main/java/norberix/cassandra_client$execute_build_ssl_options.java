package norberix;

import clojure.lang.AFunction;
import com.datastax.driver.core.RemoteEndpointAwareJdkSSLOptions;

/** Builds the driver's SSL options from the builder. */
public final class cassandra_client$execute_build_ssl_options extends AFunction {
    public Object invoke(Object builder) {
        return ((RemoteEndpointAwareJdkSSLOptions.Builder) builder).build();
    }
}
