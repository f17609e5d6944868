package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The output of ntptime (the clock's synchronisation), or its error as text. */
public final class support$ntptime extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "safe-sh");

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(RT.vector("ntptime"));
    }
}
