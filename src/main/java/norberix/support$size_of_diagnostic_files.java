/*
 * Adds up, in bytes, the files that each map entry's value expands to through
 * support$add_included_files.files. A plain file counts its own length, and a directory counts
 * every path under it. A map with no entries gives 0.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

/** Gives a size in bytes for all the files in included-files (directories with all they hold). */
public final class support$size_of_diagnostic_files extends AFunction {
    public Object invoke(Object fileMap) {
        long total = 0;
        for (ISeq s = RT.seq(fileMap); s != null; s = s.next()) {
            // The entry's key is ignored; only its value goes to the files helper.
            for (File f : support$add_included_files.files(((java.util.Map.Entry<?, ?>) s.first()).getValue())) {
                total += size(f);
            }
        }
        return total;
    }

    static long size(File f) {
        // A missing file also lands here, and File.length returns 0 for it.
        if (!f.isDirectory()) return f.length();
        try (Stream<java.nio.file.Path> paths = Files.walk(f.toPath())) {
            // The walk includes the directory itself and its subdirectories, so their own lengths
            // are added alongside the files' lengths.
            return paths.mapToLong(p -> p.toFile().length()).sum();
        } catch (java.io.IOException e) {
            // A tree that cannot be walked counts as 0 rather than failing the total.
            return 0;
        }
    }
}
