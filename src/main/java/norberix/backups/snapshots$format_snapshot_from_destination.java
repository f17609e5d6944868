/*
 * Turns one remote backup.json map into the listing shape for snapshots. Keyspace and table names
 * become sorted strings. The other fields are copied or renamed, with location fixed to
 * destination and the destination recorded by its id.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.PersistentTreeMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.Map;
import java.util.TreeSet;

/** A snapshot as listed from a destination, from its backup.json (with :host-id): tag, time, hosts, cluster facts and
 * {ks [table]}. */
public final class snapshots$format_snapshot_from_destination extends AFunction {
    public Object invoke(Object destination, Object remoteSnap) {
        // The tree map sorts keyspaces, and the TreeSet sorts and de-duplicates table names within
        // each one.
        IPersistentMap kss = PersistentTreeMap.EMPTY;
        for (ISeq k = RT.seq(RT.get(remoteSnap, RT.keyword(null, "keyspaces"))); k != null; k = k.next()) {
            TreeSet<String> cfs = new TreeSet<>();
            // Only table keys are read; per-table values of the backup.json are not carried over.
            for (ISeq c = RT.seq(((Map.Entry) k.first()).getValue()); c != null; c = c.next()) cfs.add(name(((Map.Entry) c.first()).getKey()));
            kss = kss.assoc(name(((Map.Entry) k.first()).getKey()), PersistentVector.create(cfs));
        }
        Object host = RT.get(remoteSnap, RT.keyword(null, "host-id"));
        // host-ids is a one-element vector of host-id, or empty when the map lacks one;
        // cluster_name is renamed to cluster-name.
        return RT.map(RT.keyword(null, "tag"), RT.get(remoteSnap, RT.keyword(null, "tag")), RT.keyword(null, "time"), RT.get(remoteSnap, RT.keyword(null, "time")),
                RT.keyword(null, "location"), "destination", RT.keyword(null, "destination"), RT.get(destination, RT.keyword(null, "id")),
                RT.keyword(null, "host-ids"), host == null ? PersistentVector.EMPTY : RT.vector(host),
                RT.keyword(null, "cluster-name"), RT.get(remoteSnap, RT.keyword(null, "cluster_name")),
                RT.keyword(null, "datacenters"), RT.get(remoteSnap, RT.keyword(null, "datacenters")), RT.keyword(null, "keyspaces"), kss);
    }

    static String name(Object o) {
        return o instanceof Named ? ((Named) o).getName() : String.valueOf(o);
    }
}
