/*
 * Copies the files one at a time into the target dir. sstable components are renamed through
 * get-unused-temp-sstable-name, and one collisions atom is passed for every file of the call.
 * Progress is reported after each copy as done out of total.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.Util;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** Copies sstable files into a table's data dir, each set under a generation no sstable there has, reporting progress
 * for ip through running-update-fn after each file. Returns the files written. */
public final class restore$copy_sstables_to_data_dir extends AFunction {
    public Object invoke(Object runningUpdateFn, Object ip, Object sourceFiles, Object targetDir) {
        List<Object> files = restore$restore.list(sourceFiles);
        Atom collisions = new Atom(PersistentHashMap.EMPTY);
        PersistentVector out = PersistentVector.EMPTY;
        int done = 0;
        for (Object o : files) {
            File src = new File(o.toString());
            Object cm = restore$with_sstable_generation.componentMap(src.getName());
            // A name that componentMap can't parse (nil) is kept as it is.
            File target = cm == null ? new File(targetDir.toString(), src.getName())
                    : (File) restore$restore.f("get-unused-temp-sstable-name").invoke(targetDir, cm, collisions);
            try {
                // REPLACE_EXISTING overwrites a file of the same name. A failed copy ends the
                // loop: earlier files stay in place and no more progress is reported.
                Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
            out = out.cons(target);
            ((IFn) runningUpdateFn).invoke(restore$restore.f("build-sstable-copy-status").invoke(ip, (long) ++done, (long) files.size()));
        }
        // For example, 4 files report 1/4, 2/4, 3/4 and 4/4, which build-sstable-copy-status turns
        // into 25, 50, 75 and 100 percent.
        return out;
    }
}
