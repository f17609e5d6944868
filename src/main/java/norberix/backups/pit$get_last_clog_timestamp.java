package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The time of the last archived commit log of this node, kept here or at any of the destinations; nil if none. */
public final class pit$get_last_clog_timestamp extends AFunction {
    public Object invoke(Object destinations, Object dec) {
        IPersistentCollection logs = PersistentVector.EMPTY;
        Object local = pit("get-last-local-clog").invoke();
        if (local != null) {
            logs = logs.cons(local);
        }
        for (ISeq s = RT.seq(destinations); s != null; s = s.next()) {
            for (ISeq c = RT.seq(pit("list-clogs-from-dest").invoke(s.first(), dec)); c != null; c = c.next()) {
                logs = logs.cons(c.first());
            }
        }
        return pit("get-last-clog-timestamp-from-list").invoke(logs);
    }
}
