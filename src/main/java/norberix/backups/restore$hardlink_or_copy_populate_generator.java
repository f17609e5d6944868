/*
 * Decides once per source and target pair whether to link or copy. It returns a two-argument
 * function that applies that choice to each file.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** The populate function for source and target dirs: hard links when both are on one file store, else copies. */
public final class restore$hardlink_or_copy_populate_generator extends AFunction {
    public Object invoke(Object source, Object target) {
        boolean link;
        try {
            File t = new File(target.toString());
            // The target is created first so that its file store can be queried.
            t.mkdirs();
            link = Files.getFileStore(Path.of(source.toString())).equals(Files.getFileStore(t.toPath()));
        } catch (Exception e) {
            // Any failure to compare the stores falls back to copying.
            link = false;
        }
        restore$restore.LOG.debug("Populating {} from {} by {}", target, source, link ? "hard links" : "copies");
        // link is reassigned inside the try, so a final copy is needed for the anonymous class.
        boolean hard = link;
        return new AFunction() {
            public Object invoke(Object src, Object dst) {
                try {
                    Path s = Path.of(src.toString()), d = Path.of(dst.toString());
                    // Both the link and the copy throw when the destination file already exists.
                    return (hard ? Files.createLink(d, s) : Files.copy(s, d)).toFile();
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }
        };
    }
}
