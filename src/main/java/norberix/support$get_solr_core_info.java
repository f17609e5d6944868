package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TreeSet;

/**
 * Retrieve Solr information from Solr API.  Create a directory for every core and try
 * to obtain Solr schema and config for that core, storing the results in the core's
 * directory. The cores are those with resources in solr_admin.solr_resources; returns the temporary "cores" dir
 * holding their dirs (removed when the agent exits), or nil when the cores can't be read.
 */
public final class support$get_solr_core_info extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.support");
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "get-solr-resource");
    public static final String CORES_QUERY = "SELECT DISTINCT core_name, resource_name FROM solr_admin.solr_resources";

    public Object invoke(Object session) {
        try {
            TreeSet<String> cores = new TreeSet<>();
            for (Row r : ((Session) session).execute(CORES_QUERY)) cores.add(r.getString("core_name"));
            File dir = new File(Files.createTempDirectory("norberix-solr-").toFile(), "cores");
            dir.getParentFile().deleteOnExit();
            dir.mkdir();
            dir.deleteOnExit();
            for (String core : cores) {
                File coreDir = new File(dir, core);
                coreDir.mkdir();
                coreDir.deleteOnExit();
                for (String resource : new String[]{"schema.xml", "solrconfig.xml"}) {
                    Object text = ((IFn) const__0.getRawRoot()).invoke(resource, session, core);
                    if (text == null) continue;
                    File f = new File(coreDir, resource);
                    Files.writeString(f.toPath(), (String) text, StandardCharsets.UTF_8);
                    f.deleteOnExit();
                }
            }
            return dir;
        } catch (Exception e) {
            LOG.warn("Unable to read the Solr cores' resources: {}", e.getMessage());
            return null;
        }
    }
}
