/*
 * Finds the mount point of the file system that holds a directory. The lookup runs through
 * safe-lookup, so any failure is logged with the directory type and "partition" and yields nil.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The mount point of the partition that holds dir, or nil (logged) when it can't be found. */
public final class nodedetails$get_partition extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "safe-lookup");

    public Object invoke(Object dir, Object dirType) {
        return ((IFn) const__0.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object d) {
                try {
                    FileStore store = Files.getFileStore(Paths.get(d.toString()));
                    String s = store.toString(), suffix = " (" + store.name() + ")";
                    // Strips the trailing " (name)" from the FileStore's string form. For example,
                    // "/data (/dev/sda1)" with name "/dev/sda1" becomes "/data". A string without
                    // that suffix is returned whole.
                    return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
                } catch (java.io.IOException e) {
                    // The IOException is rethrown unchecked so that safe-lookup's catch sees it.
                    throw clojure.lang.Util.sneakyThrow(e);
                }
            }
        }, dir, dirType, "partition");
    }
}
