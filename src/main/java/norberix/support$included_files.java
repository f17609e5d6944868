package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Generate a map of paths within the diagnostic tarball to a sequence of no-arg functions.  These functions
 * should return a File object representing a file or directory to add to the diagnostic tarball: the node's logs
 * and config files, DSE's and Solr's when present, the agent's logs and config, /etc/hosts, and the Solr cores'
 * schema and config when the node has Solr cores (JMX, through wrapper-fn).
 */
public final class support$included_files extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-file");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "core-names");
    public static final Var const__2 = RT.var("norberix.support", "get-solr-core-info");
    public static final Var const__3 = RT.var("norberix.support", "get-solr-tomcat-logs");

    static PersistentVector files(Object dec, String... names) {
        PersistentVector v = PersistentVector.EMPTY;
        for (String n : names) v = v.cons(new support$data_collectors.Call(const__0, dec, RT.keyword(null, n)));
        return v;
    }

    public Object invoke(Object dec, Object monitoredDatabase, Object wrapperFn) {
        Object session = RT.get(monitoredDatabase, RT.keyword(null, "session"));
        return RT.map(
                "logs/cassandra", files(dec, "system.log", "debug.log", "output.log", "gremlin.log")
                        .cons(new support$data_collectors.Call("get-cassandra-gc-logs", dec)),
                "logs/agent", PersistentVector.create(new support$data_collectors.Call("get-agent-log-if-exists", dec),
                        new support$data_collectors.Call("get-agent-rollover-logs", dec)),
                "logs/solr", RT.cons(files(dec, "solrvalidation.log").nth(0), ((IFn) const__3.getRawRoot()).invoke()),
                "conf/cassandra", files(dec, "cassandra.yaml", "cassandra-env.sh", "cassandra-rackdc.properties",
                        "cassandra-topology.properties", "jvm.options", "jvm-server.options", "jvm8-server.options",
                        "jvm11-server.options", "jvm-clients.options", "jvm8-clients.options", "jvm11-clients.options",
                        "dse-logback.xml", "dse-tools-logback.xml", "commitlog_archiving.properties"),
                "conf/dse", files(dec, "dse.yaml", "dse-env.sh", "default.dse"),
                "conf/agent", files(dec, "address.yaml", "agent-log4j.properties"),
                "os", files(dec, "hosts"),
                "solr", PersistentVector.create(new AFunction() {
                    public Object invoke() {
                        Object cores = ((IFn) wrapperFn).invoke(const__1.getRawRoot());
                        return RT.seq(cores) == null ? null : ((IFn) const__2.getRawRoot()).invoke(session);
                    }
                }));
    }
}
