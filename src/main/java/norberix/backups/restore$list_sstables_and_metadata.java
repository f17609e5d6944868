package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.io.File;
import java.util.Arrays;

/** The files of an sstable dir split into {:sstables [sstable component files] :metadata [other files]}, by name. */
public final class restore$list_sstables_and_metadata extends AFunction {
    public Object invoke(Object sstableDir) {
        PersistentVector sst = PersistentVector.EMPTY, meta = PersistentVector.EMPTY;
        File[] files = new File(sstableDir.toString()).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files)
                if (restore$with_sstable_generation.componentMap(f.getName()) != null) sst = sst.cons(f);
                else meta = meta.cons(f);
        }
        return RT.map(restore$restore.k("sstables"), sst, restore$restore.k("metadata"), meta);
    }
}
