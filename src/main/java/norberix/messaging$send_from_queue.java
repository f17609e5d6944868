package norberix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.BlockingDeque;

/**
 * Starts (once) the thread that takes messages off the queue in order and sends each; a message that can't
 * be sent yet goes back to the head of the queue and is tried again a second later; one with no connection, or
 * whose component was stopped (its connection atom holds :stopped), is dropped.
 */
public final class messaging$send_from_queue extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.messaging");
    public static final Var const__0 = RT.var("norberix.messaging", "create-queue");
    public static final Var const__1 = RT.var("norberix.messaging", "actually-send-message");
    static final Object[] SENDER = new Object[1];
    static final long RETRY_MS = 1000;
    static final Keyword STOPPED = RT.keyword(null, "stopped");

    static Object get(Object job, String k) {
        return RT.get(job, RT.keyword(null, k));
    }

    @SuppressWarnings("unchecked")
    public Object invoke() {
        synchronized (SENDER) {
            if (SENDER[0] != null) return SENDER[0];
            final BlockingDeque<Object> q = (BlockingDeque<Object>) ((IFn) const__0.getRawRoot()).invoke();
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        Object job = q.takeFirst();
                        Object conn = get(job, "stomp-connection");
                        if (conn == null || conn instanceof IDeref && STOPPED.equals(((IDeref) conn).deref())) continue;
                        try {
                            ((IFn) const__1.getRawRoot()).invoke(get(job, "node-stomp-id"), get(job, "version"),
                                    get(job, "stomp-connection"), get(job, "channel"), get(job, "msg"));
                        } catch (Exception e) {
                            LOG.debug("Queued message for {} not sent yet: {}", get(job, "channel"), e.getMessage());
                            q.putFirst(job);
                            Thread.sleep(RETRY_MS);
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }, "stomp-send-from-queue");
            t.setDaemon(true);
            t.start();
            return SENDER[0] = t;
        }
    }
}
