package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Puts a pong received from the monitoring server on the pong channel. */
public final class messaging$handle_pong extends AFunction {
    public static final Var const__0 = RT.var("clojure.core.async", "offer!");

    public Object invoke(Object pongAsyncChannel, Object msg) {
        return ((IFn) const__0.getRawRoot()).invoke(pongAsyncChannel, msg);
    }
}
