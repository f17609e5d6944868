/*
 * Lists the regular and rotated GC logs of the node's log directory as a sorted vector of Files.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.Arrays;

/** The node's GC logs (gc.log and its rotations) in its log dir (:log-dir, else system.log's dir); empty when none. */
public final class support$get_cassandra_gc_logs extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    public static final Var const__1 = RT.var("norberix.environment.utils", "get-file");

    public Object invoke(Object dec) {
        Object dir = ((IFn) const__0.getRawRoot()).invoke(dec, RT.vector(RT.keyword(null, "log-dir")));
        File d = dir != null ? new File(dir.toString())
                : ((File) ((IFn) const__1.getRawRoot()).invoke(dec, RT.keyword(null, "system.log"))).getParentFile();
        // The prefix test also takes rotations such as gc.log.0 or gc.log.1.current; listFiles
        // gives null when the dir is missing or unreadable, and that becomes an empty vector.
        File[] logs = d.listFiles((parent, name) -> name.startsWith("gc.log"));
        if (logs == null) return PersistentVector.EMPTY;
        // Files sort by path name, lexically, so gc.log.10 comes before gc.log.2.
        Arrays.sort(logs);
        return PersistentVector.create((Object[]) logs);
    }
}
