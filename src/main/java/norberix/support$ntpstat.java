package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The output of ntpstat (the clock's synchronisation), or its error as text. */
public final class support$ntpstat extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "safe-sh");

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(RT.vector("ntpstat"));
    }
}
