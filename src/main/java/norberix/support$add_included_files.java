package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Broke out the logic that iterates through a mapping of tarball paths and
 * a sequence of either log file paths or functions that produce log file paths
 * and execute a function to appent them to the support tarball.
 *
 * append-fn is a function that will be called with the File object to add to the tarball
 * and the path at which that File should be added (the mapping's path and the file's name). A file that can't be
 * found is left out.
 */
public final class support$add_included_files extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.support");
    public static final Var const__0 = RT.var("norberix.support", "included-files");

    public Object invoke(Object dec, Object monitoredDatabase, Object appendFn, Object wrapperFn) {
        Object map = ((IFn) const__0.getRawRoot()).invoke(dec, monitoredDatabase, wrapperFn);
        for (ISeq s = RT.seq(map); s != null; s = s.next()) {
            java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) s.first();
            for (File f : files(e.getValue())) ((IFn) appendFn).invoke(f, e.getKey() + "/" + f.getName());
        }
        return null;
    }

    /** The existing files that the items (paths, Files, no-arg fns giving them, or seqs of these) lead to. */
    static List<File> files(Object items) {
        List<File> out = new ArrayList<>();
        for (ISeq s = RT.seq(items); s != null; s = s.next()) resolve(s.first(), out);
        return out;
    }

    static void resolve(Object item, List<File> out) {
        try {
            if (item instanceof File || item instanceof String) {
                File f = item instanceof File ? (File) item : new File((String) item);
                if (f.exists()) out.add(f);
            } else if (item instanceof Iterable || item instanceof ISeq) {
                out.addAll(files(item));
            } else if (item instanceof IFn) {
                resolve(((IFn) item).invoke(), out);
            }
        } catch (Exception e) {
            LOG.debug("Left out of the diagnostic tarball: {}", e.getMessage());
        }
    }
}
