/*
 * Resolves the destination, lists this node's commit logs there oldest first and filters those
 * archived before expire-date. It then deletes each one by its :path and collects the deleted
 * paths in that order.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Deletes this node's commit logs at the destination that were archived before expire-date; returns their paths. */
public final class pit$pit_destination_cleanup extends AFunction {
    public Object invoke(Object dec, Object destination, Object expireDate) {
        Object dest = destination(dec, destination);
        IFn delete = fn("norberix.backups.destinations", "delete-file");
        IPersistentCollection deleted = PersistentVector.EMPTY;
        Object expired = pit("find-expired-commitlogs").invoke(pit("list-clogs-from-dest").invoke(dest, dec), expireDate);
        for (ISeq s = RT.seq(expired); s != null; s = s.next()) {
            Object path = RT.get(s.first(), k("path"));
            // A failing delete propagates out and ends the loop, and the paths already deleted are
            // then not returned. run-commitlog-cleanup catches that error per destination.
            delete.invoke(dest, path);
            deleted = deleted.cons(path);
        }
        return deleted;
    }
}
