/*
 * Runs the configured post script over a snapshot's files and adds the outcome to the stats map
 * under :post-script. The outcome is either a success holding the script's output or an error
 * holding the exception message. The exception is logged and not rethrown.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.LoggerFactory;

/** Runs the post script (when there is one) on the snapshot files and records its outcome in stats under :post-script. */
public final class snapshots$run_post_backup_script extends AFunction {
    static final Var POST = RT.var("norberix.backups.snapshots", "run-post-script");

    public Object invoke(Object dec, Object snapshotFiles, Object reqId, Object postScript, Object stats) {
        // With no post script configured, stats come back unchanged and no :post-script key is
        // added.
        if (postScript == null) return stats;
        List<Object> names = new ArrayList<>();
        // Relative paths are resolved against the working directory, so the script gets absolute
        // names.
        for (ISeq s = RT.seq(snapshotFiles); s != null; s = s.next()) names.add(new File(String.valueOf(s.first())).getAbsolutePath());
        try {
            Object out = ((IFn) POST.getRawRoot()).invoke(postScript, dec, reqId, PersistentVector.create(names));
            return RT.assoc(stats, RT.keyword(null, "post-script"), RT.map(RT.keyword(null, "status"), "success", RT.keyword(null, "output"), out));
        } catch (Exception e) {
            LoggerFactory.getLogger("norberix.backups.snapshots").error("Request {}: post script {} failed", reqId, postScript, e);
            return RT.assoc(stats, RT.keyword(null, "post-script"), RT.map(RT.keyword(null, "status"), "error", RT.keyword(null, "message"), e.getMessage()));
        }
    }
}
