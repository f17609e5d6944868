package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norberix.backups.destinations.BackupDestination;

/** The backup.json of snapshot tag of this node (or of host-id) at the destination (a record or an id), with the path
 * it was read from under :backup-json-path; nil when there is none. */
public final class snapshots$backup_destination_info extends AFunction {
    static final Var GET_DEST = RT.var("norberix.backups.destinations", "get-destination"),
            LIST = RT.var("norberix.backups.destinations", "list-contents"), JSON = RT.var("norberix.backups.destinations", "get-json-remote"),
            HOST_ID = RT.var("norberix.environment.utils", "host-id");
    static final Pattern UUID = Pattern.compile("(?:^|/)([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})/");

    public Object invoke(Object dec, Object destination, Object tag) {
        return invoke(dec, destination, tag, ((IFn) HOST_ID.getRawRoot()).invoke(dec));
    }

    public Object invoke(Object dec, Object destination, Object tag, Object hostId) {
        Object dest = dest(dec, destination);
        for (String path : backupJsonPaths(dest, hostId)) {
            if (!path.contains(String.valueOf(tag))) continue;
            Object info = ((IFn) JSON.getRawRoot()).invoke(dest, path);
            if (info != null && String.valueOf(tag).equals(String.valueOf(RT.get(info, RT.keyword(null, "tag")))))
                return RT.assoc(info, RT.keyword(null, "backup-json-path"), path);
        }
        return null;
    }

    /** The destination record itself, or the one its id names. */
    static Object dest(Object dec, Object d) {
        return d instanceof BackupDestination ? d : ((IFn) GET_DEST.getRawRoot()).invoke(dec, d);
    }

    /** The paths of every backup.json at the destination (snapshots/<host-id>/<tag>/backup.json, as sync sends them),
     * of one host or (host-id nil) of all. */
    static List<String> backupJsonPaths(Object dest, Object hostId) {
        List<String> out = new ArrayList<>();
        for (ISeq s = RT.seq(((IFn) LIST.getRawRoot()).invoke(dest, hostId == null ? "snapshots" : "snapshots/" + hostId)); s != null; s = s.next()) {
            String p = String.valueOf(s.first());
            if ((p.equals("backup.json") || p.endsWith("/backup.json")) && (hostId == null || hostId.equals(hostOf(p)))) out.add(p);
        }
        return out;
    }

    /** The host id (the uuid directory) in a destination path. */
    static String hostOf(String path) {
        Matcher m = UUID.matcher(path);
        return m.find() ? m.group(1) : null;
    }
}
