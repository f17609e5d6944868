package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The agent's own log (agent.log), or nil when it can't be found or read. */
public final class support$get_agent_log_if_exists extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-file");

    public Object invoke(Object dec) {
        try {
            return ((IFn) const__0.getRawRoot()).invoke(dec, RT.keyword(null, "agent.log"));
        } catch (Exception e) {
            return null;
        }
    }
}
