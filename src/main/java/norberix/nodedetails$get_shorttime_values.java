/*
 * Gathers the values that change now and then. The temp directory's free space comes from
 * get-tmp-free-space, schema version and token count come from the StorageService MBean, and the
 * keyspace names and live host count come from the driver metadata of the monitored database's
 * :cluster.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentTreeSet;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Host;
import com.datastax.driver.core.KeyspaceMetadata;
import com.datastax.driver.core.Metadata;
import com.datastax.driver.dse.DseCluster;

import java.util.ArrayList;
import java.util.List;

/**
 * The values that change now and then: free space of the temp directory, schema version and token count (JMX),
 * and the keyspaces and the number of live hosts seen by the monitored database's cluster.
 */
public final class nodedetails$get_shorttime_values extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "read");
    public static final Var const__1 = RT.var("norberix.nodedetails", "get-tmp-free-space");

    public Object invoke(Object dynamicEnvironmentComponent, Object monitoredDatabase) {
        IFn read = (IFn) const__0.getRawRoot();
        String ss = "org.apache.cassandra.db:type=StorageService";
        // The :cluster value must be a DseCluster, or the cast throws.
        Metadata meta = ((DseCluster) RT.get(monitoredDatabase, RT.keyword(null, "cluster"))).getMetadata();
        List<String> keyspaces = new ArrayList<>();
        for (KeyspaceMetadata k : meta.getKeyspaces()) keyspaces.add(k.getName());
        long up = 0;
        // Counts only the hosts the driver currently marks as up, so the number reflects the
        // driver's view.
        for (Host h : meta.getAllHosts()) if (h.isUp()) up++;
        // Keyspace names go through a sorted set and then into a vector, which makes them
        // deduplicated and alphabetical. num_tokens is the count of the Tokens attribute, cast to
        // long.
        return RT.mapUniqueKeys(RT.keyword(null, "tmp_free_space"), ((IFn) const__1.getRawRoot()).invoke(),
                RT.keyword(null, "schema_version"), read.invoke(ss, RT.keyword(null, "SchemaVersion")),
                RT.keyword(null, "num_tokens"), (long) RT.count(read.invoke(ss, RT.keyword(null, "Tokens"))),
                RT.keyword(null, "keyspaces"), clojure.lang.PersistentVector.create(RT.seq(PersistentTreeSet.create(RT.seq(keyspaces)))),
                RT.keyword(null, "hosts_up"), up);
    }
}
