package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * Gets the size of needed for doing diagnostic files, or errors if there's not enough space: the insights files'
 * size, checked against the usable space of the temporary directory where the tarball is made.
 */
public final class support$insights_file_size extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "insights-files");
    public static final Var const__1 = RT.var("norberix.support", "check-if-space-available");

    public Object invoke(Object dec, Object wrapperFn) {
        long size = 0;
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(dec, wrapperFn)); s != null; s = s.next()) {
            size += ((File) s.first()).length();
        }
        ((IFn) const__1.getRawRoot()).invoke(new File(System.getProperty("java.io.tmpdir")).getUsableSpace(), size);
        return size;
    }
}
