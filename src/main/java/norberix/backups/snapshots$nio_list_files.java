/*
 * Opens a NIO directory stream on the string form of the argument and exposes its iterator as a
 * Clojure seq, mapping each Path to a File.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IteratorSeq;
import clojure.lang.Util;
import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

/** A lazy seq of the files (java.io.File) in dir, read through a NIO directory stream closed when consumed. */
public final class snapshots$nio_list_files extends AFunction {
    public Object invoke(Object dir) {
        try {
            // A missing or unreadable directory throws here, at call time, as an unchecked
            // IOException.
            DirectoryStream<Path> ds = Files.newDirectoryStream(new File(String.valueOf(dir)).toPath());
            Iterator<Path> it = ds.iterator();
            return IteratorSeq.create(new Iterator<File>() {
                public boolean hasNext() {
                    boolean h = it.hasNext();
                    // The stream closes only when hasNext first reports the end, so callers must
                    // walk the seq fully.
                    if (!h) try { ds.close(); } catch (IOException e) { throw Util.sneakyThrow(e); }
                    return h;
                }
                // Entry order is whatever the directory stream yields, which NIO leaves
                // unspecified.
                public File next() { return it.next().toFile(); }
            });
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
