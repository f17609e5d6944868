package norberix.backups.destinations;

import clojure.lang.AFunction;

/** Adds the prefix to a destination path, when there is a prefix. */
public final class common$prefix_maybe extends AFunction {
    public Object invoke(Object prefix, Object filename) {
        String p = prefix == null ? "" : prefix.toString().replaceAll("^/+|/+$", "");
        String f = filename.toString().replaceAll("^/+", "");
        return p.isEmpty() ? f : p + "/" + f;
    }
}
