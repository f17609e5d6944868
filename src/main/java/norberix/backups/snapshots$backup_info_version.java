package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** The version of a backup.json: its :version, else 1 when it lists sstables, else 0. */
public final class snapshots$backup_info_version extends AFunction {
    public Object invoke(Object backupInfo) {
        Object v = RT.get(backupInfo, RT.keyword(null, "version"));
        return v != null ? RT.longCast(v) : RT.get(backupInfo, RT.keyword(null, "sstables")) != null ? 1L : 0L;
    }
}
