/*
 * Lifecycle component for node details. start resolves the broadcast address and the details
 * channel, builds a send function over the STOMP component, and starts the pool with a new
 * kill-signal promise. It returns a copy that holds the promise and the pool. stop delivers the
 * promise and then shuts the pool down.
 */
package norberix.nodedetails;

import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.Lifecycle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The node-details component: on start it sends all node details to the monitoring server on the details channel,
 * then keeps sending the realtime, shorttime and longtime values that changed, from a pool of threads.
 */
public final class NodeDetailsComponent implements ILookup, Lifecycle {
    private static final Var START_POOL = RT.var("norberix.nodedetails", "start-pool");
    private static final Var SEND_MESSAGE = RT.var("norberix.messaging", "send-message");
    private static final Var DETAILS_CHANNEL = RT.var("norberix.messaging", "details-channel");
    private static final Var PROMISE = RT.var("clojure.core", "promise");
    private static final Keyword KILL = RT.keyword(null, "kill-signal");
    private static final Keyword POOL = RT.keyword(null, "pool");

    /**
     * Holds the configuration and, after start, :kill-signal and :pool. It is never mutated; start
     * and stop return new instances.
     */
    private final IPersistentMap fields;

    public NodeDetailsComponent(IPersistentMap fields) {
        this.fields = fields;
    }

    /**
     * ILookup lets keyword and map lookups read straight from fields.
     */
    public Object valAt(Object key) {
        return fields.valAt(key);
    }

    public Object valAt(Object key, Object notFound) {
        return fields.valAt(key, notFound);
    }

    private static Object get(Object map, String k) {
        return RT.get(map, RT.keyword(null, k));
    }

    /**
     * Reads its dependencies by name from the system map; a missing one reaches start-pool as nil.
     */
    public Object start(Object system) {
        Object dec = get(system, "dynamic-environment-component");
        Object sc = get(system, "stomp-component");
        Object conf = get(dec, "location-conf"), address = get(conf, "agent_rpc_broadcast_address");
        // Falls back to agent_rpc_interface when no broadcast address is configured. The chosen
        // address names the channel and is also sent as the node's address.
        if (address == null) address = get(conf, "agent_rpc_interface");
        Object channel = ((IFn) DETAILS_CHANNEL.getRawRoot()).invoke(address);
        IFn sendFn = new clojure.lang.AFunction() {
            public Object invoke(Object msg) {
                // The STOMP fields are read on every send, not once at start.
                return ((IFn) SEND_MESSAGE.getRawRoot()).invoke(get(sc, "node-stomp-id"), get(sc, "version"),
                        get(sc, "stomp-connection"), get(sc, "stomp-down-fn"), channel, msg);
            }
        };
        // One promise is shared by all three loops, so a single delivery stops them all.
        Object kill = ((IFn) PROMISE.getRawRoot()).invoke();
        Object pool = ((IFn) START_POOL.getRawRoot()).invoke(
                get(fields, "nodedetails_threadpool_size"), get(fields, "realtime_interval"),
                get(fields, "shorttime_interval"), get(fields, "longtime_interval"), get(system, "operations-jmx-pool"),
                dec, get(system, "monitored-database"), address, get(fields, "alias"), sendFn, kill);
        // The original instance keeps neither the promise nor the pool, so stop must be called on
        // the returned copy.
        return new NodeDetailsComponent(fields.assoc(KILL, kill).assoc(POOL, pool));
    }

    public Object stop() {
        Object kill = fields.valAt(KILL);
        // Delivering any value ends each loop at its next wait.
        if (kill != null) ((IFn) kill).invoke(Boolean.TRUE);
        ExecutorService pool = (ExecutorService) fields.valAt(POOL);
        if (pool != null) {
            pool.shutdown();
            try {
                // Waits up to 10 seconds for the loops to finish, then interrupts whatever is
                // still running.
                if (!pool.awaitTermination(10, TimeUnit.SECONDS)) pool.shutdownNow();
            } catch (InterruptedException e) {
                pool.shutdownNow();
                // Restores the interrupt flag so the caller still sees the interruption.
                Thread.currentThread().interrupt();
            }
        }
        // Drops both keys, so stopping the result again finds nothing and does nothing.
        return new NodeDetailsComponent(fields.without(KILL).without(POOL));
    }
}
