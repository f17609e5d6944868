package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The kscf-map limited to the tables ("ks.table"), when some are given. */
public final class snapshots$kscf_map_filter_tables extends AFunction {
    public Object invoke(Object kscfMap, Object tables) {
        if (RT.seq(tables) == null) return kscfMap;
        Set<String> wanted = new HashSet<>();
        for (ISeq s = RT.seq(tables); s != null; s = s.next()) wanted.add(String.valueOf(s.first()));
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(kscfMap); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Set<Object> cfs = new HashSet<>();
            // Names are built from the string forms of the keyspace key and the set member.
            // Example: {"ks1" #{"t1" "t2"} "ks2" #{"t3"}} with ["ks1.t1"] gives {"ks1" #{"t1"}}.
            for (ISeq c = RT.seq(e.getValue()); c != null; c = c.next()) if (wanted.contains(e.getKey() + "." + c.first())) cfs.add(c.first());
            // A keyspace left with no wanted table is dropped, not kept with an empty set.
            if (!cfs.isEmpty()) out = out.assoc(e.getKey(), PersistentHashSet.create(cfs.toArray()));
        }
        return out;
    }
}
