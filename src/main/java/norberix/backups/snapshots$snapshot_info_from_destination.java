/*
 * Lists the snapshots stored at a destination. It reads each backup.json path found for the chosen
 * host, or for every host when list-all is set, formats each one, and keys it by tag in a map
 * sorted by reverse-sort-by-tag. Files that read as nil, lack a tag, or hold another tag are
 * skipped. For a repeated tag, the first formatted snapshot is kept and the :host-ids of both are
 * merged into it.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentTreeMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** The snapshots at the destination, tag -> snapshot, newest first: of this node (or host-id), or of all nodes when
 * list-all (a tag's :host-ids then names every node holding it); only tag's when given. */
public final class snapshots$snapshot_info_from_destination extends AFunction {
    static final Var JSON = RT.var("norberix.backups.destinations", "get-json-remote"), HOST_ID = RT.var("norberix.environment.utils", "host-id"),
            FORMAT = RT.var("norberix.backups.snapshots", "format-snapshot-from-destination"),
            REV = RT.var("norberix.backups.snapshots", "reverse-sort-by-tag"), INTO = RT.var("clojure.core", "into");

    public Object invoke(Object dec, Object destination, Object listAll, Object hostId, Object tag) {
        Object dest = snapshots$backup_destination_info.dest(dec, destination);
        // With list-all the host is nil whatever host-id says. Otherwise an explicit host-id takes
        // precedence over this node's own id.
        Object host = RT.booleanCast(listAll) ? null : hostId != null ? hostId : ((IFn) HOST_ID.getRawRoot()).invoke(dec);
        Object out = PersistentTreeMap.create(new java.util.Comparator<Object>() {
            public int compare(Object a, Object b) { return ((Number) ((IFn) REV.getRawRoot()).invoke(a, b)).intValue(); }
        }, null);
        for (String p : snapshots$backup_destination_info.backupJsonPaths(dest, host)) {
            // A substring check on the path avoids fetching files that cannot belong to the tag,
            // and the tag field is still checked after the read.
            if (tag != null && !p.contains(tag.toString())) continue;
            Object info = ((IFn) JSON.getRawRoot()).invoke(dest, p);
            Object t = RT.get(info, RT.keyword(null, "tag"));
            if (info == null || t == null || (tag != null && !tag.equals(t))) continue;
            Object snap = ((IFn) FORMAT.getRawRoot()).invoke(dest, RT.assoc(info, RT.keyword(null, "host-id"), snapshots$backup_destination_info.hostOf(p)));
            Object prev = RT.get(out, t);
            if (prev != null) snap = RT.assoc(prev, RT.keyword(null, "host-ids"), ((IFn) INTO.getRawRoot()).invoke(
                    RT.get(prev, RT.keyword(null, "host-ids")), RT.get(snap, RT.keyword(null, "host-ids"))));
            out = RT.assoc(out, t, snap);
        }
        return out;
    }
}
