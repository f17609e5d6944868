/*
 * Closes the session first and then the cluster it belongs to, returning nil.
 */
package norberix;

import clojure.lang.AFunction;
import com.datastax.driver.core.Session;

/** Shuts the cluster and session down. */
public final class cassandra_client$disconnect_BANG_ extends AFunction {
    public Object invoke(Object session) {
        Session s = (Session) session;
        s.close();
        s.getCluster().close();
        return null;
    }
}
