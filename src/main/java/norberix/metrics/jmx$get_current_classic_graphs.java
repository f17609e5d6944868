/*
 * Looks up :classic-graphs in the current metrics-cache value. cache-graphs! stores an empty
 * vector there when it has no DSE version or session.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The classic graph names last cached in metrics-cache. */
public final class jmx$get_current_classic_graphs extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "metrics-cache");
    public static final Keyword const__1 = RT.keyword(null, "classic-graphs");

    public Object invoke() {
        return RT.get(((IDeref) const__0.getRawRoot()).deref(), const__1);
    }
}
