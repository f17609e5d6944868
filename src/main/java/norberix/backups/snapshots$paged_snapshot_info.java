/*
 * Picks the source by :destination in params and cuts one page with snapshots-from. Status is
 * added only to that page, while :total counts the whole list.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** A page of snapshots with their status, of the node or (destination given) at the destination:
 * {:req-id :snapshots :total :last-seen}. */
public final class snapshots$paged_snapshot_info extends AFunction {
    static final String NS = "norberix.backups.snapshots";
    static final Var DEST = RT.var(NS, "snapshot-info-from-destination"), LOCAL = RT.var(NS, "snapshot-info-from-localhost"),
            FROM = RT.var(NS, "snapshots-from"), STATUS = RT.var(NS, "add-snapshot-status");

    public Object invoke(Object jmxPool, Object dec, Object params) {
        Object destination = RT.get(params, RT.keyword(null, "destination"));
        // The destination listing takes :list-all, :host-id and :tag from params; the local
        // listing uses none of them.
        Object snaps = destination == null ? ((IFn) LOCAL.getRawRoot()).invoke(jmxPool, dec)
                : ((IFn) DEST.getRawRoot()).invoke(dec, destination, RT.get(params, RT.keyword(null, "list-all")),
                RT.get(params, RT.keyword(null, "host-id")), RT.get(params, RT.keyword(null, "tag")));
        Object page = ((IFn) FROM.getRawRoot()).invoke(RT.map(RT.keyword(null, "snapshots"), snaps,
                RT.keyword(null, "last-seen"), RT.get(params, RT.keyword(null, "last-seen")), RT.keyword(null, "amount"), RT.get(params, RT.keyword(null, "amount"))));
        // :req-id and :last-seen are echoed from params unchanged.
        return RT.map(RT.keyword(null, "req-id"), RT.get(params, RT.keyword(null, "req-id")),
                RT.keyword(null, "snapshots"), ((IFn) STATUS.getRawRoot()).invoke(dec, destination, page),
                RT.keyword(null, "total"), (long) RT.count(snaps), RT.keyword(null, "last-seen"), RT.get(params, RT.keyword(null, "last-seen")));
    }
}
