package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** The size of a file at the destination (its .gz copy when compressed), or 0 when it can't be had. */
public final class restore$get_size_safe extends AFunction {
    public Object invoke(Object destination, Object file, Object compressed, Object snapshotVersion) {
        String f = file.toString();
        if (RT.booleanCast(compressed) && !f.endsWith(".gz")) f += ".gz";
        try {
            Object size = restore$restore.f("norberix.backups.destinations", "get-size").invoke(destination, f);
            return size == null ? 0L : RT.longCast(size);
        } catch (Exception e) {
            restore$restore.LOG.warn("Could not get the size of {} (backup version {})", f, snapshotVersion, e);
            return 0L;
        }
    }
}
