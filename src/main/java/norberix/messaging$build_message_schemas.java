package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;


/**
 * The schema of each channel the agent and the monitoring server talk on: a map of required key to the
 * class of its value; an empty schema asks only for a JSON object.
 */
public final class messaging$build_message_schemas extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "details-channel");
    public static final Var const__1 = RT.var("norberix.messaging", "metric-subscribe-channel");
    public static final Var const__2 = RT.var("norberix.messaging", "metric-unsubscribe-channel");
    static final Keyword ID = RT.keyword(null, "id"), REPLY_TO = RT.keyword(null, "reply_to");

    static Object get(Object m, String k) {
        return RT.get(m, RT.keyword(null, k));
    }

    public Object invoke(Object m) {
        IPersistentMap request = RT.map(ID, String.class, REPLY_TO, String.class);
        IPersistentMap schemas = RT.map(
                get(m, "ping-channel"), request,
                get(m, "pong-channel"), RT.map(ID, String.class),
                get(m, "conf-request-channel"), request,
                get(m, "conf-channel"), PersistentArrayMap.EMPTY,
                const__1.getRawRoot(), PersistentArrayMap.EMPTY,
                const__2.getRawRoot(), PersistentArrayMap.EMPTY);
        Object address = get(m, "agent_rpc_broadcast_address");
        return address == null ? schemas
                : schemas.assoc(((IFn) const__0.getRawRoot()).invoke(address), PersistentArrayMap.EMPTY);
    }
}
