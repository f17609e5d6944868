/*
 * Builds the type-to-directories map for a tarball install rooted at installLoc, choosing a plain
 * Cassandra layout or a DSE layout by isDse.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Config paths of each file type under a tarball install's location, for Cassandra or DSE layouts. */
public final class utils$tarball_config_paths extends AFunction {
    public Object invoke(Object isDse, Object installLoc) {
        // String.valueOf turns a nil location into the text "null", so the paths then begin with
        // null/.
        String loc = String.valueOf(installLoc);
        // A plain Cassandra install has only three types. With /opt/c, :cassandra-conf maps to
        // /opt/c/conf and the binaries to /opt/c/bin and then /opt/c/tools/bin.
        if (!RT.booleanCast(isDse)) {
            return RT.map(
                    RT.keyword(null, "cassandra-conf"), RT.vector(loc + "/conf"),
                    RT.keyword(null, "cassandra-binary"), RT.vector(loc + "/bin", loc + "/tools/bin"),
                    RT.keyword(null, "cassandra-log"), RT.vector(loc + "/logs"));
        }
        // DSE keeps Cassandra, DSE and Spark config under resources/, so /opt/dse gives
        // /opt/dse/resources/cassandra/conf. dse-env lives in bin, and this map has no
        // dse-defaults entry.
        return RT.map(
                RT.keyword(null, "cassandra-conf"), RT.vector(loc + "/resources/cassandra/conf"),
                RT.keyword(null, "cassandra-binary"), RT.vector(loc + "/resources/cassandra/bin", loc + "/bin"),
                RT.keyword(null, "cassandra-log"), RT.vector(loc + "/logs"),
                RT.keyword(null, "dse-conf"), RT.vector(loc + "/resources/dse/conf"),
                RT.keyword(null, "dse-binary"), RT.vector(loc + "/bin"),
                RT.keyword(null, "dse-env"), RT.vector(loc + "/bin"),
                RT.keyword(null, "spark-conf"), RT.vector(loc + "/resources/spark/conf"),
                RT.keyword(null, "spark-log"), RT.vector(loc + "/logs/spark"),
                RT.keyword(null, "solr-log"), RT.vector(loc + "/logs"));
    }
}
