/*
 * Runs the realtime loop and holds the shared collect loop that the shorttime and longtime loops
 * also use. Each round waits on the kill-signal promise for the interval, then sends changed
 * values through send-values-with-caching inside the JMX wrapper.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IBlockingDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every interval seconds until kill-signal (a promise) is delivered, collects the realtime values under the JMX
 * wrapper and sends those that changed.
 */
public final class nodedetails$run_realtime_collection extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.nodedetails");
    public static final Var const__0 = RT.var("norberix.nodedetails", "get-realtime-values");
    public static final Var const__1 = RT.var("norberix.nodedetails", "send-values-with-caching");

    public Object invoke(Object jmxWrapper, Object killSignal, Object dynamicEnvironmentComponent, Object interval,
                         Object sendNodedetailsFn) {
        return collect(jmxWrapper, killSignal, interval, "realtime", sendNodedetailsFn, new AFunction() {
            public Object invoke() {
                return ((IFn) const__0.getRawRoot()).invoke(dynamicEnvironmentComponent);
            }
        });
    }

    /** The loop of the three collections: wait, collect under the wrapper, send what changed, until killed. */
    static Object collect(Object jmxWrapper, Object killSignal, Object interval, String kind, Object sendFn,
                          IFn values) {
        // The interval is in seconds and may be fractional; "2.5" becomes 2500 ms. It is parsed
        // from toString, so a number or a numeric string both work.
        long ms = (long) (Double.parseDouble(interval.toString()) * 1000);
        // A fresh sentinel tells a timeout apart from a delivered value, even if nil is delivered.
        Object timedOut = new Object();
        try {
            // The first collection happens after one full interval, not at once. The loop stops as
            // soon as the promise is delivered.
            while (((IBlockingDeref) killSignal).deref(ms, timedOut) == timedOut) {
                try {
                    ((IFn) jmxWrapper).invoke(new AFunction() {
                        public Object invoke() {
                            // Throttle true means only props whose value changed since the last
                            // send go out.
                            return ((IFn) const__1.getRawRoot()).invoke(sendFn, values.invoke(), Boolean.TRUE);
                        }
                    });
                } catch (Exception e) {
                    // A failed round is logged and the loop keeps going, so one JMX error does not
                    // stop collection.
                    LOG.warn("Could not collect or send the {} node details", kind, e);
                }
            }
        } catch (Exception interrupted) {
            // Reached when the wait itself throws, for example when shutdownNow interrupts the
            // thread; this ends the loop.
            LOG.debug("The {} node details collection was interrupted", kind);
        }
        return null;
    }
}
