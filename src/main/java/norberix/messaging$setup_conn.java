/*
 * Opens the STOMP client connection the namespace sends and receives on. The options come from
 * setup-ssl or are plain, and then get host, port, 10 s heartbeats and a connect timeout. Each
 * attempt makes a fresh StompClient on one shared Vert.x instance and waits for the connect and
 * every subscription against one overall deadline. Close and drop handlers are installed only
 * after that. A failed attempt closes what it opened, and attempts repeat a second apart until too
 * little time remains; the last error is then logged and an ex-info carries host and port.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.stomp.StompClient;
import io.vertx.ext.stomp.StompClientConnection;
import io.vertx.ext.stomp.StompClientOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Connects to the STOMP server at host:port (over TLS when ssl?), retrying until stomp-setup-timeout ms
 * have passed, then gives up with STOMP-CONNECTION-TIMEOUT-MSG. Subscribes each channel of the subscription
 * map through message-callback (handlers run in order on one thread, off the event loop) and calls
 * stomp-down-fn when the connection closes or drops. Returns the StompClientConnection.
 */
public final class messaging$setup_conn extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.messaging");
    public static final Var const__0 = RT.var("norberix.messaging", "setup-ssl");
    public static final Var const__1 = RT.var("norberix.messaging", "message-callback");
    public static final Var const__2 = RT.var("norberix.messaging", "STOMP-CONNECTION-TIMEOUT-MSG");
    static final long RETRY_MS = 1000, HEARTBEAT_MS = 10000;
    /**
     * One daemon thread runs every frame handler, so messages are handled one at a time in arrival
     * order and the Vert.x event loop never waits on them.
     */
    static final ExecutorService HANDLERS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stomp-message-handlers");
        t.setDaemon(true);
        return t;
    });
    private static Vertx vertx;

    /**
     * The instance is created lazily and shared by every connection; closeVertx clears it so the
     * next call builds a new one.
     */
    static synchronized Vertx vertx() {
        if (vertx == null) vertx = Vertx.vertx();
        return vertx;
    }

    /** Closes the Vert.x instance the connections run on (a later setup-conn makes a new one). */
    public static synchronized void closeVertx() {
        if (vertx != null) vertx.close();
        vertx = null;
    }

    public Object invoke(Object host, Object port, Object ssl, final Object stompDownFn, Object subscriptionMap,
                         Object messageValidator, Object keystore, Object keyPassword, Object validateSubject,
                         Object stompSetupTimeout) {
        // The deadline is fixed before the first attempt. For example, with 5000 ms and failures
        // that return at once, attempts start near 0, 1, 2, 3 and 4 s, then the check below breaks
        // because 4000+1000 >= 5000.
        long timeout = RT.longCast(stompSetupTimeout), deadline = System.currentTimeMillis() + timeout;
        StompClientOptions opts = RT.booleanCast(ssl)
                ? (StompClientOptions) ((IFn) const__0.getRawRoot()).invoke(keystore, keyPassword, validateSubject)
                : new StompClientOptions();
        // setConnectTimeout takes an int, so the long timeout is capped at Integer.MAX_VALUE.
        opts.setHeartbeat(new JsonObject().put("x", HEARTBEAT_MS).put("y", HEARTBEAT_MS)).setHost((String) host)
                .setPort(RT.intCast(port)).setConnectTimeout((int) Math.min(timeout, Integer.MAX_VALUE));
        final IFn callback = (IFn) ((IFn) const__1.getRawRoot()).invoke(subscriptionMap, messageValidator);
        Exception last = null;
        while (true) {
            StompClient client = StompClient.create(vertx(), opts);
            StompClientConnection conn = null;
            try {
                // Each wait gets the time left to the deadline, at least 1 ms, so a late attempt
                // still waits briefly instead of passing zero or a negative value.
                conn = client.connect().toCompletionStage().toCompletableFuture()
                        .get(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                conn.errorHandler(f -> LOG.error("STOMP error frame: {}", f));
                for (Object o : ((Map<?, ?>) subscriptionMap).keySet())
                    conn.subscribe((String) o, f -> HANDLERS.execute(() -> callback.invoke(f)))
                            .toCompletionStage().toCompletableFuture()
                            .get(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                // The handlers go on only after every subscription succeeded, so a half-set-up
                // connection closed in the catch block doesn't fire stomp-down-fn.
                if (stompDownFn != null) {
                    conn.closeHandler(c -> ((IFn) stompDownFn).invoke());
                    conn.connectionDroppedHandler(c -> ((IFn) stompDownFn).invoke());
                }
                LOG.info("STOMP connection to {}:{} set up", host, port);
                return conn;
            } catch (Exception e) {
                last = e;
                LOG.debug("STOMP connection to {}:{} failed: {}", host, port, e.toString());
                if (conn != null) conn.close();
                client.close();
            }
            if (System.currentTimeMillis() + RETRY_MS >= deadline) break;
            try {
                Thread.sleep(RETRY_MS);
            } catch (InterruptedException e) {
                throw Util.sneakyThrow(e);
            }
        }
        // The configured message is a format string, filled here with the timeout value.
        String msg = String.format((String) const__2.getRawRoot(), timeout);
        LOG.error("{} Last error: {}", msg, String.valueOf(last));
        throw new ExceptionInfo(msg, RT.map(RT.keyword(null, "host"), host, RT.keyword(null, "port"), port));
    }
}
