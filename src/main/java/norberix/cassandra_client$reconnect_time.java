package norberix;

import clojure.lang.AFunction;

/** The longest wait between reconnection attempts, in ms: the setting, or a minute when it is unset or not positive. */
public final class cassandra_client$reconnect_time extends AFunction {
    public Object invoke(Object maxReconnectTime) {
        long ms = maxReconnectTime == null ? 0 : ((Number) maxReconnectTime).longValue();
        return ms > 0 ? ms : 60000L;
    }
}
