/*
 * Scans the sstable component maps of a backup.json, keeps the one whose :version string sorts
 * highest, and returns only its :format and :version.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/** {:format :version} of the newest sstable version in a backup.json; nil when it lists no sstables. */
public final class snapshots$sstable_format_version_from_backup_info extends AFunction {
    static final Var MAPS = RT.var("norberix.backups.snapshots", "sstable-component-maps-from-backup-info");

    public Object invoke(Object backupInfo) {
        Object best = null;
        for (ISeq s = RT.seq(((IFn) MAPS.getRawRoot()).invoke(backupInfo)); s != null; s = s.next()) {
            Object v = RT.get(s.first(), RT.keyword(null, "version"));
            // Versions are compared as strings, so nb beats na. On a tie the first one seen is
            // kept, because only a strictly greater version replaces it.
            if (best == null || String.valueOf(v).compareTo(String.valueOf(RT.get(best, RT.keyword(null, "version")))) > 0) best = s.first();
        }
        return best == null ? null : RT.map(RT.keyword(null, "format"), RT.get(best, RT.keyword(null, "format")), RT.keyword(null, "version"), RT.get(best, RT.keyword(null, "version")));
    }
}
