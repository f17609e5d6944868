/*
 * Walks a data directory three levels deep (keyspace dir, table dir, then that table's snapshots
 * dir) and records each tag directory it finds in a nested map built one tag at a time with
 * assoc-in. Every listing goes through nio-list-files.
 */
package norberix.backups;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import java.io.File;

/** The snapshots in one data directory, {ks {tag {:cfs {cf-dir snapshot-path}}}}, optionally for one tag or keyspace. */
public final class snapshots$get_snaps_in_data_dir extends RestFn {
    static final Var LS = RT.var("norberix.backups.snapshots", "nio-list-files"),
            ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public int getRequiredArity() { return 1; }

    protected Object doInvoke(Object dataDir, Object rest) {
        // Both optional trailing args are nil when omitted, and nil disables that filter; a given
        // filter matches by its string form against the directory name.
        Object tagFilter = RT.first(rest), ksFilter = RT.second(rest);
        IFn ls = (IFn) LS.getRawRoot();
        Object out = PersistentHashMap.EMPTY;
        // A missing path or a plain file gives an empty map instead of a listing error.
        if (!new File(String.valueOf(dataDir)).isDirectory()) return out;
        for (ISeq k = RT.seq(ls.invoke(dataDir)); k != null; k = k.next()) {
            File ks = (File) k.first();
            if (!ks.isDirectory() || (ksFilter != null && !ksFilter.toString().equals(ks.getName()))) continue;
            for (ISeq c = RT.seq(ls.invoke(ks.getPath())); c != null; c = c.next()) {
                File snaps = new File((File) c.first(), "snapshots");
                // Table entries that are files, or tables without a snapshots dir, are skipped.
                if (!snaps.isDirectory()) continue;
                for (ISeq t = RT.seq(ls.invoke(snaps.getPath())); t != null; t = t.next()) {
                    File tag = (File) t.first();
                    if (!tag.isDirectory() || (tagFilter != null && !tagFilter.toString().equals(tag.getName()))) continue;
                    // Example: dataDir/ks1/t1-x/snapshots/tag1 gives {"ks1" {"tag1" {:cfs {"t1-x"
                    // "dataDir/ks1/t1-x/snapshots/tag1"}}}}.
                    out = ((IFn) ASSOC_IN.getRawRoot()).invoke(out, RT.vector(ks.getName(), tag.getName(),
                            RT.keyword(null, "cfs"), ((File) c.first()).getName()), tag.getPath());
                }
            }
        }
        return out;
    }
}
