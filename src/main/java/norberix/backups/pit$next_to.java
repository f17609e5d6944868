package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The first time of the ascending coll at or after pit, or nil. */
public final class pit$next_to extends AFunction {
    public Object invoke(Object pit, Object coll) {
        long p = toMillis(pit);
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) {
            if (toMillis(s.first()) >= p) {
                return s.first();
            }
        }
        return null;
    }
}
