package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The block devices' report of `blockdev --report` (read-ahead, sector and block sizes), or its error as text. */
public final class support$get_blockdev_report extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "safe-sh");

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(RT.vector("blockdev", "--report"));
    }
}
