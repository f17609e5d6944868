package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * Gets the size of needed for doing diagnostic files, or errors if there's not enough space: the included files'
 * size, checked against the usable space of the temporary directory where the tarball is made.
 */
public final class support$diagnostic_file_size extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "size-of-diagnostic-files");
    public static final Var const__1 = RT.var("norberix.support", "included-files");
    public static final Var const__2 = RT.var("norberix.support", "check-if-space-available");

    public Object invoke(Object dec, Object monitoredDatabase, Object wrapperFn) {
        Object size = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(dec, monitoredDatabase, wrapperFn));
        ((IFn) const__2.getRawRoot()).invoke(new File(System.getProperty("java.io.tmpdir")).getUsableSpace(), size);
        return size;
    }
}
