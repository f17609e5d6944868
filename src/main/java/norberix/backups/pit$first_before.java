package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The last time of the ascending coll at or before pit, or nil. */
public final class pit$first_before extends AFunction {
    public Object invoke(Object pit, Object coll) {
        long p = toMillis(pit);
        Object found = null;
        for (ISeq s = RT.seq(coll); s != null && toMillis(s.first()) <= p; s = s.next()) {
            found = s.first();
        }
        return found;
    }
}
