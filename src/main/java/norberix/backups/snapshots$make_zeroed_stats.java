/*
 * Seeds the stats map that both status functions fill in: totals at 0 and one zeroed entry per
 * "keyspace.table" key.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.PersistentTreeMap;
import clojure.lang.RT;
import java.util.Map;

/** {:files 0 :size 0 :tables {"ks.table" {:files 0 :size 0}}} for the tables of info ({ks tables}) whose keyspace is in
 * the whitelist (all when it is nil). */
public final class snapshots$make_zeroed_stats extends AFunction {
    public Object invoke(Object info, Object whitelist) {
        // A tree map keeps the table keys in sorted string order.
        IPersistentMap tables = PersistentTreeMap.EMPTY;
        Object zero = RT.map(RT.keyword(null, "files"), 0L, RT.keyword(null, "size"), 0L);
        for (ISeq k = RT.seq(info); k != null; k = k.next()) {
            Map.Entry e = (Map.Entry) k.first();
            String ks = name(e.getKey());
            // The whitelist is compared by keyspace name string and rebuilt as a set for each
            // keyspace. A non-nil empty whitelist excludes every keyspace.
            if (whitelist != null && !RT.booleanCast(RT.contains(RT.set(RT.seqToArray(RT.seq(whitelist))), ks))) continue;
            // Values may be maps from table to data or plain collections of names. Both {:ks1 {:t1
            // {}}} and {"ks1" #{"t1"}} give "ks1.t1".
            for (ISeq c = RT.seq(e.getValue()); c != null; c = c.next())
                tables = tables.assoc(ks + "." + name(c.first() instanceof Map.Entry ? ((Map.Entry) c.first()).getKey() : c.first()), zero);
        }
        return RT.map(RT.keyword(null, "files"), 0L, RT.keyword(null, "size"), 0L, RT.keyword(null, "tables"), tables);
    }

    /**
     * Keywords contribute their name without the colon.
     */
    static String name(Object o) {
        return o instanceof Named ? ((Named) o).getName() : String.valueOf(o);
    }
}
