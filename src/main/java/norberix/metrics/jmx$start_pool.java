/*
 * Builds the daemon pool, reads the DSE version from the dynamic environment, and wraps the send
 * function once with metric-send-with-time. It loads the resource cache synchronously before
 * scheduling anything. Every collector, including the cache refresh, goes through
 * conf-safe-schedule-collector with the same pool size, counter atom, pool, kill signal, period
 * and pause function. A group absent from metric-definition, or empty, gets no collector. The
 * table, sai and solr groups share cf-metric-helper and differ only in the function that lists
 * their current targets.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the metric collection: a pool of jmx-metrics-threadpool-size daemon threads, the resource cache read now
 * and refreshed each poll period, and one collector per non-empty group of metric-definition (:node, :table, :sai,
 * :solr, :datacenter, :tiered, :graph), each sending through metric-send-with-time. Returns the pool.
 */
public final class jmx$start_pool extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");
    static final String NS = "norberix.metrics.jmx";
    public static final Var UPDATE = RT.var(NS, "update-cached-resources");
    public static final Var SCHEDULE = RT.var(NS, "conf-safe-schedule-collector");
    public static final Var SEND_WITH_TIME = RT.var(NS, "metric-send-with-time");
    public static final Var GENERIC = RT.var(NS, "generic-metric-helper");
    public static final Var CF = RT.var(NS, "cf-metric-helper");
    public static final Var DC = RT.var(NS, "datacenter-metric-helper");
    public static final Var TIER = RT.var(NS, "tier-metric-helper");
    public static final Var CF_LIST = RT.var(NS, "get-current-cf-list");
    public static final Var SAI_TABLES = RT.var(NS, "get-current-sai-tables");
    public static final Var SOLR_CORES = RT.var(NS, "get-current-solr-cores");
    public static final Var SOURCE_DCS = RT.var(NS, "get-current-source-dcs-list");
    public static final Var CLASSIC_GRAPHS = RT.var(NS, "get-current-classic-graphs");
    public static final Var NATIVE_GRAPHS = RT.var(NS, "get-current-native-graphs");
    public static final Var DYN_ENV = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    /**
     * Static, so thread numbers keep rising across every pool this class creates in the JVM,
     * including pools made after a restart.
     */
    static final AtomicInteger THREADS = new AtomicInteger();

    static Keyword k(String name) {
        return RT.keyword(null, name);
    }

    public Object invoke(Object pollPeriod, Object jmxMetricsThreadpoolSize, Object ignoredKeyspaces, Object ignoredCfs,
                         Object ignoredCores, Object maybePause, Object metricDefinition, Object metricSendFn, Object wrapperFn,
                         Object dynamicEnvironmentComponent, Object killSignal, Object monitoredDatabase) {
        // Threads are daemons, so a pool left running does not keep the JVM alive; the core size
        // comes straight from jmx-metrics-threadpool-size.
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(((Number) jmxMetricsThreadpoolSize).intValue(), r -> {
            Thread t = new Thread(r, "jmx-metrics-" + THREADS.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        Object dseVersion = ((IFn) DYN_ENV.getRawRoot()).invoke(dynamicEnvironmentComponent, PersistentVector.create(k("dse-version")));
        // metric-send-with-time is called once here and returns the function each collector uses
        // to send.
        IFn send = (IFn) ((IFn) SEND_WITH_TIME.getRawRoot()).invoke(metricSendFn);
        // One counter atom, starting at 0, is handed to every schedule call below.
        Atom count = new Atom(0L);
        IFn schedule = (IFn) SCHEDULE.getRawRoot();
        IFn refresh = new AFunction() {
            public Object invoke() {
                return ((IFn) UPDATE.getRawRoot()).invoke(wrapperFn, ignoredKeyspaces, ignoredCfs, ignoredCores, dseVersion, monitoredDatabase);
            }
        };
        // A failed first read is only logged, so start goes on; the "resources" collector
        // scheduled next retries it every poll period.
        try {
            refresh.invoke();
        } catch (Exception e) {
            LOG.warn("Could not read the node's tables over JMX yet: {}", e.toString());
        }
        Object size = jmxMetricsThreadpoolSize;
        schedule.invoke(size, count, "resources", pool, killSignal, pollPeriod, maybePause, refresh);
        Object node = RT.get(metricDefinition, k("node"));
        // RT.seq is null for nil or an empty collection, which is what skips a group. Node metrics
        // are sent under the string key "node", not a keyword.
        if (RT.seq(node) != null) schedule.invoke(size, count, "node", pool, killSignal, pollPeriod, maybePause, new AFunction() {
            public Object invoke() {
                return send.invoke(RT.map("node", ((IFn) GENERIC.getRawRoot()).invoke(wrapperFn, node)));
            }
        });
        IFn cores = new AFunction() {
            public Object invoke() {
                ITransientCollection out = PersistentVector.EMPTY.asTransient();
                for (Object s = RT.seq(((IFn) SOLR_CORES.getRawRoot()).invoke()); s != null; s = RT.next(s)) {
                    // Splits each core name at its first dot only: "ks.tbl" gives ["ks" "tbl"],
                    // "ks.tbl.x" gives ["ks" "tbl.x"], and "ks" gives ["ks" nil].
                    String[] p = RT.first(s).toString().split("\\.", 2);
                    out = out.conj(PersistentVector.create(p[0], p.length > 1 ? p[1] : null));
                }
                return out.persistent();
            }
        };
        // The second entry is a Var for table and sai but the local cores function for solr; both
        // are IFn, so cf-metric-helper can call either.
        Object[][] perTable = {{"table", CF_LIST}, {"sai", SAI_TABLES}, {"solr", cores}};
        for (Object[] g : perTable) {
            Object metrics = RT.get(metricDefinition, k((String) g[0]));
            // Each anonymous function captures its own g and metrics from this iteration, so the
            // three collectors do not share a group.
            if (RT.seq(metrics) != null) schedule.invoke(size, count, g[0], pool, killSignal, pollPeriod, maybePause, new AFunction() {
                public Object invoke() {
                    return ((IFn) CF.getRawRoot()).invoke(wrapperFn, pollPeriod, g[1], metrics, send, killSignal);
                }
            });
        }
        Object dc = RT.get(metricDefinition, k("datacenter"));
        if (RT.seq(dc) != null) schedule.invoke(size, count, "datacenter", pool, killSignal, pollPeriod, maybePause, new AFunction() {
            public Object invoke() {
                // The Var itself is passed, not its value, so the helper reads the current
                // datacenter list each time it calls it.
                return ((IFn) DC.getRawRoot()).invoke(wrapperFn, SOURCE_DCS, dc, send);
            }
        });
        Object tiered = RT.get(metricDefinition, k("tiered"));
        if (RT.seq(tiered) != null) schedule.invoke(size, count, "tiered", pool, killSignal, pollPeriod, maybePause, new AFunction() {
            public Object invoke() {
                return ((IFn) TIER.getRawRoot()).invoke(wrapperFn, tiered, send);
            }
        });
        Object graph = RT.get(metricDefinition, k("graph"));
        if (RT.seq(graph) != null) schedule.invoke(size, count, "graph", pool, killSignal, pollPeriod, maybePause, new AFunction() {
            public Object invoke() {
                ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
                for (Var v : new Var[]{CLASSIC_GRAPHS, NATIVE_GRAPHS}) {
                    // Results are keyed by graph name. A name present in both lists keeps the
                    // native result, because native graphs are read second and overwrite.
                    for (Object s = RT.seq(((IFn) v.getRawRoot()).invoke()); s != null; s = RT.next(s)) {
                        out = out.assoc(RT.first(s), ((IFn) GENERIC.getRawRoot()).invoke(wrapperFn, graph, RT.map(k("graph"), RT.first(s))));
                    }
                }
                Object m = out.persistent();
                // Nothing is sent when no graph produced metrics.
                return RT.count(m) == 0 ? null : send.invoke(m);
            }
        });
        // The pool is returned so the caller can shut down every collector at once.
        return pool;
    }
}
