package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.io.File;

/** The absolute path of the node's sstableloader, which must be executable. */
public final class restore$find_sstableloader extends AFunction {
    public Object invoke(Object dec) {
        return ((File) restore$restore.f("norberix.environment.utils", "get-file").invoke(dec, restore$restore.k("sstableloader"),
                RT.set(restore$restore.k("execute")))).getAbsolutePath();
    }
}
