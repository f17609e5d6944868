/*
 * Groups snapshot directory paths by keyspace. The keyspace is the fourth path name from the end,
 * and the table comes from parse-table-name-from-dir. Tables accumulate in one set per keyspace.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.nio.file.Path;
import java.nio.file.Paths;

/** {ks #{table}} of snapshot directories .../ks/table-id/snapshots/tag. */
public final class snapshots$dirlist__GT_tables extends AFunction {
    static final Var PARSE = RT.var("norberix.backups.snapshots", "parse-table-name-from-dir"), CONJ = RT.var("clojure.core", "conj");

    public Object invoke(Object dirs) {
        Object out = clojure.lang.PersistentHashMap.EMPTY;
        for (ISeq d = RT.seq(dirs); d != null; d = d.next()) {
            Path p = Paths.get(String.valueOf(d.first()));
            // Paths with fewer than four names cannot hold ks/table/snapshots/tag and are skipped;
            // /d/ks1/t-1/snapshots/x has five names, and index 1 gives ks1.
            if (p.getNameCount() < 4) continue;
            String ks = p.getName(p.getNameCount() - 4).toString();
            out = RT.assoc(out, ks, ((IFn) CONJ.getRawRoot()).invoke(RT.get(out, ks, clojure.lang.PersistentHashSet.EMPTY),
                    ((IFn) PARSE.getRawRoot()).invoke(p.toString())));
        }
        return out;
    }
}
