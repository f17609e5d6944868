/*
 * Walks keyspaces, then their tables, collecting the names of tables that carry vertex or edge
 * metadata, keyed by keyspace name.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** {ks [table ...]} of the tables of the backup schema whose :vertex or :edge metadata is set. */
public final class snapshots$extract_ngdg_map extends AFunction {
    public Object invoke(Object schema) {
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(schema, RT.keyword(null, "keyspaces"))); s != null; s = s.next()) {
            Map.Entry ks = (Map.Entry) s.first();
            List<Object> tables = new ArrayList<>();
            for (ISeq t = RT.seq(RT.get(ks.getValue(), RT.keyword(null, "tables"))); t != null; t = t.next()) {
                Object tm = ((Map.Entry) t.first()).getValue();
                if (RT.get(tm, RT.keyword(null, "vertex")) != null || RT.get(tm, RT.keyword(null, "edge")) != null)
                    tables.add(name(((Map.Entry) t.first()).getKey()));
            }
            // Keyspaces with no such table are left out rather than mapped to an empty vector.
            if (!tables.isEmpty()) out = out.assoc(name(ks.getKey()), PersistentVector.create(tables));
        }
        return out;
    }

    static String name(Object o) {
        // Keywords and symbols give their bare name without namespace or colon; anything else is
        // stringified, so all keys and values come out as plain strings.
        return o instanceof Named ? ((Named) o).getName() : String.valueOf(o);
    }
}
