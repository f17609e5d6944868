/*
 * For an :absolute type, checks that the name is an absolute path and returns it alone. Otherwise
 * it asks candidate-paths for dirs and builds a dir/filename File for each one, in the same order.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/** The files a file of that type and name may be; an :absolute type takes its name as an absolute path. */
public final class utils$candidate_files extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "candidate-paths");

    public Object invoke(Object dynamicEnvironmentComponent, Object fileType, Object filename) {
        // A relative name with :absolute throws IllegalArgumentException and is never searched for
        // in the dirs.
        if (RT.keyword(null, "absolute").equals(fileType)) {
            File f = new File(String.valueOf(filename));
            if (!f.isAbsolute()) {
                throw new IllegalArgumentException("Expected an absolute path for " + filename);
            }
            return RT.vector(f);
        }
        PersistentVector files = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent, fileType, filename)); s != null; s = s.next()) {
            // cons on a vector appends, so the override dir stays first. Dirs /etc/x and
            // /opt/x/conf with a.yaml give /etc/x/a.yaml, then /opt/x/conf/a.yaml.
            files = files.cons(new File(s.first().toString(), filename.toString()));
        }
        return files;
    }
}
