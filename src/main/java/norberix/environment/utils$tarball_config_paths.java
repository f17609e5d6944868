package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Config paths of each file type under a tarball install's location, for Cassandra or DSE layouts. */
public final class utils$tarball_config_paths extends AFunction {
    public Object invoke(Object isDse, Object installLoc) {
        String l = String.valueOf(installLoc);
        if (!RT.booleanCast(isDse)) {
            return RT.map(
                    RT.keyword(null, "cassandra-conf"), RT.vector(l + "/conf"),
                    RT.keyword(null, "cassandra-binary"), RT.vector(l + "/bin", l + "/tools/bin"),
                    RT.keyword(null, "cassandra-log"), RT.vector(l + "/logs"));
        }
        return RT.map(
                RT.keyword(null, "cassandra-conf"), RT.vector(l + "/resources/cassandra/conf"),
                RT.keyword(null, "cassandra-binary"), RT.vector(l + "/resources/cassandra/bin", l + "/bin"),
                RT.keyword(null, "cassandra-log"), RT.vector(l + "/logs"),
                RT.keyword(null, "dse-conf"), RT.vector(l + "/resources/dse/conf"),
                RT.keyword(null, "dse-binary"), RT.vector(l + "/bin"),
                RT.keyword(null, "dse-env"), RT.vector(l + "/bin"),
                RT.keyword(null, "spark-conf"), RT.vector(l + "/resources/spark/conf"),
                RT.keyword(null, "spark-log"), RT.vector(l + "/logs/spark"),
                RT.keyword(null, "solr-log"), RT.vector(l + "/logs"));
    }
}
