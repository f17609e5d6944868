package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The name of the DSE defaults file: dse, or dse-NAME on a dense node. */
public final class utils$dse_defaults_name extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent) {
        Object dense = ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "dense-node-name")));
        return dense == null ? "dse" : "dse-" + dense;
    }
}
