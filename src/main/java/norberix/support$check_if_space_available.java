package norberix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.RT;

/** Throws ex-info when the space available (bytes) is less than the space needed; else returns true. */
public final class support$check_if_space_available extends AFunction {
    public Object invoke(Object spaceAvailable, Object spaceNeeded) {
        long available = ((Number) spaceAvailable).longValue(), needed = ((Number) spaceNeeded).longValue();
        if (available < needed) {
            throw new ExceptionInfo("Not enough disk space: " + needed + " bytes needed, " + available + " available",
                    RT.map(RT.keyword(null, "space-available"), available, RT.keyword(null, "space-needed"), needed));
        }
        return true;
    }
}
