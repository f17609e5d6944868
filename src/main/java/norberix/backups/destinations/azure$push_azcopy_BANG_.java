/*
 * Uploads a batch of entities with a single azcopy process. AzureDestination.stage symlinks the
 * entities into a temp dir, and that dir's contents are copied recursively to the container URL
 * under the :path prefix, with the SAS token as query string. Each output line is collected, and
 * the job log files azcopy names are appended. parse-progress-azcopy then maps everything back to
 * entities and calls per-success. The staging dir is deleted whether the upload succeeds or fails.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the entities with one recursive azcopy copy of a staging dir that links each :local-file under its
 * :remote-filename; parse-progress-azcopy reads its output and job log for per-success; throws when azcopy fails.
 */
public final class azure$push_azcopy_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "azcopy-proc-env");
    public static final Var const__1 = RT.var("norberix.backups.destinations.azure", "get-sas-token");
    public static final Var const__2 = RT.var("norberix.backups.destinations.azure", "get-log-level");
    public static final Var const__3 = RT.var("norberix.backups.destinations.azure", "get-cap-mbps");
    public static final Var const__4 = RT.var("norberix.backups.destinations.azure", "parse-progress-azcopy");

    public Object invoke(Object azDest, Object entityList, Object perSuccess) {
        // An empty list starts no process and creates no staging dir.
        if (RT.seq(entityList) == null) return PersistentVector.EMPTY;
        Path staging = AzureDestination.stage(entityList);
        try {
            // The blob name of "" is the bare :path prefix. Trailing slashes are cut so the URL
            // gets exactly one separator.
            String prefix = AzureDestination.blobName(azDest, "").replaceAll("/+$", "");
            // Only spaces are percent-encoded, e.g. prefix "daily backups" gives
            // .../container/daily%20backups?token.
            String url = AzureDestination.containerUrl(azDest) + (prefix.isEmpty() ? "" : "/" + prefix.replace(" ", "%20"))
                    + "?" + ((IFn) const__1.getRawRoot()).invoke(azDest);
            List<String> cmd = new ArrayList<>(List.of("azcopy", "copy", staging + "/*", url, "--recursive", "--follow-symlinks",
                    "--overwrite=true", "--output-type=text", "--log-level=" + ((IFn) const__2.getRawRoot()).invoke()));
            Object cap = ((IFn) const__3.getRawRoot()).invoke();
            if (cap != null) cmd.add("--cap-mbps=" + cap);
            StringBuilder out = new StringBuilder();
            List<String> logs = new ArrayList<>();
            int rc = AzureDestination.run(cmd, ((IFn) const__0.getRawRoot()).invoke(azDest), line -> {
                out.append(line).append('\n');
                // 23 is the length of "Log file is located at:", so the rest of the line is the
                // log path.
                if (line.startsWith("Log file is located at:")) logs.add(line.substring(23).trim());
            });
            for (String log : logs) {
                if (Files.isRegularFile(Paths.get(log))) out.append(Files.readString(Paths.get(log)));
            }
            // Parsing runs before the exit code is checked. per-success therefore fires for blobs
            // that made it even when azcopy fails, and the exception's :sent lists them.
            Object sent = ((IFn) const__4.getRawRoot()).invoke(out.toString(), AzureDestination.entityMap(azDest, entityList), perSuccess);
            if (rc != 0) {
                throw new ExceptionInfo("azcopy upload to Azure destination " + AzureDestination.get(azDest, "id") + " failed (exit " + rc + "): "
                        + out, RT.map(Keyword.intern("exit"), (long) rc, Keyword.intern("sent"), sent));
            }
            return sent;
        } catch (Exception e) {
            // Checked exceptions, e.g. from reading a log file, are rethrown unwrapped.
            throw Util.sneakyThrow(e);
        } finally {
            // Files.walk does not follow links, so this removes the links and dirs but never the
            // linked local files.
            AzureDestination.deleteTree(staging);
        }
    }
}
