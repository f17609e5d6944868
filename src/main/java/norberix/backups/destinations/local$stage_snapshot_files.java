package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Lays out the entities in staging-dir as symbolic links at their remote filenames, pointing to their local
 * files; returns the map of remote filename to entity.
 */
public final class local$stage_snapshot_files extends AFunction {
    public Object invoke(Object dest, Object entityList, Object stagingDir) {
        IPersistentMap staged = PersistentHashMap.EMPTY;
        try {
            for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
                Object e = s.first();
                String remote = RT.get(e, RT.keyword(null, "remote-filename")).toString().replaceAll("^/+", "");
                Path link = Paths.get(stagingDir.toString()).resolve(remote);
                Files.createDirectories(link.getParent());
                Files.deleteIfExists(link);
                Files.createSymbolicLink(link, Paths.get(RT.get(e, RT.keyword(null, "local-file")).toString()).toAbsolutePath());
                staged = staged.assoc(remote, e);
            }
        } catch (Exception ex) {
            throw Util.sneakyThrow(ex);
        }
        return staged;
    }
}
