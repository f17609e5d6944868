package norberix;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.RT;

import java.io.File;

/** The file under base-dir that the path vector's names (keywords or strings) lead to. */
public final class support$path_vector__GT_file extends AFunction {
    public Object invoke(Object baseDir, Object pathVector) {
        File f = baseDir instanceof File ? (File) baseDir : new File(String.valueOf(baseDir));
        for (ISeq s = RT.seq(pathVector); s != null; s = s.next()) {
            f = new File(f, s.first() instanceof Named ? ((Named) s.first()).getName() : String.valueOf(s.first()));
        }
        return f;
    }
}
