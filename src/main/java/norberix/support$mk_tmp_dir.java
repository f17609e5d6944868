package norberix;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.File;
import java.nio.file.Files;

/** Makes a fresh temporary folder holding an empty directory named after the node's address, and returns that directory. */
public final class support$mk_tmp_dir extends AFunction {
    public Object invoke(Object localIp) {
        try {
            File dir = new File(Files.createTempDirectory("norberix-support-").toFile(), String.valueOf(localIp));
            if (!dir.mkdir()) throw new java.io.IOException("Unable to create " + dir);
            return dir;
        } catch (java.io.IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
