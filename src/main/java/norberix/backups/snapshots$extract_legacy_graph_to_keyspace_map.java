/*
 * Inverts per-keyspace graph metadata into a map from graph-name keyword to keyspaces. Lists from
 * several keyspaces naming the same graph are merged, and duplicates are dropped while first-seen
 * order is kept.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** {:graph [keyspace ...]} from the keyspaces' :graph and :graph_keyspaces. */
public final class snapshots$extract_legacy_graph_to_keyspace_map extends AFunction {
    public Object invoke(Object schema) {
        Map<String, Set<Object>> graphs = new LinkedHashMap<>();
        for (ISeq s = RT.seq(schema); s != null; s = s.next()) {
            // schema is walked as a map of keyspace entries; keyspaces without a graph entry are
            // skipped.
            Object ks = ((Map.Entry) s.first()).getValue(), g = RT.get(ks, RT.keyword(null, "graph"));
            if (g == null) continue;
            Set<Object> set = graphs.computeIfAbsent(g.toString(), x -> new LinkedHashSet<>());
            for (ISeq k = RT.seq(RT.get(ks, RT.keyword(null, "graph_keyspaces"))); k != null; k = k.next()) set.add(k.first());
        }
        IPersistentMap out = PersistentHashMap.EMPTY;
        // For example, two keyspaces with graph g listing [a b] and [b c] give {:g [a b c]}.
        for (Map.Entry<String, Set<Object>> e : graphs.entrySet()) out = out.assoc(RT.keyword(null, e.getKey()), PersistentVector.create(e.getValue()));
        return out;
    }
}
