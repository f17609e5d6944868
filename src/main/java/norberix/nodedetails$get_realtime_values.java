/*
 * Combines get-live-info-details with the thread-pool stats under :tpstats. The dse-version
 * setting is read from the dynamic environment and passed to get-tp-stats.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** The values that change from second to second: the live info numbers and the thread pools. */
public final class nodedetails$get_realtime_values extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "get-live-info-details");
    public static final Var const__1 = RT.var("norberix.nodedetails", "get-tp-stats");
    public static final Var const__2 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent) {
        Object dseVersion = ((IFn) const__2.getRawRoot()).invoke(dynamicEnvironmentComponent,
                RT.vector(RT.keyword(null, "dse-version")));
        // The cast requires get-live-info-details to return a persistent map. :tpstats is added
        // last, so it would replace any same-named key.
        return ((IPersistentMap) ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent))
                .assoc(RT.keyword(null, "tpstats"), ((IFn) const__1.getRawRoot()).invoke(dseVersion));
    }
}
