/*
 * Runs nodetool viewbuildstatus once for each requested view, one after another, and turns each
 * output into a status. A failure for one view becomes that view's error entry and does not stop
 * the other views.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The build status of each restored materialized view ("ks.view" or {:keyspace :name}) from nodetool viewbuildstatus:
 * {view {:status "SUCCESS"|"STARTED"|"UNKNOWN"|"error" :output}}. Returns {:req-id :parent-req-id :views}. */
public final class restore$restore_views_status extends AFunction {
    public Object invoke(Object jmxPool, Object dec, Object p) {
        File nodetool = (File) restore$restore.f("norberix.environment.utils", "get-file").invoke(dec, restore$restore.k("nodetool"));
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (Object v : restore$restore.list(RT.get(p, restore$restore.k("views")))) {
            // A map view is named "keyspace.name"; any other value is used by its name.
            String view = v instanceof java.util.Map ? RT.get(v, restore$restore.k("keyspace")) + "." + RT.get(v, restore$restore.k("name")) : restore$restore.name(v);
            String status, output;
            try {
                // Stderr is merged into stdout, so error text also counts in the phrase checks
                // below.
                Process proc = new ProcessBuilder(nodetool.getAbsolutePath(), "-h", String.valueOf(restore$restore.env(dec, "jmx-host")),
                        "-p", String.valueOf(restore$restore.env(dec, "jmx-port")), "viewbuildstatus", view).redirectErrorStream(true).start();
                // All output is read until the stream closes before waiting, so the process cannot
                // block on a full pipe while this thread waits for it.
                output = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                // After two minutes the process is killed. If it has still not exited, exitValue
                // below throws and the view is marked "error".
                if (!proc.waitFor(2, TimeUnit.MINUTES)) proc.destroyForcibly();
                // Phrases are checked in order. A nonzero exit counts as "error" only when the
                // output has no "UNKNOWN", and an exit of 0 with none of the phrases gives
                // "UNKNOWN".
                status = output.contains("has finished building") ? "SUCCESS" : output.contains("STARTED") ? "STARTED"
                        : proc.exitValue() != 0 && !output.contains("UNKNOWN") ? "error" : "UNKNOWN";
            } catch (Exception e) {
                status = "error";
                output = String.valueOf(e.getMessage());
            }
            out = out.assoc(view, RT.map(restore$restore.k("status"), status, restore$restore.k("output"), output));
        }
        return RT.map(restore$restore.k("req-id"), RT.get(p, restore$restore.k("req-id")), restore$restore.k("parent-req-id"),
                RT.get(p, restore$restore.k("parent-req-id")), restore$restore.k("views"), out);
    }
}
