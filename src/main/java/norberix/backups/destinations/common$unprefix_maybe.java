package norberix.backups.destinations;

import clojure.lang.AFunction;

/** Removes the prefix from a destination path, when the path has it. */
public final class common$unprefix_maybe extends AFunction {
    public Object invoke(Object prefix, Object filename) {
        String p = prefix == null ? "" : prefix.toString().replaceAll("^/+|/+$", "");
        String f = filename.toString().replaceAll("^/+", "");
        return !p.isEmpty() && f.startsWith(p + "/") ? f.substring(p.length() + 1) : f;
    }
}
