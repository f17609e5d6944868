/*
 * Streams each entity's local file through GZIP into one fresh temporary directory. It returns a
 * vector of updated entity maps in input order; delete-compressed-files later removes the copies.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips each entity's :local-file into a temporary directory; returns the entities pointing at the compressed
 * copies (:local-file the .gz file, :remote-filename with .gz, :compressed true).
 */
public final class sync$compress_files extends AFunction {
    public static final Keyword LOCAL = RT.keyword(null, "local-file"), REMOTE = RT.keyword(null, "remote-filename"),
            COMPRESSED = RT.keyword(null, "compressed");

    public Object invoke(Object entityList) {
        try {
            // One temporary directory per call, with the prefix norberix-sync-.
            Path dir = Files.createTempDirectory("norberix-sync-");
            Object out = RT.vector();
            int i = 0;
            for (Object s = RT.seq(entityList); s != null; s = RT.next(s)) {
                Object e = RT.first(s);
                Path src = Paths.get(RT.get(e, LOCAL).toString());
                // The running index keeps names unique when two sources share a file name; for
                // example, 0-data.db.gz and 1-data.db.gz.
                Path gz = dir.resolve((i++) + "-" + src.getFileName() + ".gz");
                // Closing the gzip stream writes its trailer before the entity is recorded.
                try (InputStream in = Files.newInputStream(src);
                     OutputStream o = new GZIPOutputStream(Files.newOutputStream(gz))) {
                    in.transferTo(o);
                }
                out = RT.conj((IPersistentCollection) out, RT.assoc(RT.assoc(RT.assoc(e, LOCAL, gz.toString()),
                        REMOTE, RT.get(e, REMOTE) + ".gz"), COMPRESSED, Boolean.TRUE));
            }
            return out;
        } catch (Exception ex) {
            // An IO failure stops the whole batch, and the copies already made stay in the
            // temporary directory.
            throw Util.sneakyThrow(ex);
        }
    }
}
