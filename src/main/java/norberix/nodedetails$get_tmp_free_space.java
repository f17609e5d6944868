package norberix;

import clojure.lang.AFunction;

import java.io.File;

/** Usable bytes left in the temp directory (java.io.tmpdir). */
public final class nodedetails$get_tmp_free_space extends AFunction {
    public Object invoke() {
        return new File(System.getProperty("java.io.tmpdir")).getUsableSpace();
    }
}
