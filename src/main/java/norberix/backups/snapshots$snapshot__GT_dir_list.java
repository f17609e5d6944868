/*
 * Collects the directory paths of a snapshot map's keyspaces in iteration order, skipping any
 * keyspace missing from the whitelist when one is given.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The directories of a local snapshot's keyspaces that are in the whitelist (all when it is nil). */
public final class snapshots$snapshot__GT_dir_list extends AFunction {
    public Object invoke(Object snapshot, Object whitelist) {
        List<Object> out = new ArrayList<>();
        for (ISeq k = RT.seq(RT.get(snapshot, RT.keyword(null, "keyspaces"))); k != null; k = k.next()) {
            Map.Entry e = (Map.Entry) k.first();
            // The whitelist is rebuilt as a set for each keyspace and matched by equality, so a
            // keyword entry does not match a string keyspace.
            if (whitelist != null && !RT.booleanCast(RT.contains(RT.set(RT.seqToArray(RT.seq(whitelist))), e.getKey()))) continue;
            for (ISeq c = RT.seq(e.getValue()); c != null; c = c.next()) {
                Object v = ((Map.Entry) c.first()).getValue();
                // A table's value is either one path or a collection of paths, and both forms are
                // flattened into the output.
                if (v instanceof String) out.add(v);
                else for (ISeq p = RT.seq(v); p != null; p = p.next()) out.add(p.first());
            }
        }
        return PersistentVector.create(out);
    }
}
