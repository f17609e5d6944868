/*
 * Stand-in for the monitoring server (the central server that commands agents), for local runs and tests.
 * A STOMP server on 127.0.0.1 (port: first argument, default 61620): answers each ping (on /v1/ping) with a
 * pong on the ping's reply_to channel, answers each conf request (on /v1/conf-request) with the conf in
 * conf.json beside this file (or the second argument) on the request's reply_to channel, and prints every
 * other message it receives with its channel.
 * Run: java -cp "<the agent's runtime classpath>" stubs/monitoring-server/MonitoringServer.java [port] [conf.json]
 */
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.stomp.Command;
import io.vertx.ext.stomp.Frame;
import io.vertx.ext.stomp.StompServer;
import io.vertx.ext.stomp.StompServerHandler;
import io.vertx.ext.stomp.StompServerOptions;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class MonitoringServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 61620;
        Path confFile = args.length > 1 ? Path.of(args[1])
                : Path.of(System.getProperty("jdk.launcher.sourcefile", "stubs/monitoring-server/MonitoringServer.java"))
                        .toAbsolutePath().resolveSibling("conf.json");
        Vertx vertx = Vertx.vertx();
        StompServerHandler handler = StompServerHandler.create(vertx);
        handler.receivedFrameHandler(sf -> {
            Frame frame = sf.frame();
            if (frame.getCommand() != Command.SEND) return;
            String channel = frame.getDestination(), body = frame.getBodyAsString();
            try {
                if ("/v1/ping".equals(channel)) {
                    JsonObject ping = new JsonObject(body);
                    reply(handler, sf, ping.getString("reply_to", "/v1/pong"), new JsonObject().put("id", ping.getString("id")).encode());
                } else if ("/v1/conf-request".equals(channel)) {
                    JsonObject req = new JsonObject(body);
                    System.out.println("conf request from " + req.getString("id"));
                    reply(handler, sf, req.getString("reply_to", "/v1/conf"), Files.readString(confFile));
                } else {
                    System.out.println(channel + " " + body);
                }
            } catch (Exception e) {
                System.out.println("bad message on " + channel + ": " + e.getMessage());
            }
        });
        StompServer server = StompServer.create(vertx, new StompServerOptions().setHost("127.0.0.1").setPort(port))
                .handler(handler);
        server.listen().toCompletionStage().toCompletableFuture().get();
        System.out.println("Monitoring server stand-in listening on 127.0.0.1:" + server.actualPort());
    }

    static void reply(StompServerHandler handler, io.vertx.ext.stomp.ServerFrame sf, String channel, String json) {
        Map<String, String> headers = new HashMap<>();
        headers.put(Frame.DESTINATION, channel);
        headers.put(Frame.CONTENT_TYPE, "application/json");
        handler.getOrCreateDestination(channel).dispatch(sf.connection(), new Frame(Command.SEND, headers, Buffer.buffer(json)));
    }
}
