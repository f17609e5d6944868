/*
 * Appends a job map to the tail of the shared deque, making the deque first if needed, and marks
 * the messages-queued meter. The map holds everything actually-send-message needs, and sending
 * order follows call order because the sender takes jobs from the head.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.MetricRegistry;

import java.util.concurrent.BlockingDeque;

/** Puts a message on the queue; send-from-queue sends it once the connection works. */
public final class messaging$put_on_queue extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "create-queue");
    public static final Var const__1 = RT.var("norberix.messaging", "registry");

    @SuppressWarnings("unchecked")
    public Object invoke(Object nodeStompId, Object version, Object stompConnection, Object channel, Object msg) {
        BlockingDeque<Object> q = (BlockingDeque<Object>) ((IFn) const__0.getRawRoot()).invoke();
        // The deque from create-queue has no set capacity, so addLast returns at once.
        q.addLast(RT.map(RT.keyword(null, "node-stomp-id"), nodeStompId, RT.keyword(null, "version"), version,
                RT.keyword(null, "stomp-connection"), stompConnection, RT.keyword(null, "channel"), channel,
                RT.keyword(null, "msg"), msg));
        ((MetricRegistry) const__1.getRawRoot()).meter("messages-queued").mark();
        return Boolean.TRUE;
    }
}
