/*
 * Runs ping-opsc-alive on a fresh connection and branches on the result. On success it logs and
 * calls requestConfFn; on failure it closes the connection and calls the down callback.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import io.vertx.ext.stomp.StompClientConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ping/pong check of a new connection: on a pong it requests the conf (request-conf-fn) and returns true;
 * without one it closes the connection, calls stomp-down-cb and returns false.
 */
public final class messaging$connection_verification extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.messaging");
    public static final Var const__0 = RT.var("norberix.messaging", "ping-opsc-alive");

    public Object invoke(Object nodeStompId, Object version, Object connection, Object stompDownCb, Object pingChannel,
                         Object pongChannel, Object pongTimeoutMs, Object pongAsyncBuffer, Object requestConfFn) {
        // All ping arguments, including the pong buffer and the timeout, are forwarded unchanged,
        // and any truthy result counts as a pong.
        if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(nodeStompId, version, connection, stompDownCb,
                pingChannel, pongChannel, pongTimeoutMs, pongAsyncBuffer))) {
            LOG.info("The monitoring server answered the ping; requesting the conf");
            ((IFn) requestConfFn).invoke();
            // requestConfFn runs before true is returned, so an exception it throws propagates
            // instead of returning true.
            return Boolean.TRUE;
        }
        LOG.error("No pong on {} within {} ms; closing the STOMP connection", pongChannel, pongTimeoutMs);
        // The connection may be an atom or other IDeref, as in actually-send-message, so it is
        // dereferenced before the close.
        Object conn = connection instanceof IDeref ? ((IDeref) connection).deref() : connection;
        if (conn instanceof StompClientConnection) ((StompClientConnection) conn).close();
        // The close happens before the callback, so a reconnect started by stompDownCb never sees
        // the old connection still open; a nil callback is skipped.
        if (stompDownCb != null) ((IFn) stompDownCb).invoke();
        return Boolean.FALSE;
    }
}
