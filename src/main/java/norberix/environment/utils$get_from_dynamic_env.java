/*
 * Reads a nested value with get-in from the dereferenced :dynamic-env of a component, so a path
 * like [:is-dse] indexes the current snapshot of the node's facts.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-in @dynamic-env ks): a fact of the node kept in the dynamic-environment-component. */
public final class utils$get_from_dynamic_env extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "get-in");
    public static final Keyword const__1 = RT.keyword(null, "dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent, Object ks) {
        // A component without :dynamic-env yields nil, and get-in on nil returns nil for any path.
        // A non-nil value must implement IDeref.
        Object env = RT.get(dynamicEnvironmentComponent, const__1);
        return ((IFn) const__0.getRawRoot()).invoke(env == null ? null : ((IDeref) env).deref(), ks);
    }
}
