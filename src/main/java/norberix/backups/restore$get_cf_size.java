package norberix.backups;

import clojure.lang.AFunction;
import java.io.File;

/** The total size in bytes of the files in a table's (snapshot) directory. */
public final class restore$get_cf_size extends AFunction {
    public Object invoke(Object cfDir) {
        long total = 0;
        File[] files = new File(cfDir.toString()).listFiles();
        if (files != null) for (File f : files) if (f.isFile()) total += f.length();
        return total;
    }
}
