package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import javax.management.InstanceNotFoundException;
import java.util.Map;

/**
 * The KMIP hosts of a DSE node that report errors, as {"host" ["error" ...]}, read over JMX; the values come as
 * String arrays and are turned into vectors for JSON. On a node without the KMIP MBean (Cassandra) it is empty.
 */
public final class nodedetails$get_kmip_errors extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "read");
    static final String MBEAN = "com.datastax.bdp:type=security,name=KmipHosts";

    public Object invoke() {
        Object status;
        try {
            status = ((IFn) const__0.getRawRoot()).invoke(MBEAN, RT.keyword(null, "Status"));
        } catch (Exception e) {
            if (e instanceof InstanceNotFoundException) return PersistentArrayMap.EMPTY;
            throw clojure.lang.Util.sneakyThrow(e);
        }
        IPersistentMap errors = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(status); s != null; s = s.next()) {
            Object host = ((Map.Entry<?, ?>) s.first()).getValue();
            Object values = RT.get(host, RT.keyword(null, "values"));
            if (RT.count(values) > 0)
                errors = errors.assoc(RT.get(host, RT.keyword(null, "key")), PersistentVector.create(RT.seq(values)));
        }
        return errors;
    }
}
