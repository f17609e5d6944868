package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import com.datastax.driver.core.Row;
import com.datastax.driver.dse.DseSession;

/** The names of the node's native graphs: keyspaces whose graph_engine is Core, read over the given DseSession. */
public final class jmx$allNativeGraphs_wrapper extends AFunction {
    public Object invoke(Object conn) {
        ITransientCollection names = PersistentVector.EMPTY.asTransient();
        for (Row r : ((DseSession) conn).execute("SELECT keyspace_name, graph_engine FROM system_schema.keyspaces")) {
            if ("Core".equalsIgnoreCase(r.getString("graph_engine"))) names = names.conj(r.getString("keyspace_name"));
        }
        return names.persistent();
    }
}
