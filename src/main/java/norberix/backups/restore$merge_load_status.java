package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;
import java.util.Map;

/** Merges a new load status into the old one: maps (such as :nodes) merge key by key, lists (errors, skipped files)
 * add their new items, other values are replaced; a nil new status keeps the old one. */
public final class restore$merge_load_status extends AFunction {
    public Object invoke(Object oldStatus, Object newStatus) {
        if (newStatus == null) return oldStatus;
        if (oldStatus == null) return newStatus;
        if (oldStatus instanceof Map && newStatus instanceof Map) {
            IPersistentMap out = (IPersistentMap) oldStatus;
            for (ISeq s = RT.seq(newStatus); s != null; s = s.next()) {
                Map.Entry e = (Map.Entry) s.first();
                out = out.assoc(e.getKey(), invoke(out.valAt(e.getKey()), e.getValue()));
            }
            return out;
        }
        if (oldStatus instanceof Sequential && newStatus instanceof Sequential) {
            IPersistentCollection out = clojure.lang.LazilyPersistentVector.create(oldStatus);
            for (Object o : restore$restore.list(newStatus)) if (!restore$restore.list(out).contains(o)) out = out.cons(o);
            return out;
        }
        return newStatus;
    }
}
