package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.nio.file.Files;
import java.nio.file.Path;

/** The populate function that symlinks each target file to its source (enough for sstableloader, which only reads). */
public final class restore$symlink_populate_generator extends AFunction {
    public Object invoke(Object source, Object target) {
        return new AFunction() {
            public Object invoke(Object src, Object dst) {
                try {
                    return Files.createSymbolicLink(Path.of(dst.toString()), Path.of(src.toString()).toAbsolutePath()).toFile();
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }
        };
    }
}
