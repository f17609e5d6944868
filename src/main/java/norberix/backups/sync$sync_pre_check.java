package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** True when the destination exists and its pre-test succeeded; otherwise reports a total failure and returns false. */
public final class sync$sync_pre_check extends AFunction {
    public static final Keyword SUCCESS = RT.keyword(null, "success"), MESSAGE = RT.keyword(null, "message");

    public Object invoke(Object reportTotalFailure, Object preTestResult, Object destination) {
        if (destination != null && RT.booleanCast(RT.get(preTestResult, SUCCESS))) return Boolean.TRUE;
        Object msg = RT.get(preTestResult, MESSAGE);
        ((IFn) reportTotalFailure).invoke(msg != null ? msg : "Destination not found");
        return Boolean.FALSE;
    }
}
