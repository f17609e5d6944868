/*
 * Variadic function: the first two arguments are fixed, and the remaining ones arrive as a seq of
 * callback fns. doInvoke walks each directory depth-first through nio-list-files and collects
 * every non-directory entry into a vector.
 */
package norberix.backups;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Walks the files under each directory (index subdirectories too), calls each fn with the file (and its directory
 * when include-dirs?) and returns the files walked. */
public final class snapshots$walk_directory_list extends RestFn {
    static final Var LS = RT.var("norberix.backups.snapshots", "nio-list-files");

    /**
     * Two fixed arguments (dirs and include-dirs?); any further arguments become the fns seq.
     */
    public int getRequiredArity() { return 2; }

    protected Object doInvoke(Object dirs, Object includeDirs, Object fns) {
        List<Object> out = new ArrayList<>();
        // include-dirs? follows Clojure truthiness, so both nil and false mean the callbacks get
        // one argument.
        for (ISeq d = RT.seq(dirs); d != null; d = d.next()) walk(new File(String.valueOf(d.first())), RT.booleanCast(includeDirs), fns, out);
        return PersistentVector.create(out);
    }

    void walk(File dir, boolean includeDirs, Object fns, List<Object> out) {
        for (ISeq s = RT.seq(((IFn) LS.getRawRoot()).invoke(dir.getPath())); s != null; s = s.next()) {
            File f = (File) s.first();
            // Subdirectories are recursed into but are never passed to the fns or added to the
            // result; the dir given with a file is its immediate parent.
            if (f.isDirectory()) { walk(f, includeDirs, fns, out); continue; }
            for (ISeq fn = RT.seq(fns); fn != null; fn = fn.next())
                if (includeDirs) ((IFn) fn.first()).invoke(f, dir); else ((IFn) fn.first()).invoke(f);
            out.add(f);
        }
    }
}
