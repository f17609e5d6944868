package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The node's host id, as read from the node into the dynamic environment. */
public final class utils$host_id extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent) {
        return ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "host-id")));
    }
}
