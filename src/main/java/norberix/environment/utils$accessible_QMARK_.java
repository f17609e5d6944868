package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** An existing file with the permissions, or, when a missing file is ok, a file whose directory exists. */
public final class utils$accessible_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "exists?");
    public static final Var const__1 = RT.var("norberix.environment.utils", "permissions-ok?");
    public static final Var const__2 = RT.var("norberix.environment.utils", "parents-exist?");

    public Object invoke(Object okIfMissing, Object requiredPermissions, Object file) {
        if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(file))) {
            return ((IFn) const__1.getRawRoot()).invoke(file, requiredPermissions);
        }
        return RT.booleanCast(okIfMissing) && RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(file));
    }
}
