package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The id this node goes by on STOMP: local-interface when set, else the Cassandra host id, else its first IP. */
public final class messaging$get_stomp_id extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "get-ips");

    public Object invoke(Object hostId, Object localInterface) {
        if (localInterface != null && !localInterface.toString().isBlank()) return localInterface.toString();
        if (hostId != null) return hostId.toString();
        return RT.first(((IFn) const__0.getRawRoot()).invoke());
    }
}
