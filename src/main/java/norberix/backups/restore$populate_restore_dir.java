package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import java.io.File;

/** Fills target-dir with the files of source-dir (not its subdirectories) through the function that
 * populate-fn-generator makes for the two dirs, called with each source and target file. Returns the target files. */
public final class restore$populate_restore_dir extends AFunction {
    public Object invoke(Object sourceDir, Object targetDir, Object populateFnGenerator) {
        File src = new File(sourceDir.toString()), dst = new File(targetDir.toString());
        dst.mkdirs();
        IFn populate = (IFn) ((IFn) populateFnGenerator).invoke(src, dst);
        java.util.List<Object> out = new java.util.ArrayList<>();
        File[] files = src.listFiles();
        if (files != null) for (File f : files)
            if (f.isFile()) {
                File t = new File(dst, f.getName());
                populate.invoke(f, t);
                out.add(t);
            }
        return clojure.lang.PersistentVector.create(out);
    }
}
