/*
 * Lists only the regular files directly inside the directory get-insights-dir gives, sorted by
 * path.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.Arrays;

/** The files of the insights directory, by name; empty when it has none. */
public final class support$insights_files extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "get-insights-dir");

    public Object invoke(Object dec, Object wrapperFn) {
        // Subdirectories are skipped; listFiles returns null when the dir is missing or
        // unreadable, which is turned into an empty vector below.
        File[] files = ((File) ((IFn) const__0.getRawRoot()).invoke(dec, wrapperFn)).listFiles(File::isFile);
        if (files == null) return PersistentVector.EMPTY;
        Arrays.sort(files);
        return PersistentVector.create((Object[]) files);
    }
}
