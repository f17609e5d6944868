package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import com.datastax.driver.dse.DseSession;
import com.datastax.driver.dse.graph.GraphNode;
import com.datastax.driver.dse.graph.SimpleGraphStatement;

/** The names of the node's classic graphs, asked of DSE Graph's system query over the given DseSession. */
public final class jmx$allClassicGraphs_wrapper extends AFunction {
    public Object invoke(Object conn) {
        ITransientCollection names = PersistentVector.EMPTY.asTransient();
        for (GraphNode g : ((DseSession) conn).executeGraph(new SimpleGraphStatement("system.graphs()").setSystemQuery())) {
            names = names.conj(g.asString());
        }
        return names.persistent();
    }
}
