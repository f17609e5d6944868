/*
 * Keeps, in their given order, each commit log whose :timestamp is strictly earlier than
 * expire-date, with both turned into millis by toMillis. A log stamped exactly at expire-date is
 * kept out of the result, and the result drives both the local and the destination cleanup.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The commit logs archived before expire-date (a Date or millis). */
public final class pit$find_expired_commitlogs extends AFunction {
    public Object invoke(Object commitlogs, Object expireDate) {
        long expire = toMillis(expireDate);
        IPersistentCollection out = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(commitlogs); s != null; s = s.next()) {
            if (toMillis(RT.get(s.first(), k("timestamp"))) < expire) {
                out = out.cons(s.first());
            }
        }
        return out;
    }
}
