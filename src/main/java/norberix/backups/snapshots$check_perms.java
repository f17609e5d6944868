/*
 * Checks a directory's existence and access bits with java.io.File and logs a warning on failure,
 * so callers can filter on the boolean.
 */
package norberix.backups;

import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import java.io.File;
import org.slf4j.LoggerFactory;

/** True when dir is a directory with the asked permissions (read, write and execute unless turned off). */
public final class snapshots$check_perms extends RestFn {
    public int getRequiredArity() { return 1; }

    protected Object doInvoke(Object dir, Object rest) {
        // Rest arguments are keyword/value pairs; for example, passing :check-write? false skips
        // only the write test.
        Object opts = PersistentHashMap.create((ISeq) rest);
        File f = new File(String.valueOf(dir));
        boolean ok = f.isDirectory()
                && (!flag(opts, "check-read?") || f.canRead())
                && (!flag(opts, "check-write?") || f.canWrite())
                && (!flag(opts, "check-execute?") || f.canExecute());
        if (!ok) LoggerFactory.getLogger("norberix.backups.snapshots").warn("Missing permissions on directory {}", f);
        return ok;
    }

    static boolean flag(Object opts, String k) {
        // A flag absent from opts defaults to true, so a check is skipped only when it is set
        // falsey.
        return RT.booleanCast(RT.get(opts, RT.keyword(null, k), Boolean.TRUE));
    }
}
