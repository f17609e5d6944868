/*
 * Flattens the per-table map of one host's backup into running totals. A caller can fold several
 * hosts by passing the previous result back as totals.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import java.util.Map;

/** Gets total of all table sizes/file counts for reporting: the totals given (default 0) plus those of the tables in
 * host-id's backup: {:total-size :table-count :total-files}. */
public final class restore$get_restore_data extends AFunction {
    public Object invoke(Object dec, Object keyspace, Object tables, Object destination, Object tag, Object totals, Object hostId) {
        // A nil totals map starts every counter at 0.
        long size = RT.longCast(RT.get(totals, restore$restore.k("total-size"), 0L)), count = RT.longCast(RT.get(totals, restore$restore.k("table-count"), 0L)),
                files = RT.longCast(RT.get(totals, restore$restore.k("total-files"), 0L));
        Object detailed = restore$restore.f("get-restore-data-detailed").invoke(dec, keyspace, tables, destination, tag, null, hostId);
        for (ISeq s = RT.seq(detailed); s != null; s = s.next()) {
            Object v = ((Map.Entry) s.first()).getValue();
            size += RT.longCast(RT.get(v, restore$restore.k("total_size")));
            files += RT.longCast(RT.get(v, restore$restore.k("total_files")));
            // Grows by one per table entry, including tables whose backup has no files, since the
            // detailed map holds an entry for each requested table.
            count++;
        }
        return RT.map(restore$restore.k("total-size"), size, restore$restore.k("table-count"), count, restore$restore.k("total-files"), files);
    }
}
