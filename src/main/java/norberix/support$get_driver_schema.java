/*
 * Concatenates the CQL export of every keyspace in the driver's metadata, each followed by a blank
 * line.
 */
package norberix;

import clojure.lang.AFunction;
import com.datastax.driver.core.KeyspaceMetadata;
import com.datastax.driver.core.Session;

/** Return string containing schema information for ALL keyspaces */
public final class support$get_driver_schema extends AFunction {
    public Object invoke(Object session) {
        StringBuilder sb = new StringBuilder();
        for (KeyspaceMetadata ks : ((Session) session).getCluster().getMetadata().getKeyspaces()) {
            // exportAsString gives the keyspace's CREATE statements together with those of its
            // contents.
            sb.append(ks.exportAsString()).append("\n\n");
        }
        return sb.toString();
    }
}
