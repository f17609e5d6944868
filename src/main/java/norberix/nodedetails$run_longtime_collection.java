/*
 * Runs the longtime loop by handing run-realtime-collection's shared collect loop a function that
 * calls get-longtime-values with the alias, address and environment.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Every interval seconds until kill-signal is delivered, collects the longtime values and sends those that changed. */
public final class nodedetails$run_longtime_collection extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "get-longtime-values");

    public Object invoke(Object jmxWrapper, Object killSignal, Object interval, Object agentRpcBroadcastAddress,
                         Object alias, Object sendNodedetailsFn, Object dynamicEnvironmentComponent) {
        // The interval here is the third parameter, unlike the realtime and shorttime entry
        // points, and callers must match this order.
        return nodedetails$run_realtime_collection.collect(jmxWrapper, killSignal, interval, "longtime",
                sendNodedetailsFn, new AFunction() {
                    public Object invoke() {
                        // The var is fetched on each tick, so every round collects fresh values.
                        return ((IFn) const__0.getRawRoot()).invoke(alias, agentRpcBroadcastAddress,
                                dynamicEnvironmentComponent);
                    }
                });
    }
}
