package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The schema of snapshot tag: from the node when destination is nil, else from the destination. */
public final class snapshots$get_snapshot_schema extends AFunction {
    static final Var LOCAL = RT.var("norberix.backups.snapshots", "get-snapshot-schema-local"),
            DEST = RT.var("norberix.backups.snapshots", "get-snapshot-schema-destination");

    public Object invoke(Object jmxPool, Object dec, Object tag, Object destination, Object hostId) {
        return destination == null ? ((IFn) LOCAL.getRawRoot()).invoke(jmxPool, dec, tag)
                : ((IFn) DEST.getRawRoot()).invoke(dec, destination, tag, hostId);
    }
}
