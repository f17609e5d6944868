/*
 * Builds a conf request naming this node's id and the reply channel, and passes it through
 * send-message, so it is queued rather than lost while the connection is down.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Asks the monitoring server for this node's conf, to be answered on conf-channel. */
public final class messaging$request_conf extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "send-message");

    public Object invoke(Object nodeStompId, Object version, Object stompConnection, Object stompDownCb,
                         Object confRequestChannel, Object confChannel) {
        return ((IFn) const__0.getRawRoot()).invoke(nodeStompId, version, stompConnection, stompDownCb,
                confRequestChannel, RT.map(RT.keyword(null, "id"), nodeStompId, RT.keyword(null, "reply_to"), confChannel));
    }
}
