/*
 * Collects the realtime, shorttime and longtime values in one go inside the JMX pool's wrapper-fn,
 * merges them and sends every prop unthrottled. start-pool runs it once, before the loops take
 * over.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Collects the realtime, shorttime and longtime values afresh under the pool's wrapper-fn and sends them all. */
public final class nodedetails$send_all_nodedetails extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "get-realtime-values");
    public static final Var const__1 = RT.var("norberix.nodedetails", "get-shorttime-values");
    public static final Var const__2 = RT.var("norberix.nodedetails", "get-longtime-values");
    public static final Var const__3 = RT.var("norberix.nodedetails", "send-values-with-caching");
    public static final Var const__4 = RT.var("clojure.core", "merge");

    public Object invoke(Object jmxPool, Object dynamicEnvironmentComponent, Object monitoredDatabase,
                         Object agentRpcBroadcastAddress, Object alias, Object sendNodedetailsFn) {
        // The wrapper-fn comes from the pool map; it runs the body with a JMX connection bound.
        IFn wrapperFn = (IFn) RT.get(jmxPool, RT.keyword(null, "wrapper-fn"));
        return wrapperFn.invoke(new AFunction() {
            public Object invoke() {
                // merge lets later maps win on duplicate keys, so longtime values override
                // shorttime ones, which override realtime ones.
                Object all = ((IFn) const__4.getRawRoot()).invoke(
                        ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent),
                        ((IFn) const__1.getRawRoot()).invoke(dynamicEnvironmentComponent, monitoredDatabase),
                        ((IFn) const__2.getRawRoot()).invoke(alias, agentRpcBroadcastAddress, dynamicEnvironmentComponent));
                // Throttle false sends every prop whatever the cache holds, and the cache is still
                // refreshed with the sent values.
                return ((IFn) const__3.getRawRoot()).invoke(sendNodedetailsFn, all, Boolean.FALSE);
            }
        });
    }
}
