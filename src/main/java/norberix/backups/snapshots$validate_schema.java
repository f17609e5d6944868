/*
 * Compares the snapshot's keyspace->tables map with the schema's keyspace->table-set map. Every
 * snapshotted table the schema lacks is collected, except those in system keyspaces.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** True when every snapshotted table outside the system keyspaces is in the schema; throws ex-info naming the missing ones. */
public final class snapshots$validate_schema extends AFunction {
    static final Var PAIRS = RT.var("norberix.backups.snapshots", "build-ks-cf-pairs"),
            SYSTEM = RT.var("norberix.backups.snapshots", "system-schema-names"), EX = RT.var("clojure.core", "ex-info");

    public Object invoke(Object reqId, Object cKscf, Object schemaKscf) {
        List<String> missing = new ArrayList<>();
        for (ISeq s = RT.seq(cKscf); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // Keyspaces in system-schema-names are skipped entirely.
            if (RT.booleanCast(RT.contains(SYSTEM.getRawRoot(), e.getKey()))) continue;
            // The second element of each pair is the table name. A keyspace absent from the schema
            // defaults to an empty set, so all its tables count as missing (reported as, for
            // example, ks1.t1).
            for (ISeq p = RT.seq(((IFn) PAIRS.getRawRoot()).invoke(e.getKey(), e.getValue())); p != null; p = p.next())
                if (!RT.booleanCast(RT.contains(RT.get(schemaKscf, e.getKey(), clojure.lang.PersistentHashSet.EMPTY), RT.second(p.first()))))
                    missing.add(e.getKey() + "." + RT.second(p.first()));
        }
        // All missing tables are reported at once, in the message and as a :missing vector next to
        // the req-id.
        if (!missing.isEmpty())
            throw (RuntimeException) ((IFn) EX.getRawRoot()).invoke("The schema is missing tables of the snapshot: " + String.join(", ", missing),
                    RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "missing"), clojure.lang.PersistentVector.create(missing)));
        return true;
    }
}
