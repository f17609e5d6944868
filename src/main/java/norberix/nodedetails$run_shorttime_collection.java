package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Every interval seconds until kill-signal is delivered, collects the shorttime values (JMX and the monitored
 * database) and sends those that changed.
 */
public final class nodedetails$run_shorttime_collection extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "get-shorttime-values");

    public Object invoke(Object jmxWrapper, Object killSignal, Object dynamicEnvironmentComponent,
                         Object monitoredDatabase, Object interval, Object sendNodedetailsFn) {
        return nodedetails$run_realtime_collection.collect(jmxWrapper, killSignal, interval, "shorttime",
                sendNodedetailsFn, new AFunction() {
                    public Object invoke() {
                        return ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent, monitoredDatabase);
                    }
                });
    }
}
