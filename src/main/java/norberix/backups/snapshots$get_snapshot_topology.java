package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The ids of the nodes whose backup at the destination holds tag (only host-id's when given), or nil when the
 * destination holds no snapshots. */
public final class snapshots$get_snapshot_topology extends AFunction {
    static final Var JSON = RT.var("norberix.backups.destinations", "get-json-remote");

    public Object invoke(Object dest, Object tag, Object hostId, Object dynamicEnv) {
        Object d = snapshots$backup_destination_info.dest(dynamicEnv, dest);
        List<String> paths = snapshots$backup_destination_info.backupJsonPaths(d, hostId);
        if (paths.isEmpty()) return null;
        Set<String> hosts = new LinkedHashSet<>();
        for (String p : paths) {
            String h = snapshots$backup_destination_info.hostOf(p);
            if (h == null || hosts.contains(h) || !p.contains(String.valueOf(tag))) continue;
            if (String.valueOf(tag).equals(String.valueOf(RT.get(((IFn) JSON.getRawRoot()).invoke(d, p), RT.keyword(null, "tag"))))) hosts.add(h);
        }
        return PersistentVector.create(hosts);
    }
}
