package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/** Handles the throttling of pushing out restore status updates: sends status when update-period ms have passed since
 * last-send and returns the time of the last send. */
public final class restore$throttled_running_update extends AFunction {
    public Object invoke(Object runningUpdateFn, Object status, Object lastSend, Object updatePeriod) {
        long now = System.currentTimeMillis();
        if (status == null || now - RT.longCast(lastSend) < RT.longCast(updatePeriod)) return lastSend;
        ((IFn) runningUpdateFn).invoke(status);
        return now;
    }
}
