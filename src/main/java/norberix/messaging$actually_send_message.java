package norberix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.codahale.metrics.MetricRegistry;
import io.vertx.core.buffer.Buffer;
import io.vertx.ext.stomp.StompClientConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends msg as JSON to the channel over the connection (a StompClientConnection or an atom holding one),
 * with the node's STOMP id and the agent's version as headers, and waits for the server's receipt.
 * Throws when the connection is down or no receipt comes.
 */
public final class messaging$actually_send_message extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "write-str");
    public static final Var const__1 = RT.var("norberix.messaging", "registry");
    static final long RECEIPT_TIMEOUT_MS = 10000;

    static StompClientConnection connection(Object c) {
        Object conn = c instanceof IDeref ? ((IDeref) c).deref() : c;
        return conn instanceof StompClientConnection && ((StompClientConnection) conn).isConnected()
                ? (StompClientConnection) conn : null;
    }

    public Object invoke(Object nodeStompId, Object version, Object connection, Object channel, Object msg) {
        StompClientConnection conn = connection(connection);
        if (conn == null)
            throw new ExceptionInfo("The STOMP connection is down", RT.map(RT.keyword(null, "channel"), channel));
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("node-id", String.valueOf(nodeStompId));
        headers.put("version", String.valueOf(version));
        String body = (String) ((IFn) const__0.getRawRoot()).invoke(msg);
        try {
            conn.send((String) channel, headers, Buffer.buffer(body)).toCompletionStage().toCompletableFuture()
                    .get(RECEIPT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        ((MetricRegistry) const__1.getRawRoot()).meter("messages-sent").mark();
        return Boolean.TRUE;
    }
}
