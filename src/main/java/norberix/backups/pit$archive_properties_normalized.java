/*
 * Reads commitlog_archiving.properties through pit's read-properties and reduces it to the keys in
 * KEYS, trimming each value and leaving out missing and blank ones. apply-normalized also uses
 * normalize to compare the current settings with the wanted ones.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The archiving and restore settings of commitlog_archiving.properties, trimmed, without the empty ones. */
public final class pit$archive_properties_normalized extends AFunction {
    static final String[] KEYS = {"archive_command", "restore_command", "restore_directories", "restore_point_in_time"};

    public Object invoke(Object dec) {
        return normalize(pit("read-properties").invoke(dec));
    }

    static IPersistentMap normalize(Object props) {
        IPersistentMap m = PersistentHashMap.EMPTY;
        for (String name : KEYS) {
            Keyword key = k(name);
            Object v = RT.get(props, key);
            // Whitespace-only values are dropped, so a key set to " " compares equal to an absent
            // key.
            if (v != null && !v.toString().trim().isEmpty()) {
                m = m.assoc(key, v.toString().trim());
            }
        }
        return m;
    }
}
