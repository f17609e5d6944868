/*
 * Applies mark-cf-complete to each keyspace's table map, keeping the keyspace keys; nil or empty
 * input gives an empty map.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

/** The status map {ks {cf {:status ...}}} with every table complete. */
public final class snapshots$mark_statusmap_complete extends AFunction {
    static final Var CF = RT.var("norberix.backups.snapshots", "mark-cf-complete");

    public Object invoke(Object statusmap) {
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(statusmap); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // The var is dereferenced on each call, so a redefinition of mark-cf-complete takes
            // effect.
            out = out.assoc(e.getKey(), ((IFn) CF.getRawRoot()).invoke(e.getValue()));
        }
        return out;
    }
}
