/*
 * Builds a keyspace-to-table-set map for one tag from info shaped {ks {tag {:cfs {cf path}}}}.
 * Each table name comes from its directory through parse-table-name-from-dir.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** {ks #{table}} of the tables that hold snapshot tag. */
public final class snapshots$snapshot_info__GT_kscf_map extends AFunction {
    static final Var PARSE = RT.var("norberix.backups.snapshots", "parse-table-name-from-dir");

    public Object invoke(Object tag, Object info) {
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(info); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Set<Object> cfs = new HashSet<>();
            for (ISeq c = RT.seq(RT.get(RT.get(e.getValue(), tag), RT.keyword(null, "cfs"))); c != null; c = c.next()) {
                Object v = ((Map.Entry) c.first()).getValue();
                // When a table has several directories, only the first one is parsed.
                cfs.add(((IFn) PARSE.getRawRoot()).invoke(v instanceof String ? v : RT.first(v)));
            }
            // Keyspaces that do not hold this tag are left out instead of being mapped to an empty
            // set.
            if (!cfs.isEmpty()) out = out.assoc(e.getKey(), PersistentHashSet.create(cfs.toArray()));
        }
        return out;
    }
}
