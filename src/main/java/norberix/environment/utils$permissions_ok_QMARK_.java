/*
 * Checks a File against a collection of permission keywords and returns true only if every listed
 * permission is granted.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.io.File;

/** Whether the file grants each of the required permissions (:read, :write, :execute). */
public final class utils$permissions_ok_QMARK_ extends AFunction {
    public Object invoke(Object file, Object requiredPermissions) {
        File f = (File) file;
        boolean ok = true;
        for (ISeq s = RT.seq(requiredPermissions); s != null; s = s.next()) {
            // Each keyword maps to canRead, canWrite or canExecute. Any other value throws
            // AssertionError instead of being ignored.
            String p = RT.keyword(null, "read").equals(s.first()) ? "read"
                    : RT.keyword(null, "write").equals(s.first()) ? "write"
                    : RT.keyword(null, "execute").equals(s.first()) ? "execute" : null;
            if (p == null) {
                throw new AssertionError("Assert failed: (empty? (set/difference required-permissions #{:read :execute :write}))");
            }
            // &= keeps the result false once any check fails, but the loop still runs to the end.
            // A nil or empty permission collection yields true.
            ok &= p.equals("read") ? f.canRead() : p.equals("write") ? f.canWrite() : f.canExecute();
        }
        return ok;
    }
}
