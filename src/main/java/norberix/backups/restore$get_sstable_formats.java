/*
 * Scans each directory's file names and keeps the version and format of every name that parses as
 * an sstable component.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import java.io.File;

/** The distinct sstable formats ({:version :format}) of the sstables in dirs. */
public final class restore$get_sstable_formats extends AFunction {
    public Object invoke(Object dirs) {
        IPersistentSet out = PersistentHashSet.EMPTY;
        for (Object d : restore$restore.list(dirs)) {
            // A missing or unreadable directory lists as null and is skipped.
            String[] names = new File(d.toString()).list();
            if (names != null) for (String n : names) {
                Object cm = restore$with_sstable_generation.componentMap(n);
                // The set collapses duplicates: all components sharing a version and format add a
                // single entry.
                if (cm != null) out = (IPersistentSet) out.cons(RT.map(restore$restore.k("version"), RT.get(cm, restore$restore.k("version")),
                        restore$restore.k("format"), RT.get(cm, restore$restore.k("format"))));
            }
        }
        return out;
    }
}
