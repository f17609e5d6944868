/*
 * Rebuilds the map entry by entry, assoc-ing :status "complete" into each table's value and
 * keeping its other keys.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import java.util.Map;

/** The table status map {cf {:status ...}} with every table's :status "complete". */
public final class snapshots$mark_cf_complete extends AFunction {
    public Object invoke(Object cfmap) {
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(cfmap); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // A nil table value becomes {:status "complete"}, since assoc on nil creates a map.
            out = out.assoc(e.getKey(), RT.assoc(e.getValue(), RT.keyword(null, "status"), "complete"));
        }
        return out;
    }
}
