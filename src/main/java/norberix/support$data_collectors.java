package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Host;
import com.datastax.driver.core.Metadata;
import com.datastax.driver.core.Session;

import java.util.HashSet;
import java.util.Set;

/**
 * The nested map of paths in the diagnostic tarball to no-arg functions whose output is written there: nodetool,
 * dsetool and DSE client-tool commands, the driver's metadata and schema (and the storage cluster's, when it is
 * another cluster), the Solr cores' index sizes (JMX), the SSTable formats, the OS's block devices and clock, the agent's heap and process limits.
 */
public final class support$data_collectors extends AFunction {
    public static final String[] NODETOOL = {"status", "info", "tpstats", "tablestats", "compactionstats",
            "describecluster", "netstats", "gossipinfo", "ring", "version"};
    public static final String[] DSETOOL = {"status", "ring"};
    public static final String[] CLIENT_TOOL = {"cassandra partitioner", "spark master-address"};

    public static final Var const__0 = RT.var("norberix.enterprise.solr", "core-index-sizes");

    /** A no-arg function that applies f to the args. */
    static final class Call extends AFunction {
        final IFn f;
        final Object[] args;

        Call(IFn f, Object... args) {
            this.f = f;
            this.args = args;
        }

        Call(String name, Object... args) {
            this(RT.var("norberix.support", name), args);
        }

        public Object invoke() {
            return f.applyTo(RT.seq(args));
        }
    }

    public Object invoke(Object dec, Object monitoredDatabase, Object storageDatabase, Object wrapperFn) {
        Object session = RT.get(monitoredDatabase, RT.keyword(null, "session"));
        IPersistentMap nodetool = RT.map(), dsetool = RT.map(), clientTool = RT.map();
        for (String c : NODETOOL) nodetool = nodetool.assoc(c, new Call("nodetool", dec, c));
        for (String c : DSETOOL) dsetool = dsetool.assoc(c, new Call("dsetool", dec, c));
        for (String c : CLIENT_TOOL) clientTool = clientTool.assoc(c.replace(' ', '-'), new Call("dse-client-tool", dec, c));
        IPersistentMap m = RT.map(
                "nodetool", nodetool, "dsetool", dsetool, "dse-client-tool", clientTool,
                "driver", RT.map("metadata", new Call("get-driver-metadata", session), "schema", new Call("get-driver-schema", session)),
                "solr-core-index-sizes", new Call((IFn) wrapperFn, const__0),
                "sstable-format-version", new Call("get-sstable-format-version", dec),
                "os", RT.map("blockdev-report", new Call("get-blockdev-report"), "ntpstat", new Call("ntpstat"),
                        "ntptime", new Call("ntptime")),
                "agent", RT.map("heap-stats", new Call("get-heap-stats"), "process-limits", new Call("get-process-limits")));
        Object storage = RT.get(storageDatabase, RT.keyword(null, "session"));
        if (storage != null && !hosts(storage).equals(hosts(session))) {
            m = m.assoc("storage-driver", RT.map("metadata", new Call("get-driver-metadata", storage),
                    "schema", new Call("get-driver-schema", storage)));
        }
        return m;
    }

    static Set<String> hosts(Object session) {
        Metadata md = ((Session) session).getCluster().getMetadata();
        Set<String> s = new HashSet<>();
        s.add(md.getClusterName());
        for (Host h : md.getAllHosts()) s.add(String.valueOf(h.getEndPoint()));
        return s;
    }
}
