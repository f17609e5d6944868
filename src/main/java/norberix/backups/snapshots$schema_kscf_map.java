/*
 * Turns a parsed schema into a map from keyspace name to the set of its table and view names.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** {ks #{table-or-view}} of the schema's keyspaces. */
public final class snapshots$schema_kscf_map extends AFunction {
    public Object invoke(Object schema) {
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(schema, RT.keyword(null, "keyspaces"))); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Set<Object> cfs = new HashSet<>();
            // Tables and views go into one set, so the result does not tell them apart. A keyspace
            // with neither maps to an empty set.
            for (String part : new String[]{"tables", "views"})
                for (ISeq t = RT.seq(RT.get(e.getValue(), RT.keyword(null, part))); t != null; t = t.next()) cfs.add(name(((Map.Entry) t.first()).getKey()));
            out = out.assoc(name(e.getKey()), PersistentHashSet.create(cfs.toArray()));
        }
        return out;
    }

    /**
     * Keywords and symbols yield their bare name, so :ks and "ks" give the same key.
     */
    static String name(Object k) {
        return k instanceof Named ? ((Named) k).getName() : String.valueOf(k);
    }
}
