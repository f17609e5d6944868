package norberix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collection;

/**
 * Sends msg to the channel. While the connection is down (or earlier messages still wait) the message goes
 * on the queue instead, and stomp-down-fn is called when the send failed. True when sent now, false when queued.
 */
public final class messaging$send_message extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.messaging");
    public static final Var const__0 = RT.var("norberix.messaging", "actually-send-message");
    public static final Var const__1 = RT.var("norberix.messaging", "put-on-queue");
    public static final Var const__2 = RT.var("norberix.messaging", "queued-jobs");

    public Object invoke(Object nodeStompId, Object version, Object stompConnection, Object stompDownFn,
                         Object channel, Object msg) {
        Object q = ((IDeref) const__2.getRawRoot()).deref();
        if (q == null || ((Collection<?>) q).isEmpty()) {
            try {
                return ((IFn) const__0.getRawRoot()).invoke(nodeStompId, version, stompConnection, channel, msg);
            } catch (Exception e) {
                LOG.warn("Could not send to {} ({}); queued until the STOMP connection is back", channel, e.toString());
                ((IFn) const__1.getRawRoot()).invoke(nodeStompId, version, stompConnection, channel, msg);
                if (stompDownFn != null) ((IFn) stompDownFn).invoke();
                return Boolean.FALSE;
            }
        }
        ((IFn) const__1.getRawRoot()).invoke(nodeStompId, version, stompConnection, channel, msg);
        return Boolean.FALSE;
    }
}
