/*
 * Turns destination settings into environment variables for the aws CLI. exec-cli-request lays
 * this map over the environment the process inherits, so any setting left out here falls back to
 * whatever the parent process already has.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The environment the aws CLI runs with for the destination: its keys, region, retries and proxy, and, for
 * path-style access, a CLI config file that sets it.
 */
public final class s3$build_cli_proc_env extends AFunction {
    /**
     * Created lazily, once per JVM, and then shared by every destination that uses path-style
     * access; the file is deleted when the JVM exits.
     */
    static Path pathStyleConfig;

    static synchronized String pathStyleConfig() {
        try {
            if (pathStyleConfig == null) {
                pathStyleConfig = Files.createTempFile("norberix-aws-path-style", ".config");
                pathStyleConfig.toFile().deleteOnExit();
                Files.writeString(pathStyleConfig, "[default]\ns3 =\n    addressing_style = path\n");
            }
            return pathStyleConfig.toString();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object invoke(Object dest) {
        IPersistentMap env = PersistentHashMap.EMPTY;
        String[][] keys = {{"access_key", "AWS_ACCESS_KEY_ID"}, {"secret_key", "AWS_SECRET_ACCESS_KEY"},
                {"region", "AWS_DEFAULT_REGION"}, {"max_retry_count", "AWS_MAX_ATTEMPTS"}};
        for (String[] k : keys) {
            Object v = RT.get(dest, RT.keyword(null, k[0]));
            // AWS_MAX_ATTEMPTS also counts the first try, so a max_retry_count of 3 becomes "4". A
            // value that is not a whole number makes parseLong throw.
            if (v != null) env = env.assoc(k[1], k[0].equals("max_retry_count") ? String.valueOf(Long.parseLong(v.toString()) + 1) : v.toString());
        }
        Object proxyHost = RT.get(dest, RT.keyword(null, "proxy_host"));
        if (proxyHost != null) {
            Object port = RT.get(dest, RT.keyword(null, "proxy_port"));
            String proxy = "http://" + proxyHost + (port == null ? "" : ":" + port);
            env = env.assoc("HTTPS_PROXY", proxy).assoc("HTTP_PROXY", proxy);
        }
        if (RT.booleanCast(RT.get(dest, RT.keyword(null, "path_style_access")))) env = env.assoc("AWS_CONFIG_FILE", pathStyleConfig());
        return env;
    }
}
