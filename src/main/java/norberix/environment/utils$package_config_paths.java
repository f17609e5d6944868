/*
 * Maps each file type to an ordered vector of package-install directories. Earlier entries are
 * listed first, such as /etc/dse/cassandra before /etc/cassandra.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Config paths of each file type for package installs; a dense node's dirs carry its name. */
public final class utils$package_config_paths extends AFunction {
    public Object invoke(Object denseNodeName) {
        // With dense node name n1, /etc/dse/cassandra becomes /etc/dse/cassandra-n1, while nil
        // leaves paths unsuffixed. Binary directories and /etc/default never take the suffix.
        String suffix = denseNodeName == null ? "" : "-" + denseNodeName;
        return RT.map(
                RT.keyword(null, "cassandra-conf"), RT.vector("/etc/dse/cassandra" + suffix, "/etc/cassandra" + suffix),
                RT.keyword(null, "cassandra-binary"), RT.vector("/usr/bin", "/usr/sbin"),
                RT.keyword(null, "cassandra-log"), RT.vector("/var/log/cassandra" + suffix),
                RT.keyword(null, "dse-conf"), RT.vector("/etc/dse" + suffix),
                RT.keyword(null, "dse-binary"), RT.vector("/usr/bin"),
                RT.keyword(null, "dse-env"), RT.vector("/etc/dse" + suffix),
                RT.keyword(null, "dse-defaults"), RT.vector("/etc/default"),
                RT.keyword(null, "spark-conf"), RT.vector("/etc/dse/spark" + suffix),
                RT.keyword(null, "spark-log"), RT.vector("/var/log/spark" + suffix),
                RT.keyword(null, "solr-log"), RT.vector("/var/log/cassandra" + suffix));
    }
}
