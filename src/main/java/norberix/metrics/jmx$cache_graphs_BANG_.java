/*
 * Refreshes the graph lists in the shared metrics-cache atom. The session is taken from the
 * monitored database map. Each list comes from calling one of the two wrapper vars with that
 * session and dropping names found in ignoredKeyspaces. Both lists are written in a single swap,
 * so readers see them change together.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches the node's classic graphs (DSE) and native graphs (DSE 6.8 and later) in metrics-cache, leaving out the
 * ignored keyspaces. Without a DSE version (Cassandra) or when the graphs can't be listed both lists are empty.
 */
public final class jmx$cache_graphs_BANG_ extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "allClassicGraphs-wrapper");
    public static final Var const__1 = RT.var("norberix.metrics.jmx", "allNativeGraphs-wrapper");
    public static final Keyword const__2 = RT.keyword(null, "session");
    public static final Keyword const__3 = RT.keyword(null, "classic-graphs");
    public static final Keyword const__4 = RT.keyword(null, "native-graphs");
    public static final Var const__5 = RT.var("clojure.core", "assoc");

    public Object invoke(Object dseVersion, Object ignoredKeyspaces, Object metricsCache, Object monitoredDatabase) {
        Object session = RT.get(monitoredDatabase, const__2);
        // If either the version or the session is nil, both listings are skipped and both lists
        // stay empty vectors.
        boolean dse = dseVersion != null && session != null;
        Object classic = dse ? graphs(const__0, session, ignoredKeyspaces) : PersistentVector.EMPTY;
        // For example, "6.8.1" gives major 6 and minor 8, so the check passes; "6.7.9" fails;
        // "7.0" passes because its major is above 6.
        Object nat = dse && atLeast68(dseVersion.toString()) ? graphs(const__1, session, ignoredKeyspaces) : PersistentVector.EMPTY;
        // Acts as (assoc cache :classic-graphs classic :native-graphs nat) in one atomic swap,
        // leaving the cache's other keys as they were.
        return ((Atom) metricsCache).swap((IFn) const__5.getRawRoot(), const__3, classic, RT.list(const__4, nat));
    }

    static boolean atLeast68(String version) {
        String[] p = version.split("\\.");
        // The major part drops every non-digit, so "v6" reads as 6. The minor part keeps only its
        // leading digits, so "8-beta" reads as 8. A version with no dot gets minor 0.
        int major = Integer.parseInt(p[0].replaceAll("\\D", ""));
        int minor = p.length > 1 ? Integer.parseInt(p[1].replaceAll("\\D.*", "")) : 0;
        return major > 6 || (major == 6 && minor >= 8);
    }

    static Object graphs(Var wrapper, Object session, Object ignoredKeyspaces) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        try {
            for (Object g : (Iterable<?>) ((IFn) wrapper.getRawRoot()).invoke(session)) {
                // A name listed in ignoredKeyspaces is left out of the result.
                if (!jmx$update_cached_resources.contains(ignoredKeyspaces, g)) out = out.conj(g);
            }
        } catch (Exception e) {
            LOG.warn("Could not list graphs with {}: {}", wrapper.sym, e.toString());
        }
        return out.persistent();
    }
}
