package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The message that the commit logs of a point-in-time restore are fetched and the restore is set. */
public final class pit$format_done_msg extends AFunction {
    public Object invoke(Object parentId, Object destinationId) {
        return RT.map(k("type"), "commitlog-restore", k("status"), "done", k("parent-id"), parentId,
                k("destination"), destinationId);
    }
}
