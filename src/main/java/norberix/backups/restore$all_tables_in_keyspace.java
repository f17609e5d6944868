package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.Map;

/** Return the sequence of all tables belonging to the keyspace, for a given destination and tag (from its backup.json). */
public final class restore$all_tables_in_keyspace extends AFunction {
    public Object invoke(Object backupInfo, Object keyspace) {
        PersistentVector out = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(restore$restore.get(RT.get(backupInfo, restore$restore.k("keyspaces")), keyspace)); s != null; s = s.next())
            out = out.cons(restore$restore.name(((Map.Entry) s.first()).getKey()));
        return out;
    }
}
