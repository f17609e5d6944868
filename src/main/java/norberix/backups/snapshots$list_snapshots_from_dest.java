package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The snapshots of host-id (this node when nil) at the destination with their status, newest first. */
public final class snapshots$list_snapshots_from_dest extends AFunction {
    static final Var DEST = RT.var("norberix.backups.snapshots", "snapshot-info-from-destination"),
            STATUS = RT.var("norberix.backups.snapshots", "add-snapshot-status"), VALS = RT.var("clojure.core", "vals");

    public Object invoke(Object destination, Object dec, Object hostId) {
        return ((IFn) STATUS.getRawRoot()).invoke(dec, destination,
                ((IFn) VALS.getRawRoot()).invoke(((IFn) DEST.getRawRoot()).invoke(dec, destination, false, hostId, null)));
    }
}
