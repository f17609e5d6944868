/*
 * Lists the commit logs in the staging and storage dirs, keeps those archived before expire-date
 * and deletes each file. It returns the names of the files it removed.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.io.File;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Deletes the commit logs kept on this machine that were archived before expire-date; returns their names. */
public final class pit$pit_staging_cleanup extends AFunction {
    public Object invoke(Object expireDate) {
        IPersistentCollection deleted = PersistentVector.EMPTY;
        Object expired = pit("find-expired-commitlogs").invoke(pit("list-local-clogs").invoke(), expireDate);
        for (ISeq s = RT.seq(expired); s != null; s = s.next()) {
            File f = (File) RT.get(s.first(), k("file"));
            // File.delete returns false instead of throwing. A file it cannot remove is only
            // logged and is left out of the result, so a later cleanup run lists it again.
            if (f.delete()) {
                deleted = deleted.cons(f.getName());
            } else {
                LOG.warn("Unable to delete expired commit log {}", f);
            }
        }
        return deleted;
    }
}
