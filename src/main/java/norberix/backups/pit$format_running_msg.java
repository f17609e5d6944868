package norberix.backups;

import clojure.lang.RT;
import clojure.lang.RestFn;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The progress message of a commit log fetch: the size fetched so far, and the error when one stopped it. */
public final class pit$format_running_msg extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object parentId, Object destinationId, Object size, Object rest) {
        Object error = RT.first(rest);
        Object msg = RT.map(k("type"), "commitlog-restore", k("status"), error == null ? "running" : "error",
                k("parent-id"), parentId, k("destination"), destinationId, k("size"), size);
        return error == null ? msg : RT.assoc(msg, k("error"), error);
    }
}
