/*
 * Walks keyspace, then tag, then table, and collects each table's path (or every path, when a
 * table maps to a collection) into one vector. Tags are not filtered, so every tag in the info
 * contributes its directories.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The directories holding the snapshot, from {ks {tag {:cfs {cf path}}}}. */
public final class snapshots$snapshot_info__GT_snapshot_dirs extends AFunction {
    public Object invoke(Object info) {
        List<Object> out = new ArrayList<>();
        for (ISeq k = RT.seq(info); k != null; k = k.next())
            for (ISeq t = RT.seq(((Map.Entry) k.first()).getValue()); t != null; t = t.next())
                for (ISeq c = RT.seq(RT.get(((Map.Entry) t.first()).getValue(), RT.keyword(null, "cfs"))); c != null; c = c.next()) {
                    Object v = ((Map.Entry) c.first()).getValue();
                    // A String counts as one path, and anything else is treated as a seqable of
                    // paths.
                    if (v instanceof String) out.add(v);
                    else for (ISeq p = RT.seq(v); p != null; p = p.next()) out.add(p.first());
                }
        return PersistentVector.create(out);
    }
}
