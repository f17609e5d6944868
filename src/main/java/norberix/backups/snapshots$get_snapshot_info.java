/*
 * Calls get-snaps-in-data-dir once per data directory with the same filters, then folds each
 * result into one map at the path [ks tag :cfs cf-dir].
 */
package norberix.backups;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import java.util.Map;

/** The snapshots of all data directories merged, {ks {tag {:cfs {cf-dir path}}}}; a table in several dirs gets a vector of paths. */
public final class snapshots$get_snapshot_info extends RestFn {
    static final Var SNAPS = RT.var("norberix.backups.snapshots", "get-snaps-in-data-dir"),
            GET_IN = RT.var("clojure.core", "get-in"), ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public int getRequiredArity() { return 1; }

    protected Object doInvoke(Object dataDirs, Object rest) {
        Object out = PersistentHashMap.EMPTY;
        IFn getIn = (IFn) GET_IN.getRawRoot(), assocIn = (IFn) ASSOC_IN.getRawRoot();
        for (ISeq d = RT.seq(dataDirs); d != null; d = d.next()) {
            // The tag and keyspace filters are the first and second optional args, nil when
            // absent.
            Object info = ((IFn) SNAPS.getRawRoot()).invoke(d.first(), RT.first(rest), RT.second(rest));
            for (ISeq k = RT.seq(info); k != null; k = k.next())
                for (ISeq t = RT.seq(((Map.Entry) k.first()).getValue()); t != null; t = t.next())
                    for (ISeq c = RT.seq(RT.get(((Map.Entry) t.first()).getValue(), RT.keyword(null, "cfs"))); c != null; c = c.next()) {
                        Map.Entry cf = (Map.Entry) c.first();
                        Object path = RT.vector(((Map.Entry) k.first()).getKey(), ((Map.Entry) t.first()).getKey(),
                                RT.keyword(null, "cfs"), cf.getKey());
                        // Merging: the first hit stores the path string, a second turns it into a
                        // vector of both, and later hits conj onto that vector. Example: dirs /a
                        // and /b both holding ks1/tag1/t1 end with ["/a/…" "/b/…"].
                        Object prev = getIn.invoke(out, path);
                        Object v = prev == null ? cf.getValue()
                                : RT.conj(prev instanceof String ? RT.vector(prev) : (clojure.lang.IPersistentCollection) prev, cf.getValue());
                        out = assocIn.invoke(out, path, v);
                    }
        }
        // Tables found in only one directory keep a plain string, so callers must accept both
        // shapes.
        return out;
    }
}
