/*
 * Reads the facts held under :dynamic-env, passes them with location-conf as keyword args to
 * all-config-paths, and returns the entry for the requested file type.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The config dirs of a file type for this node's install, from the facts of the dynamic environment. */
public final class utils$config_path_for_type extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "all-config-paths");

    public Object invoke(Object dynEnv, Object fileType) {
        // The :dynamic-env value must be derefable. Dereferencing it on every call picks up the
        // latest facts.
        Object env = ((IDeref) RT.get(dynEnv, RT.keyword(null, "dynamic-env"))).deref();
        Object paths = ((IFn) const__0.getRawRoot()).applyTo(RT.seq(RT.vector(
                RT.keyword(null, "location-conf"), RT.get(dynEnv, RT.keyword(null, "location-conf")),
                RT.keyword(null, "is-dse"), RT.get(env, RT.keyword(null, "is-dse")),
                RT.keyword(null, "is-package"), RT.get(env, RT.keyword(null, "is-package")),
                RT.keyword(null, "install-location"), RT.get(env, RT.keyword(null, "install-location")),
                RT.keyword(null, "dense-node-name"), RT.get(env, RT.keyword(null, "dense-node-name")))));
        // fileType must be a keyword, or the cast throws; a type with no entry gives nil.
        return RT.get(paths, (Keyword) fileType);
    }
}
