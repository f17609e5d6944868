/*
 * Sends one "file-downloaded" event. The size comes from the local file, and the start-report
 * wrapper adds it to its running totals.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.io.File;

/** Reports one file downloaded for a restore through report-fn. */
public final class restore$report_file_download extends AFunction {
    public Object invoke(Object reportFn, Object entity, Object destinationId, Object keyspace, Object localFile) {
        // The size is the local file's length when this is called, and File.length gives 0 if the
        // file does not exist.
        return ((IFn) reportFn).invoke(RT.map(restore$restore.k("type"), "file-downloaded", restore$restore.k("destination"), destinationId,
                restore$restore.k("keyspace"), keyspace, restore$restore.k("table"), RT.get(entity, restore$restore.k("table")),
                restore$restore.k("file"), RT.get(entity, restore$restore.k("remote-filename")),
                restore$restore.k("size"), new File(localFile.toString()).length()));
    }
}
