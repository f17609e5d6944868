package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The address the agent connects to the node at: the first of :hosts in location-conf, else the node's rpc address. */
public final class utils$get_c_STAR__connection_address extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent) {
        Object host = RT.first(RT.get(RT.get(dynamicEnvironmentComponent, RT.keyword(null, "location-conf")), RT.keyword(null, "hosts")));
        return host != null ? host
                : ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "rpc-address")));
    }
}
