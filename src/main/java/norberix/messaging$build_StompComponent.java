/*
 * Turns the agent's conf map into the fields of a StompComponent. Each setting is read from conf
 * and falls back to a default when missing or empty. The default channels naming this node end in
 * its STOMP id, and message-schemas is derived from the resolved channels. Every build also calls
 * create-queue and send-from-queue with no arguments before returning. The component is returned
 * unstarted, with stompDownFn passed through.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.messaging.StompComponent;

/**
 * Builds the (not yet started) StompComponent from the agent's configuration (address.yaml's keys, the
 * Cassandra host id and stomp-setup-timeout), filling in defaults for what is missing; makes the message
 * queue and starts its sender. handle-new-conf-fn gets each conf the monitoring server sends; stomp-down-fn
 * (nil: the component's own start) is called to reconnect while the connection is down.
 */
public final class messaging$build_StompComponent extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "get-stomp-id");
    public static final Var const__1 = RT.var("norberix.messaging", "build-message-schemas");
    public static final Var const__2 = RT.var("norberix.messaging", "create-queue");
    public static final Var const__3 = RT.var("norberix.messaging", "send-from-queue");

    static Keyword k(String name) {
        return RT.keyword(null, name);
    }

    /**
     * Treats nil and the empty string alike, so a blank value such as stomp_interface: "" still
     * falls back to 127.0.0.1.
     */
    static Object or(Object v, Object dflt) {
        return v == null || "".equals(v) ? dflt : v;
    }

    public Object invoke(Object conf, Object handleNewConfFn, Object stompDownFn) {
        // The STOMP id comes from the Cassandra host id and local_interface. It is computed first
        // because the pong and conf channel defaults embed it, as in /v1/conf/<id>.
        Object id = ((IFn) const__0.getRawRoot()).invoke(RT.get(conf, k("cassandra-host-id")), RT.get(conf, k("local_interface")));
        // Version precedence is conf's version, then the Implementation-Version from the jar
        // manifest of StompComponent's package, then 1.0.0-SNAPSHOT when no manifest supplies one.
        Object version = or(RT.get(conf, k("version")), or(StompComponent.class.getPackage().getImplementationVersion(), "1.0.0-SNAPSHOT"));
        Object ssl = RT.get(conf, k("use_ssl"));
        // stomp_port is parsed from its string form, so 61620 and "61620" both become a long, and
        // a non-numeric value throws NumberFormatException. use_ssl keeps a Boolean as it is and
        // otherwise accepts true, 1 or yes in any case, so nil or "no" becomes false.
        // agent_rpc_broadcast_address falls back to agent_rpc_interface.
        IPersistentMap fields = RT.map(
                k("stomp_interface"), or(RT.get(conf, k("stomp_interface")), "127.0.0.1"),
                k("stomp_port"), Long.parseLong(String.valueOf(or(RT.get(conf, k("stomp_port")), 61620))),
                k("use_ssl"), ssl instanceof Boolean ? ssl : ssl != null && ssl.toString().matches("(?i)true|1|yes"),
                k("send_without_validation"), RT.booleanCast(RT.get(conf, k("send_without_validation"))),
                k("ping_channel"), or(RT.get(conf, k("ping_channel")), "/v1/ping"),
                k("pong_channel"), or(RT.get(conf, k("pong_channel")), "/v1/pong/" + id),
                k("conf_request_channel"), or(RT.get(conf, k("conf_request_channel")), "/v1/conf-request"),
                k("conf_channel"), or(RT.get(conf, k("conf_channel")), "/v1/conf/" + id),
                k("pong_timeout_ms"), RT.longCast(or(RT.get(conf, k("pong_timeout_ms")), 10000L)),
                k("stomp-setup-timeout"), RT.longCast(or(RT.get(conf, k("stomp-setup-timeout")), 10000L)),
                k("opscenter_ssl_keystore"), RT.get(conf, k("opscenter_ssl_keystore")),
                k("opscenter_ssl_keystore_password"), RT.get(conf, k("opscenter_ssl_keystore_password")),
                k("opscenter_ssl_strict_subject_validation"), RT.booleanCast(RT.get(conf, k("opscenter_ssl_strict_subject_validation"))),
                k("agent_rpc_broadcast_address"), or(RT.get(conf, k("agent_rpc_broadcast_address")), RT.get(conf, k("agent_rpc_interface"))),
                k("node-stomp-id"), id,
                k("version"), version,
                k("handle-new-conf-fn"), handleNewConfFn);
        // Schemas are built from the resolved fields rather than from conf, so default channels
        // like /v1/ping also get schemas. The keys are renamed to the hyphenated form that
        // build-message-schemas reads.
        fields = fields.assoc(k("message-schemas"), ((IFn) const__1.getRawRoot()).invoke(RT.map(
                k("agent_rpc_broadcast_address"), RT.get(fields, k("agent_rpc_broadcast_address")),
                k("ping-channel"), RT.get(fields, k("ping_channel")), k("pong-channel"), RT.get(fields, k("pong_channel")),
                k("conf-request-channel"), RT.get(fields, k("conf_request_channel")),
                k("conf-channel"), RT.get(fields, k("conf_channel")))));
        ((IFn) const__2.getRawRoot()).invoke();
        ((IFn) const__3.getRawRoot()).invoke();
        // A nil stompDownFn survives the cast to IFn and is stored as nil.
        return new StompComponent(fields, (IFn) stompDownFn);
    }
}
