/*
 * An immutable, map-backed lifecycle record. start returns a new instance that also holds the kill
 * atom and the pool, and stop returns one without them, so the caller must keep each returned
 * value for the next call to work. start reads the poll, pool-size and ignore settings from its
 * own fields, and the rest from the system map.
 */
package norberix.metrics.jmx;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.Lifecycle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The record JMXMetricComponent: the metrics settings of the conf. Started, it runs start-pool with the system's
 * jmx pool, monitored database and dynamic environment and the conf's metric_definitions, sending each set of
 * metrics to the monitoring server on /v1/metrics; stopped, it sets the kill signal and shuts the pool down.
 */
public final class JMXMetricComponent implements ILookup, Lifecycle {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");
    public static final String CHANNEL = "/v1/metrics";
    static final Var START_POOL = RT.var("norberix.metrics.jmx", "start-pool");
    static final Var SEND = RT.var("norberix.messaging", "send-message");
    static final Keyword POOL = k("pool"), KILL = k("kill-signal");

    /**
     * Every lookup, including the kill signal and pool kept after start, goes through this map.
     */
    final IPersistentMap fields;

    public JMXMetricComponent(IPersistentMap fields) {
        this.fields = fields;
    }

    static Keyword k(String name) {
        return RT.keyword(null, name);
    }

    public Object valAt(Object key) {
        return fields.valAt(key);
    }

    public Object valAt(Object key, Object notFound) {
        return fields.valAt(key, notFound);
    }

    public Object start(Object system) {
        Object enabled = valAt(k("metrics_enabled"));
        // Only a Boolean false or the string "false" disables collection; a missing or nil setting
        // leaves metrics on.
        if (Boolean.FALSE.equals(enabled) || "false".equals(enabled)) {
            LOG.info("JMX metrics are disabled (metrics_enabled false)");
            return this;
        }
        Object sc = RT.get(system, k("stomp-component"));
        Object dec = RT.get(system, k("dynamic-environment-component"));
        // Looks up the stomp settings in sc on every message, so each send uses the values in that
        // component at call time.
        IFn send = new AFunction() {
            public Object invoke(Object msg) {
                return ((IFn) SEND.getRawRoot()).invoke(RT.get(sc, k("node-stomp-id")), RT.get(sc, k("version")),
                        RT.get(sc, k("stomp-connection")), RT.get(sc, k("stomp-down-fn")), CHANNEL, msg);
            }
        };
        // The pause run after each collection only yields the thread.
        IFn maybePause = new AFunction() {
            public Object invoke() {
                Thread.yield();
                return null;
            }
        };
        // Shared by every collector start-pool schedules; stop sets it to true.
        Atom kill = new Atom(false);
        // The arguments must stay in start-pool's parameter order: poll period, pool size, the
        // three ignore lists, then pause, definitions, send, wrapper, environment, kill signal and
        // database.
        Object pool = ((IFn) START_POOL.getRawRoot()).applyTo(RT.seq(RT.vector(valAt(k("poll_period")),
                valAt(k("jmx_metrics_threadpool_size")), valAt(k("metrics_ignored_keyspaces")),
                valAt(k("metrics_ignored_column_families")), valAt(k("metrics_ignored_solr_cores")), maybePause,
                RT.get(RT.get(dec, k("location-conf")), k("metric_definitions")), send,
                RT.get(RT.get(system, k("operations-jmx-pool")), k("wrapper-fn")), dec, kill,
                RT.get(system, k("monitored-database")))));
        LOG.info("JMX metrics started: every {} s", valAt(k("poll_period")));
        return new JMXMetricComponent(fields.assoc(KILL, kill).assoc(POOL, pool));
    }

    public Object stop() {
        Object kill = valAt(KILL);
        // The kill signal is set before shutdownNow, so a run that still starts sees it and throws
        // instead of collecting.
        if (kill != null) ((Atom) kill).reset(true);
        ExecutorService pool = (ExecutorService) valAt(POOL);
        if (pool != null) {
            pool.shutdownNow();
            try {
                // Waits at most five seconds and moves on even if threads are still running. An
                // interrupt is re-asserted rather than swallowed.
                pool.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            LOG.info("JMX metrics stopped");
        }
        // Dropping both keys lets a later start build a fresh pool and signal.
        return new JMXMetricComponent(fields.without(KILL).without(POOL));
    }

    public String toString() {
        return "#norberix.metrics.jmx.JMXMetricComponent" + fields;
    }
}
