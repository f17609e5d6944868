/*
 * Fetches the node's snapshot info through get-snapshot-info-with-lookup using the JMX pool, then
 * regroups it by tag with snapshot-info->sorted-map.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The node's local snapshots, tag -> snapshot, newest first. */
public final class snapshots$snapshot_info_from_localhost extends AFunction {
    static final Var LOOKUP = RT.var("norberix.backups.snapshots", "get-snapshot-info-with-lookup"),
            SORTED = RT.var("norberix.backups.snapshots", "snapshot-info->sorted-map");

    public Object invoke(Object jmxPool, Object dec) {
        return ((IFn) SORTED.getRawRoot()).invoke(((IFn) LOOKUP.getRawRoot()).invoke(jmxPool, dec));
    }
}
