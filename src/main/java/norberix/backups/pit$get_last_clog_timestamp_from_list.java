package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The latest :timestamp among the commit logs of logs, or nil when there is none. */
public final class pit$get_last_clog_timestamp_from_list extends AFunction {
    public Object invoke(Object logs) {
        Long last = null;
        for (ISeq s = RT.seq(logs); s != null; s = s.next()) {
            Object ts = RT.get(s.first(), k("timestamp"));
            if (ts != null && (last == null || toMillis(ts) > last)) {
                last = toMillis(ts);
            }
        }
        return last;
    }
}
