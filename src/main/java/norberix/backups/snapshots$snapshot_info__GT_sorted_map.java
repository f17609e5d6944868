/*
 * Regroups per-keyspace snapshot info by tag into a sorted map whose comparator calls
 * reverse-sort-by-tag. Each tag's :keyspaces gets one entry per keyspace that holds the tag.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentTreeMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

/** {ks {tag {:cfs}}} turned into tag -> {:tag :location "local" :keyspaces {ks {cf-dir path}}}, newest tag first. */
public final class snapshots$snapshot_info__GT_sorted_map extends AFunction {
    static final Var REV = RT.var("norberix.backups.snapshots", "reverse-sort-by-tag"), ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public Object invoke(Object info) {
        Object out = PersistentTreeMap.create(new java.util.Comparator<Object>() {
            // The var is dereferenced on every comparison, so redefining it changes the order of
            // later inserts.
            public int compare(Object a, Object b) { return ((Number) ((IFn) REV.getRawRoot()).invoke(a, b)).intValue(); }
        }, null);
        for (ISeq k = RT.seq(info); k != null; k = k.next())
            for (ISeq t = RT.seq(((Map.Entry) k.first()).getValue()); t != null; t = t.next()) {
                Object tag = ((Map.Entry) t.first()).getKey();
                // The base entry is created only once per tag, so later keyspaces add to it
                // instead of replacing :tag and :location.
                if (RT.get(out, tag) == null) out = RT.assoc(out, tag, RT.map(RT.keyword(null, "tag"), tag, RT.keyword(null, "location"), "local"));
                out = ((IFn) ASSOC_IN.getRawRoot()).invoke(out, RT.vector(tag, RT.keyword(null, "keyspaces"), ((Map.Entry) k.first()).getKey()),
                        RT.get(((Map.Entry) t.first()).getValue(), RT.keyword(null, "cfs")));
            }
        return out;
    }
}
