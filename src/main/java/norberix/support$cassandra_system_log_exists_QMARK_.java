/*
 * Reports true only when get-file returns a non-nil file for :system.log under the given dynamic
 * environment; any exception from the lookup yields false instead of propagating.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Whether the node's system.log can be found and read. */
public final class support$cassandra_system_log_exists_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-file");

    public Object invoke(Object dec) {
        try {
            return ((IFn) const__0.getRawRoot()).invoke(dec, RT.keyword(null, "system.log")) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
