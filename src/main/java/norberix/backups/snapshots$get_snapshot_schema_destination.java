package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The schema of snapshot tag of host-id at the destination; nil when the destination has no such snapshot, an
 * exception when its backup has no schema. */
public final class snapshots$get_snapshot_schema_destination extends AFunction {
    static final Var INFO = RT.var("norberix.backups.snapshots", "backup-destination-info"),
            SCHEMA = RT.var("norberix.backups.snapshots", "tag-info-map->schema");

    public Object invoke(Object dec, Object dest, Object tag, Object hostId) {
        Object info = hostId == null ? ((IFn) INFO.getRawRoot()).invoke(dec, dest, tag) : ((IFn) INFO.getRawRoot()).invoke(dec, dest, tag, hostId);
        return info == null ? null : ((IFn) SCHEMA.getRawRoot()).invoke(info);
    }
}
