package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Create a status object for copy restore progress similar to the parsed output of sstableloader. */
public final class restore$build_sstable_copy_status extends AFunction {
    public Object invoke(Object ip, Object done, Object total) {
        long d = RT.longCast(done), t = RT.longCast(total), pct = t == 0 ? 100 : d * 100 / t;
        return RT.map(restore$restore.k("nodes"), RT.map(String.valueOf(ip), RT.map(restore$restore.k("files-transferred"), d,
                restore$restore.k("files-total"), t, restore$restore.k("percent"), pct)), restore$restore.k("percent"), pct);
    }
}
