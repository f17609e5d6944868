/*
 * Resolves the data directories through get-data-dirs with jmxPool and dec, then hands them, with
 * the optional tag and keyspace filters, to get-snapshot-info.
 */
package norberix.backups;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** get-snapshot-info over the data directories looked up from the node. */
public final class snapshots$get_snapshot_info_with_lookup extends RestFn {
    static final Var DIRS = RT.var("norberix.backups.snapshots", "get-data-dirs"),
            INFO = RT.var("norberix.backups.snapshots", "get-snapshot-info");

    /**
     * jmxPool and dec are required; the two filters arrive as nil when omitted.
     */
    public int getRequiredArity() { return 2; }

    protected Object doInvoke(Object jmxPool, Object dec, Object rest) {
        return ((IFn) INFO.getRawRoot()).invoke(((IFn) DIRS.getRawRoot()).invoke(jmxPool, dec), RT.first(rest), RT.second(rest));
    }
}
