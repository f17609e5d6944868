/*
 * Checks one candidate File through exists? and then permissions-ok?, returning the same File or
 * throwing an ex-info that carries the path.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/** Returns the file when it exists with the permissions; throws ex-info as get-file does otherwise. */
public final class utils$validate_file extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "exists?");
    public static final Var const__1 = RT.var("norberix.environment.utils", "permissions-ok?");

    public Object invoke(Object candidateFile, Object perms) {
        File f = (File) candidateFile;
        // Existence is checked first, so a missing file reports only :file and never reaches the
        // permission check.
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(f))) {
            throw new ExceptionInfo("File " + f + " does not exist", RT.map(RT.keyword(null, "file"), f.getPath()));
        }
        // The error data includes the permissions exactly as requested. An AssertionError from an
        // unknown permission keyword passes through unchanged.
        if (!RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(f, perms))) {
            throw new ExceptionInfo("File " + f + " lacks the permissions " + perms,
                    RT.map(RT.keyword(null, "file"), f.getPath(), RT.keyword(null, "permissions"), perms));
        }
        return f;
    }
}
