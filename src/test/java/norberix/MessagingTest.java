/*
 * Tests norberix.messaging's STOMP client against an in-process Vert.x STOMP server bound to a
 * free local port. server replies to pings, when asked to, and to conf requests on each message's
 * reply_to destination, and it records every SEND frame as "destination body" in a queue that
 * tests read. component builds a StompComponent from a config map, and await polls a condition for
 * a time limit. The tests cover connecting and receiving conf, delivery after the server restarts,
 * timeouts and retries, a missing pong, SSL subject checks, and schema validation. One Vertx
 * instance serves all tests.
 */
package norberix;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.JsonObject;
import io.vertx.core.net.PfxOptions;
import io.vertx.ext.stomp.Command;
import io.vertx.ext.stomp.Frame;
import io.vertx.ext.stomp.StompClientConnection;
import io.vertx.ext.stomp.StompServer;
import io.vertx.ext.stomp.StompServerHandler;
import io.vertx.ext.stomp.StompServerOptions;
import norberix.messaging.StompComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

class MessagingTest {
    static Vertx vertx;
    static final String NS = "norberix.messaging";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        vertx = Vertx.vertx();
    }

    @AfterAll
    static void close() {
        vertx.close();
    }

    static IFn v(String name) {
        return Clojure.var(NS, name);
    }

    /**
     * Binds an ephemeral port and releases it; another process could take it before the test
     * server binds.
     */
    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** A STOMP server like the stand-in: pongs pings (when asked to), answers conf requests, records the rest. */
    static StompServer server(int port, boolean pong, BlockingQueue<String> received) throws Exception {
        StompServerHandler h = StompServerHandler.create(vertx);
        h.receivedFrameHandler(sf -> {
            Frame f = sf.frame();
            // Only SEND frames are handled; CONNECT, SUBSCRIBE and other frames are ignored here.
            if (f.getCommand() != Command.SEND) return;
            JsonObject body = new JsonObject(f.getBodyAsString());
            String reply = null, json = null;
            // With pong false no ping is answered; the reply echoes the ping's id as {"id":...}.
            if (f.getDestination().equals("/v1/ping") && pong) {
                reply = body.getString("reply_to");
                json = new JsonObject().put("id", body.getString("id")).encode();
            } else if (f.getDestination().equals("/v1/conf-request")) {
                reply = body.getString("reply_to");
                // Every conf request gets the same {"sample":1}, which the first test reads back
                // as 1L.
                json = "{\"sample\":1}";
            }
            // Recorded whether or not a reply follows, so tests can check what the client sent.
            received.add(f.getDestination() + " " + f.getBodyAsString());
            // Dispatching to the reply destination delivers the reply to whichever connection
            // subscribed to it.
            if (reply != null)
                h.getOrCreateDestination(reply).dispatch(sf.connection(),
                        new Frame(Command.SEND, Map.of(Frame.DESTINATION, reply), Buffer.buffer(json)));
        });
        // Blocks for up to 5 seconds until the server is listening.
        return StompServer.create(vertx, new StompServerOptions().setHost("127.0.0.1").setPort(port)).handler(h)
                .listen().toCompletionStage().toCompletableFuture().get(5, TimeUnit.SECONDS);
    }

    static StompComponent component(int port, IFn onConf, IFn down) {
        IPersistentMap conf = RT.map(RT.keyword(null, "stomp_interface"), "127.0.0.1", RT.keyword(null, "stomp_port"), port,
                RT.keyword(null, "cassandra-host-id"), "host-1", RT.keyword(null, "pong_timeout_ms"), 1500L,
                RT.keyword(null, "stomp-setup-timeout"), 1500L);
        return (StompComponent) v("build-StompComponent").invoke(conf, onConf, down);
    }

    /**
     * Checks every 100 ms until the condition holds or ms pass, then once more, so a condition met
     * right at the deadline still counts.
     */
    static boolean await(java.util.function.BooleanSupplier cond, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(100))
            if (cond.getAsBoolean()) return true;
        return cond.getAsBoolean();
    }

    @Test
    void connectsPassesPingPongAndLogsConf() throws Exception {
        int port = freePort();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        StompServer srv = server(port, true, received);
        CompletableFuture<Object> conf = new CompletableFuture<>();
        StompComponent sc = component(port, new AFunction() {
            // onConf completes the future, which the test waits on for up to 5 seconds.
            public Object invoke(Object c) { return conf.complete(c); }
        }, null);
        try {
            sc.start(PersistentArrayMap.EMPTY);
            assertEquals(1L, RT.get(conf.get(5, TimeUnit.SECONDS), RT.keyword(null, "sample")));
            // The client's ping must carry the configured cassandra-host-id as its id.
            assertTrue(received.stream().anyMatch(m -> m.startsWith("/v1/ping ") && m.contains("\"id\":\"host-1\"")));
        } finally {
            sc.stop();
            srv.close();
        }
    }

    @Test
    void messageSentWhileServerDownReachesItOnceBack() throws Exception {
        int port = freePort();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        StompServer srv = server(port, true, received);
        StompComponent sc = component(port, null, null);
        try {
            sc.start(PersistentArrayMap.EMPTY);
            assertTrue(sc.isConnected());
            // Waits for the server to close before polling for the client to notice, for up to 5
            // seconds.
            srv.close().toCompletionStage().toCompletableFuture().get(5, TimeUnit.SECONDS);
            assertTrue(await(() -> !sc.isConnected(), 5000));
            // send-message is called with the component's own fields and must return FALSE while
            // disconnected; the rest of the test expects the message to arrive once a server is
            // back.
            Object sent = v("send-message").invoke(sc.valAt(RT.keyword(null, "node-stomp-id")), sc.valAt(RT.keyword(null, "version")),
                    sc.valAt(RT.keyword(null, "stomp-connection")), sc.valAt(RT.keyword(null, "stomp-down-fn")),
                    "/v1/test", RT.map(RT.keyword(null, "n"), 1L));
            assertEquals(Boolean.FALSE, sent);
            // Reassigned so the finally block closes the restarted server, not the closed one.
            srv = server(port, true, received);
            String msg;
            // Waits up to 20 s per frame, skipping pings and other traffic until /v1/test shows
            // up; a timeout gives null and fails the assertion.
            do msg = received.poll(20, TimeUnit.SECONDS); while (msg != null && !msg.startsWith("/v1/test"));
            assertEquals("/v1/test {\"n\":1}", msg);
        } finally {
            sc.stop();
            srv.close();
        }
    }

    @Test
    void noServerLogsTimeoutAndRetries() throws Exception {
        int port = freePort();
        // With nothing listening, setup-conn must give up after its 1200 ms limit with this exact
        // message.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> v("setup-conn").applyTo(RT.seq(RT.vector(
                "127.0.0.1", port, false, null, PersistentArrayMap.EMPTY, null, null, null, false, 1200L))));
        assertEquals("Timed out setting up the stomp connection after 1200 ms.", e.getMessage());
        AtomicInteger tries = new AtomicInteger();
        AtomicReference<StompComponent> ref = new AtomicReference<>();
        // The down function counts calls and restarts the component, and the AtomicReference lets
        // it reach a component that does not exist yet. At least two calls within 10 s show the
        // retries repeat.
        ref.set(component(port, null, new AFunction() {
            public Object invoke() { tries.incrementAndGet(); return ref.get().start(PersistentArrayMap.EMPTY); }
        }));
        try {
            ref.get().start(PersistentArrayMap.EMPTY);
            assertTrue(await(() -> tries.get() >= 2, 10000));
        } finally {
            ref.get().stop();
        }
    }

    @Test
    void noPongClosesConnectionAndRequestsNoConf() throws Exception {
        int port = freePort();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // pong false means no ping is ever answered.
        StompServer srv = server(port, false, received);
        AtomicInteger downs = new AtomicInteger();
        StompComponent sc = component(port, null, new AFunction() {
            public Object invoke() { return downs.incrementAndGet(); }
        });
        try {
            sc.start(PersistentArrayMap.EMPTY);
            // start returns without a connection, the down function must run within 3 s, and no
            // conf request may have been sent.
            assertFalse(sc.isConnected());
            assertTrue(await(() -> downs.get() >= 1, 3000));
            assertTrue(received.stream().noneMatch(m -> m.startsWith("/v1/conf-request")));
        } finally {
            sc.stop();
            srv.close();
        }
    }

    @Test
    void sslConnectsAndChecksSubjectOnlyWhenAsked(@TempDir Path dir) throws Exception {
        String ks = dir.resolve("ks.p12").toString();
        // keytool from the running JDK issues a PKCS12 certificate for localhost, while the client
        // connects to 127.0.0.1.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "n",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-storepass", "secret1",
                "-keystore", ks, "-storetype", "PKCS12").inheritIO().start().waitFor());
        int port = freePort();
        StompServerOptions opts = new StompServerOptions().setHost("127.0.0.1").setPort(port);
        opts.setSsl(true).setKeyCertOptions(new PfxOptions().setPath(ks).setPassword("secret1"));
        StompServer srv = StompServer.create(vertx, opts)
                .handler(StompServerHandler.create(vertx)).listen().toCompletionStage().toCompletableFuture().get();
        try {
            // The same keystore serves as trust material; with the ninth argument false the
            // connection succeeds despite the name mismatch.
            StompClientConnection c = (StompClientConnection) v("setup-conn").applyTo(RT.seq(RT.vector("127.0.0.1", port,
                    true, null, PersistentArrayMap.EMPTY, null, ks, "secret1", false, 15000L)));
            assertTrue(c.isConnected());
            c.close();
            // Only the ninth argument changes to true, with a shorter timeout; per the test's name
            // it asks for the subject check, which the localhost certificate fails for 127.0.0.1.
            assertThrows(ExceptionInfo.class, () -> v("setup-conn").applyTo(RT.seq(RT.vector("127.0.0.1", port,
                    true, null, PersistentArrayMap.EMPTY, null, ks, "secret1", true, 1500L))));
        } finally {
            srv.close();
        }
    }

    @Test
    void messageBreakingSchemaRefusedUnlessValidationOff() {
        Object schemas = v("build-message-schemas").invoke(RT.map(RT.keyword(null, "pong-channel"), "/v1/pong/n",
                RT.keyword(null, "ping-channel"), "/v1/ping", RT.keyword(null, "conf-request-channel"), "/v1/conf-request",
                RT.keyword(null, "conf-channel"), "/v1/conf/n"));
        IPersistentMap bad = RT.map(RT.keyword(null, "x"), 1L);
        // Passing false as the first argument makes the bad message throw; passing true returns
        // the very same map unchecked.
        assertThrows(ExceptionInfo.class, () -> v("validate-message-format").invoke(false, schemas, "/v1/pong/n", bad));
        assertSame(bad, v("validate-message-format").invoke(true, schemas, "/v1/pong/n", bad));
        IFn validator = new AFunction() {
            public Object invoke(Object ch, Object m) { return v("validate-message-format").invoke(false, schemas, ch, m); }
        };
        // The callback routes a frame by its destination to the handler in the map, running the
        // validator first.
        IFn callback = (IFn) v("message-callback").invoke(RT.map("/v1/pong/n", new AFunction() {
            public Object invoke(Object m) { return m; }
        }), validator);
        Frame frame = new Frame(Command.MESSAGE, Map.of(Frame.DESTINATION, "/v1/pong/n"), Buffer.buffer("{\"x\":1}"));
        // A body that breaks the schema makes the callback return nil; a valid one returns the
        // handler's result with keyword keys.
        assertNull(callback.invoke(frame));
        frame.setBody(Buffer.buffer("{\"id\":\"n\"}"));
        assertEquals("n", RT.get(callback.invoke(frame), RT.keyword(null, "id")));
    }
}
