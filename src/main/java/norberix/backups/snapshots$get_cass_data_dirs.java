package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/** The node's data file locations, read over JMX from StorageService. */
public final class snapshots$get_cass_data_dirs extends AFunction {
    static final Var CONN = RT.var("clojure.java.jmx", "*connection*");

    public Object invoke(Object jmxPool) {
        return ((IFn) RT.get(jmxPool, RT.keyword(null, "wrapper-fn"))).invoke(new AFunction() {
            public Object invoke() {
                try {
                    Object v = ((MBeanServerConnection) CONN.deref()).getAttribute(
                            new ObjectName("org.apache.cassandra.db:type=StorageService"), "AllDataFileLocations");
                    // The attribute arrives as a String array, which the Object[] cast accepts;
                    // the vector keeps the server's order.
                    return PersistentVector.create((Object[]) v);
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }
        });
    }
}
