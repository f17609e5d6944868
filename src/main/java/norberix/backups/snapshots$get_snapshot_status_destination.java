/*
 * Enriches one snapshot map from the destination's backup info. It seeds zeroed per-table stats
 * from the info's :keyspaces, then writes each table's counts into its entry and into the totals,
 * and checks every table against the schema's keyspace-to-tables map.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

/** A snapshot listed from a destination with its :stats (from its backup.json) and :status: "missing" without a
 * backup.json, "complete" when the schema in it covers every table it holds outside the system keyspaces, else "incomplete". */
public final class snapshots$get_snapshot_status_destination extends AFunction {
    static final String NS = "norberix.backups.snapshots";
    static final Var INFO = RT.var(NS, "backup-destination-info"), ZERO = RT.var(NS, "make-zeroed-stats"),
            KSCF = RT.var(NS, "schema-kscf-map"), SYSTEM = RT.var(NS, "system-schema-names"), ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public Object invoke(Object dec, Object destination, Object snapshot) {
        // Only the first of :host-ids is used; with none, the info is fetched without a host id.
        Object host = RT.first(RT.get(snapshot, RT.keyword(null, "host-ids")));
        Object info = host == null ? ((IFn) INFO.getRawRoot()).invoke(dec, destination, RT.get(snapshot, RT.keyword(null, "tag")))
                : ((IFn) INFO.getRawRoot()).invoke(dec, destination, RT.get(snapshot, RT.keyword(null, "tag")), host);
        // Returns before any stats exist, so a missing snapshot carries no :stats.
        if (info == null) return RT.assoc(snapshot, RT.keyword(null, "status"), "missing");
        Object kss = RT.get(info, RT.keyword(null, "keyspaces"));
        Object stats = ((IFn) ZERO.getRawRoot()).invoke(kss, null);
        Object schema = RT.get(info, RT.keyword(null, "schema"));
        Object schemaKscf = schema == null ? null : ((IFn) KSCF.getRawRoot()).invoke(schema);
        // Without a schema the result can never be complete.
        boolean complete = schema != null;
        long files = 0, size = 0;
        for (ISeq k = RT.seq(kss); k != null; k = k.next()) {
            // Keys may be keywords or strings; name() makes both plain strings so the "ks.table"
            // keys match those from make-zeroed-stats.
            String ks = name(((Map.Entry) k.first()).getKey());
            for (ISeq c = RT.seq(((Map.Entry) k.first()).getValue()); c != null; c = c.next()) {
                Map.Entry e = (Map.Entry) c.first();
                String cf = name(e.getKey());
                // A table without :files or :size counts as 0.
                long f = RT.longCast(RT.get(e.getValue(), RT.keyword(null, "files"), 0L)), s = RT.longCast(RT.get(e.getValue(), RT.keyword(null, "size"), 0L));
                files += f;
                size += s;
                // Replaces the zeroed entry rather than adding to it. Example: ks1 with t1 {:files
                // 2 :size 10} and t2 {:files 1 :size 5} gives totals 3 and 15.
                stats = ((IFn) ASSOC_IN.getRawRoot()).invoke(stats, RT.vector(RT.keyword(null, "tables"), ks + "." + cf),
                        RT.map(RT.keyword(null, "files"), f, RT.keyword(null, "size"), s));
                // The loop keeps going after a failure so the stats still cover every table. A
                // system keyspace always passes; a keyspace absent from the schema falls back to
                // the empty set and fails.
                complete = complete && (RT.booleanCast(RT.contains(SYSTEM.getRawRoot(), ks)) || RT.booleanCast(RT.contains(RT.get(schemaKscf, ks, clojure.lang.PersistentHashSet.EMPTY), cf)));
            }
        }
        // The totals are written once after the loop, replacing the seeded zeros.
        stats = RT.assoc(RT.assoc(stats, RT.keyword(null, "files"), files), RT.keyword(null, "size"), size);
        return RT.assoc(RT.assoc(snapshot, RT.keyword(null, "stats"), stats), RT.keyword(null, "status"), complete ? "complete" : "incomplete");
    }

    static String name(Object o) {
        return o instanceof Named ? ((Named) o).getName() : String.valueOf(o);
    }
}
