package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Moves the processed commit log files out of the staging dir into storage-dir (backup_storage_dir), where they
 * stay for the retention policy; a file it can't move goes to report-process-failure with the error. Returns the
 * moved files.
 */
public final class pit$move_processed_commitlog extends AFunction {
    public Object invoke(Object files, Object storageDir, Object reportProcessFailure) {
        File dir = new File(storageDir.toString());
        IPersistentCollection moved = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(files); s != null; s = s.next()) {
            File f = (File) s.first();
            try {
                Files.createDirectories(dir.toPath());
                moved = moved.cons(Files.move(f.toPath(), dir.toPath().resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING).toFile());
            } catch (Exception e) {
                LOG.error("Unable to move commit log {} to {}", f, dir, e);
                ((IFn) reportProcessFailure).invoke(f, e);
            }
        }
        return moved;
    }
}
