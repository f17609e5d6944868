/*
 * Checks the STOMP link end to end: it empties stale pongs from the async channel, sends one ping
 * directly rather than through the queue, then waits against a single timeout. It returns true
 * only for a pong whose :id equals this node's id, and false when the send throws, the timeout
 * fires or the pong channel closes.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/**
 * Pings the monitoring server (unqueued; stomp-down-cb is called when the ping can't go) and waits up to
 * timeout-ms for its pong (one naming this node's id) on pong-async-channel; true when it came.
 */
public final class messaging$ping_opsc_alive extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "actually-send-message");
    public static final Var const__1 = RT.var("clojure.core.async", "poll!");
    public static final Var const__2 = RT.var("clojure.core.async", "alts!!");
    public static final Var const__3 = RT.var("clojure.core.async", "timeout");

    public Object invoke(Object nodeStompId, Object version, Object stompConnection, Object stompDownCb,
                         Object pingChannel, Object pongChannel, Object timeoutMs, Object pongAsyncChannel) {
        IFn poll = (IFn) const__1.getRawRoot();
        // poll! returns nil once the channel is empty, so a pong left from an earlier ping can't
        // be taken as the answer to this one.
        while (poll.invoke(pongAsyncChannel) != null) { }
        try {
            ((IFn) const__0.getRawRoot()).invoke(nodeStompId, version, stompConnection, pingChannel,
                    RT.map(RT.keyword(null, "id"), nodeStompId, RT.keyword(null, "reply_to"), pongChannel,
                            RT.keyword(null, "timestamp"), System.currentTimeMillis()));
        } catch (Exception e) {
            LoggerFactory.getLogger("norberix.messaging").warn("Could not ping on {}: {}", pingChannel, e.toString());
            if (stompDownCb != null) ((IFn) stompDownCb).invoke();
            return Boolean.FALSE;
        }
        // The timeout is created once, so pongs naming other ids don't extend the wait.
        Object timeout = ((IFn) const__3.getRawRoot()).invoke(timeoutMs);
        while (true) {
            Object[] r = RT.seqToArray(RT.seq(((IFn) const__2.getRawRoot()).invoke(RT.vector(pongAsyncChannel, timeout))));
            // alts!! returns [value port]; a nil value from the pong channel means it closed.
            if (r[1] != pongAsyncChannel || r[0] == null) return Boolean.FALSE;
            if (Util.equiv(RT.get(r[0], RT.keyword(null, "id")), nodeStompId)) return Boolean.TRUE;
        }
    }
}
