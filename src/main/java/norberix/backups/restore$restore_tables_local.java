package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.Map;

/** Get column families (table names) for a given local backup: the tables of keyspace in the node's snapshot tag. */
public final class restore$restore_tables_local extends AFunction {
    public Object invoke(Object jmxPool, Object dec, Object tag, Object keyspace) {
        Object info = restore$restore.f("norberix.backups.snapshots", "get-snapshot-info-with-lookup").invoke(jmxPool, dec, tag, keyspace);
        PersistentVector out = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(RT.get(RT.get(info, restore$restore.name(keyspace)), restore$restore.name(tag)), restore$restore.k("cfs"))); s != null; s = s.next()) {
            Object v = ((Map.Entry) s.first()).getValue();
            out = out.cons(restore$restore.f("norberix.backups.snapshots", "parse-table-name-from-dir").invoke(v instanceof String ? v : RT.first(v)));
        }
        return out;
    }
}
