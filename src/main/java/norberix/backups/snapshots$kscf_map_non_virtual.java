package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

/** The kscf-map without Cassandra's virtual keyspaces, which hold no sstables. */
public final class snapshots$kscf_map_non_virtual extends AFunction {
    public Object invoke(Object kscfMap) {
        IPersistentMap m = kscfMap == null ? clojure.lang.PersistentHashMap.EMPTY : (IPersistentMap) kscfMap;
        return m.without("system_views").without("system_virtual_schema");
    }
}
