/*
 * Removes the gzip copies named in an entity list and returns how many files were deleted.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.io.File;

/** Deletes the local compressed copies made by compress-files (and their temporary directory once empty). */
public final class sync$delete_compressed_files extends AFunction {
    public static final Keyword LOCAL = RT.keyword(null, "local-file"), COMPRESSED = RT.keyword(null, "compressed");

    public Object invoke(Object entityList) {
        long n = 0;
        for (Object s = RT.seq(entityList); s != null; s = RT.next(s)) {
            Object e = RT.first(s);
            // Entities not flagged :compressed point at original files and are never deleted.
            if (!RT.booleanCast(RT.get(e, COMPRESSED))) continue;
            File f = new File(RT.get(e, LOCAL).toString());
            // Only successful deletions are counted; a file that is already gone adds nothing.
            if (f.delete()) n++;
            File dir = f.getParentFile();
            String[] rest = dir == null ? null : dir.list();
            // The parent directory is removed once its last copy is gone; list() is null when the
            // directory no longer exists.
            if (rest != null && rest.length == 0) dir.delete();
        }
        return n;
    }
}
