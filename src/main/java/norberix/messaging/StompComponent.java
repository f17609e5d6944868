/*
 * Holds the agent's STOMP connection state behind a map of fields looked up by keyword. The
 * constructor adds a connection atom, a down function and a pong buffer to the given fields. start
 * builds the subscriptions and validator, calls setup-conn, swaps the new connection into the atom
 * and runs connection-verification. The down function starts at most one background reconnect
 * thread at a time, which calls the reconnect fn or start every second until connected or stopped.
 * stop marks the atom :stopped and closes Vert.x.
 */
package norberix.messaging;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import io.vertx.ext.stomp.StompClientConnection;
import norberix.Lifecycle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The agent's STOMP link to the monitoring server. Its fields (keyword lookup) include :node-stomp-id,
 * :version, :stomp-connection (an atom holding the live StompClientConnection, the same atom across
 * reconnects) and :stomp-down-fn (starts reconnecting in the background, once at a time). start connects,
 * subscribes the pong and conf channels, checks the link with ping/pong and requests the conf, which goes to
 * :handle-new-conf-fn.
 */
public final class StompComponent implements ILookup, Lifecycle {
    static final Logger LOG = LoggerFactory.getLogger("norberix.messaging");
    static final long RETRY_MS = 1000;
    static final Var SETUP_CONN = RT.var("norberix.messaging", "setup-conn");
    static final Var HANDLE_PONG = RT.var("norberix.messaging", "handle-pong");
    static final Var VALIDATE = RT.var("norberix.messaging", "validate-message-format");
    static final Var VERIFY = RT.var("norberix.messaging", "connection-verification");
    static final Var REQUEST_CONF = RT.var("norberix.messaging", "request-conf");
    static final Var SETUP_PONG_BUFFER = RT.var("norberix.messaging", "setup-pong-async-buffer");

    private final IPersistentMap fields;
    /**
     * The same atom is handed to queued jobs and request-conf, so they read whichever connection
     * is current at send time, not the one live when they were made.
     */
    private final Atom connection = new Atom(null);
    /**
     * Guards the single reconnect thread; reconnect resets it in its finally block, so a later
     * drop can start another.
     */
    private final AtomicBoolean reconnecting = new AtomicBoolean();
    private volatile boolean stopped;
    private volatile Object system;

    public StompComponent(IPersistentMap fields, final IFn reconnectFn) {
        IFn downFn = new AFunction() {
            public Object invoke() {
                // Close and drop handlers, failed sends and failed starts can all call this;
                // compareAndSet lets only the first start a thread while one runs, and none start
                // after stop.
                if (stopped || !reconnecting.compareAndSet(false, true)) return null;
                Thread t = new Thread(() -> reconnect(reconnectFn), "stomp-reconnect");
                t.setDaemon(true);
                t.start();
                return null;
            }
        };
        // These assoc calls override any entries under the same keys in the given fields.
        this.fields = fields.assoc(k("stomp-connection"), connection).assoc(k("stomp-down-fn"), downFn)
                .assoc(k("pong-async-buffer"), ((IFn) SETUP_PONG_BUFFER.getRawRoot()).invoke());
    }

    static clojure.lang.Keyword k(String name) {
        return RT.keyword(null, name);
    }

    private Object f(String name) {
        return fields.valAt(k(name));
    }

    public boolean isConnected() {
        Object c = connection.deref();
        return c instanceof StompClientConnection && ((StompClientConnection) c).isConnected();
    }

    private void reconnect(IFn reconnectFn) {
        try {
            // Both conditions are checked before each try, so stop ends the loop at its next
            // check.
            while (!stopped && !isConnected()) {
                LOG.info("The STOMP connection is down; reconnecting");
                try {
                    // With no reconnect fn, start is called again with the system given to the
                    // last start.
                    if (reconnectFn != null) reconnectFn.invoke();
                    else start(system);
                } catch (Exception e) {
                    LOG.error("Reconnecting failed: {}", e.getMessage());
                }
                if (!isConnected()) Thread.sleep(RETRY_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            reconnecting.set(false);
        }
    }

    public Object valAt(Object key) {
        return fields.valAt(key);
    }

    public Object valAt(Object key, Object notFound) {
        return fields.valAt(key, notFound);
    }

    /** Connects unless connected; when it can't, logs why and leaves :stomp-down-fn retrying. */
    public synchronized Object start(Object system) {
        this.system = system;
        stopped = false;
        // Returns early when already connected, so a repeated start, or a reconnect racing a
        // success, doesn't open a second connection.
        if (isConnected()) return this;
        final Object id = f("node-stomp-id"), version = f("version"), down = f("stomp-down-fn");
        final IFn handleNewConf = (IFn) f("handle-new-conf-fn");
        IPersistentMap subscriptions = RT.map(
                f("pong_channel"), new AFunction() {
                    public Object invoke(Object msg) {
                        return ((IFn) HANDLE_PONG.getRawRoot()).invoke(f("pong-async-buffer"), msg);
                    }
                },
                f("conf_channel"), new AFunction() {
                    public Object invoke(Object conf) {
                        LOG.info("Conf received from the monitoring server: {}", RT.printString(conf));
                        // When :handle-new-conf-fn is nil, received confs are only logged.
                        return handleNewConf == null ? null : handleNewConf.invoke(conf);
                    }
                });
        IFn validator = new AFunction() {
            public Object invoke(Object channel, Object msg) {
                return ((IFn) VALIDATE.getRawRoot()).invoke(f("send_without_validation"), f("message-schemas"), channel, msg);
            }
        };
        try {
            Object conn = ((IFn) SETUP_CONN.getRawRoot()).applyTo(RT.seq(RT.vector(f("stomp_interface"),
                    f("stomp_port"), f("use_ssl"), down, subscriptions, validator, f("opscenter_ssl_keystore"),
                    f("opscenter_ssl_keystore_password"), f("opscenter_ssl_strict_subject_validation"),
                    f("stomp-setup-timeout"))));
            // The new connection goes into the atom before the old one is closed, so a reconnect
            // thread started by the old connection's close handler finds isConnected true and ends
            // at once.
            Object old = connection.deref();
            connection.reset(conn);
            if (old instanceof StompClientConnection) ((StompClientConnection) old).close();
            IFn requestConf = new AFunction() {
                public Object invoke() {
                    return ((IFn) REQUEST_CONF.getRawRoot()).invoke(id, version, connection, down,
                            f("conf_request_channel"), f("conf_channel"));
                }
            };
            ((IFn) VERIFY.getRawRoot()).applyTo(RT.seq(RT.vector(id, version, connection, down, f("ping_channel"),
                    f("pong_channel"), f("pong_timeout_ms"), f("pong-async-buffer"), requestConf)));
        } catch (Exception e) {
            // Any failure, including setup-conn's timeout ex-info, hands off to the down function,
            // which keeps retrying in the background while start returns normally.
            LOG.error("No STOMP connection to {}:{}: {}", f("stomp_interface"), f("stomp_port"), e.getMessage());
            ((IFn) down).invoke();
        }
        return this;
    }

    /** Closes the connection and Vert.x; :stomp-connection then holds :stopped (messages queued for it are dropped). */
    public synchronized Object stop() {
        stopped = true;
        Object c = connection.deref();
        // Reset before closing, so a queued job checked after this sees :stopped and is dropped
        // instead of retried.
        connection.reset(k("stopped"));
        if (c instanceof StompClientConnection) ((StompClientConnection) c).close();
        // Closes the shared Vert.x instance that every connection made by setup-conn runs on.
        norberix.messaging$setup_conn.closeVertx();
        return this;
    }
}
