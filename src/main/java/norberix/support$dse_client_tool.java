package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Runs `dse client-tool` with the command (e.g. "cassandra partitioner"); returns its output. */
public final class support$dse_client_tool extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "safe-sh");

    public Object invoke(Object dec, Object cmd) {
        return ((IFn) const__0.getRawRoot()).invoke(
                support$nodetool.command(support$dsetool.binary(dec, "dse"), null, "client-tool", cmd));
    }
}
