/*
 * Returns the database, DSE and JVM versions in one map. The two versions come from the dynamic
 * environment, with JMX as a fallback for the database version; the JVM version is always read
 * over JMX.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The versions of Cassandra, DSE and the node's JVM in one map (the JVM's and a missing Cassandra's read over JMX). */
public final class nodedetails$get_versions extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    public static final Var const__1 = RT.var("clojure.java.jmx", "read");

    public Object invoke(Object dynamicEnvironmentComponent) {
        IFn env = (IFn) const__0.getRawRoot(), read = (IFn) const__1.getRawRoot();
        Object cassandra = env.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "cassandra-version")));
        // Falls back to StorageService's ReleaseVersion only when the environment has no
        // cassandra-version.
        if (cassandra == null)
            cassandra = read.invoke("org.apache.cassandra.db:type=StorageService", RT.keyword(null, "ReleaseVersion"));
        // The dse entry is taken from the environment only, so it stays nil when that setting is
        // absent.
        return RT.map(RT.keyword(null, "cassandra"), cassandra,
                RT.keyword(null, "dse"), env.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "dse-version"))),
                RT.keyword(null, "jvm"), read.invoke("java.lang:type=Runtime", RT.keyword(null, "VmVersion")));
    }
}
