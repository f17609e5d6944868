package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The message that the commit log fetch of a point-in-time restore started. */
public final class pit$format_started_msg extends AFunction {
    public Object invoke(Object parentId, Object destinationId, Object totalSize, Object totalFiles) {
        return RT.map(k("type"), "commitlog-restore", k("status"), "started", k("parent-id"), parentId,
                k("destination"), destinationId, k("total-size"), totalSize, k("total-files"), totalFiles);
    }
}
