package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** The populate-fn generator of an on-server restore: symlinks for sstableloader, else hard links or copies (the files
 * move into the data dirs). The generators let the precheck see whether the partitions match and hard links work. */
public final class restore$get_on_server_populate_fn_generator extends AFunction {
    public Object invoke(Object useSstableloader) {
        return restore$restore.f(RT.booleanCast(useSstableloader) ? "symlink-populate-generator" : "hardlink-or-copy-populate-generator");
    }
}
