/*
 * Runs every JMX read inside a single call of wrapperFn and merges the four-key result into the
 * metrics-cache atom. It then calls cache-graphs! with that atom and returns its value afterwards.
 * The static helpers names, pairs, keep and contains are shared with the source-list functions,
 * which likewise need a bound JMX connection.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import javax.management.ObjectName;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the node's tables, SAI tables, Solr cores and latency datacenters over JMX and its graphs over CQL, and
 * keeps them in metrics-cache, leaving out the ignored keyspaces, tables ("ks.table") and cores. Returns the cache.
 */
public final class jmx$update_cached_resources extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "metrics-cache");
    public static final Var const__1 = RT.var("clojure.java.jmx", "mbean-names");
    public static final Var const__2 = RT.var("norberix.metrics.jmx", "source-sai-list-jmx");
    public static final Var const__3 = RT.var("norberix.metrics.jmx", "source-datacenter-list-jmx");
    public static final Var const__4 = RT.var("norberix.metrics.jmx", "cache-graphs!");
    public static final Var const__5 = RT.var("clojure.core", "merge");
    public static final Keyword CF_LIST = RT.keyword(null, "cf-list");
    public static final Keyword SAI = RT.keyword(null, "sai-tables");
    public static final Keyword CORES = RT.keyword(null, "solr-cores");
    public static final Keyword DCS = RT.keyword(null, "source-dcs");
    static final String TABLES = "org.apache.cassandra.db:type=Tables,keyspace=*,table=*";
    static final String CORES_PATTERN = "com.datastax.bdp:type=search,*";

    public Object invoke(Object wrapperFn, Object ignoredKeyspaces, Object ignoredCfs, Object ignoredCores,
                         Object dseVersion, Object monitoredDatabase) {
        Atom cache = (Atom) const__0.getRawRoot();
        Object found = ((IFn) wrapperFn).invoke(new AFunction() {
            public Object invoke() {
                // Tables are filtered both by keyspace and by the "ks.table" form of their name.
                Object cfs = keep(pairs(TABLES, "table"), ignoredKeyspaces, ignoredCfs);
                Object sai = keep(((IFn) const__2.getRawRoot()).invoke(), ignoredKeyspaces, ignoredCfs);
                Set<Object> cores = new LinkedHashSet<>();
                for (ObjectName n : names(CORES_PATTERN)) {
                    String core = n.getKeyProperty("index");
                    // A core such as "ks1.t" is dropped when it is listed in ignoredCores, or when
                    // its part before the first dot is an ignored keyspace. The LinkedHashSet
                    // removes duplicate index names while keeping the sorted order.
                    if (core != null && !contains(ignoredCores, core) && !contains(ignoredKeyspaces, core.split("\\.")[0])) cores.add(core);
                }
                return RT.map(CF_LIST, cfs, SAI, sai, CORES, PersistentVector.create(cores), DCS, ((IFn) const__3.getRawRoot()).invoke());
            }
        });
        // merge replaces only the four keys read here, atomically. Any other keys in the cache,
        // such as those cache-graphs! stores, stay as they are.
        cache.swap((IFn) const__5.getRawRoot(), found);
        ((IFn) const__4.getRawRoot()).invoke(dseVersion, ignoredKeyspaces, cache, monitoredDatabase);
        // Dereferenced after cache-graphs!, so the returned map includes whatever it stored.
        return cache.deref();
    }

    /** The ObjectNames matching a pattern on the bound connection, sorted; call inside a jmx pool's wrapper-fn. */
    static List<ObjectName> names(String pattern) {
        // Copied into a mutable list so it can be sorted in ObjectName's natural order, which
        // gives each refresh a stable order.
        List<ObjectName> out = new ArrayList<>((Collection<ObjectName>) ((IFn) const__1.getRawRoot()).invoke(pattern));
        out.sort(null);
        return out;
    }

    /** The distinct [keyspace table] pairs named by the keyspace and the given table property of matching MBeans. */
    static Object pairs(String pattern, String tableProperty) {
        Set<Object> out = new LinkedHashSet<>();
        // Equal vectors collapse in the set, so many MBeans of one table (for example several
        // indexes) yield one pair.
        for (ObjectName n : names(pattern)) out.add(PersistentVector.create(n.getKeyProperty("keyspace"), n.getKeyProperty(tableProperty)));
        return PersistentVector.create(out);
    }

    static Object keep(Object pairs, Object ignoredKeyspaces, Object ignoredCfs) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // A nil pairs value is treated as an empty vector.
        for (Object p : (Iterable<?>) (pairs == null ? PersistentVector.EMPTY : pairs)) {
            Object ks = RT.nth(p, 0), cf = RT.nth(p, 1);
            // For pair ["ks" "t"], the ignored-table check looks for "ks.t".
            if (!contains(ignoredKeyspaces, ks) && !contains(ignoredCfs, ks + "." + cf)) out = out.conj(p);
        }
        return out.persistent();
    }

    /** Whether a conf list (nil, or strings or keywords) holds the name. */
    static boolean contains(Object list, Object name) {
        for (Object x = RT.seq(list); x != null; x = RT.next(x)) {
            Object o = RT.first(x);
            // Keywords compare by name and everything else by its string form, so :system in a
            // conf list matches "system".
            if (Util.equiv(o instanceof Keyword ? ((Keyword) o).getName() : String.valueOf(o), String.valueOf(name))) return true;
        }
        return false;
    }
}
