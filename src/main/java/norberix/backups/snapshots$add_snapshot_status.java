/*
 * Maps each snapshot to its status record, choosing between a local lookup and a lookup at the
 * given destination, and returns a vector in input order.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.List;

/** The snapshots with their status: local ones when destination is nil, else at the destination. */
public final class snapshots$add_snapshot_status extends AFunction {
    static final Var LOCAL = RT.var("norberix.backups.snapshots", "get-snapshot-status-local"),
            DEST = RT.var("norberix.backups.snapshots", "get-snapshot-status-destination");

    public Object invoke(Object dec, Object destination, Object snapshots) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next())
            out.add(destination == null ? ((IFn) LOCAL.getRawRoot()).invoke(s.first()) : ((IFn) DEST.getRawRoot()).invoke(dec, destination, s.first()));
        return PersistentVector.create(out);
    }
}
