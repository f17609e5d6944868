/*
 * Starts the fixed thread pool that does all node-details work and submits four tasks in order:
 * one full send, then the realtime, shorttime and longtime loops. The three loops share one
 * wrapper-fn, the kill-signal and the send function. The caller owns the returned ExecutorService
 * and must shut it down.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts a pool of nodedetails-threadpool-size daemon threads (at least three, as each collection holds one until
 * killed) that first sends all node details, then runs the realtime, shorttime and longtime collections until
 * kill-signal is delivered. Returns the ExecutorService.
 */
public final class nodedetails$start_pool extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.nodedetails");
    public static final Var const__0 = RT.var("norberix.nodedetails", "send-all-nodedetails");
    public static final Var const__1 = RT.var("norberix.nodedetails", "run-realtime-collection");
    public static final Var const__2 = RT.var("norberix.nodedetails", "run-shorttime-collection");
    public static final Var const__3 = RT.var("norberix.nodedetails", "run-longtime-collection");

    public Object invoke(Object nodedetailsThreadpoolSize, Object realtimeInterval, Object shorttimeInterval,
                         Object longtimeInterval, Object nodedetailsJmxPool, Object dynamicEnvironmentComponent,
                         Object monitoredDatabase, Object agentRpcBroadcastAddress, Object alias,
                         Object sendNodedetailsFn, Object killSignal) {
        AtomicInteger n = new AtomicInteger();
        // The size is parsed from toString and raised to at least 3. For example, "2" gives 3
        // threads, so the full send, realtime and shorttime start at once, and longtime waits
        // until the full send returns.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(3, Integer.parseInt(nodedetailsThreadpoolSize.toString())), r -> {
            // Threads are named nodedetails-1, nodedetails-2 and so on.
            Thread t = new Thread(r, "nodedetails-" + n.incrementAndGet());
            // Daemon threads do not keep the JVM alive at exit.
            t.setDaemon(true);
            return t;
        });
        // The wrapper is read once and shared by the three loops; send-all-nodedetails reads its
        // own from the pool map.
        Object wrapper = RT.get(nodedetailsJmxPool, RT.keyword(null, "wrapper-fn"));
        // Submitted first, so it takes the first thread, and under a size of 3 the longtime loop
        // starts only after it finishes.
        pool.submit(() -> {
            try {
                ((IFn) const__0.getRawRoot()).invoke(nodedetailsJmxPool, dynamicEnvironmentComponent, monitoredDatabase,
                        agentRpcBroadcastAddress, alias, sendNodedetailsFn);
            } catch (Exception e) {
                // A failed full send is only logged; the loops still run and send changes.
                LOG.warn("Could not send all node details", e);
            }
        });
        pool.submit(() -> ((IFn) const__1.getRawRoot()).invoke(wrapper, killSignal, dynamicEnvironmentComponent,
                realtimeInterval, sendNodedetailsFn));
        pool.submit(() -> ((IFn) const__2.getRawRoot()).invoke(wrapper, killSignal, dynamicEnvironmentComponent,
                monitoredDatabase, shorttimeInterval, sendNodedetailsFn));
        // The interval comes before address and alias here, matching run-longtime-collection's
        // parameter order.
        pool.submit(() -> ((IFn) const__3.getRawRoot()).invoke(wrapper, killSignal, longtimeInterval,
                agentRpcBroadcastAddress, alias, sendNodedetailsFn, dynamicEnvironmentComponent));
        return pool;
    }
}
