package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import org.slf4j.LoggerFactory;

/** Takes the snapshot tag over JMX of the given tables ("ks.table"), else of the given keyspaces, else of all. */
public final class snapshots$do_jmx_snap extends AFunction {
    static final Var CONN = RT.var("clojure.java.jmx", "*connection*");

    public Object invoke(Object jmxPool, Object tag, Object keyspaces, Object dseVersion, Object tables) {
        List<String> entities = new ArrayList<>();
        // Tables are used only when non-empty, else keyspaces; an empty entity array asks the
        // server to snapshot every keyspace.
        for (ISeq s = RT.seq(RT.seq(tables) != null ? tables : keyspaces); s != null; s = s.next()) entities.add(String.valueOf(s.first()));
        LoggerFactory.getLogger("norberix.backups.snapshots").info("Taking snapshot {} of {}", tag, entities.isEmpty() ? "all keyspaces" : entities);
        return ((IFn) RT.get(jmxPool, RT.keyword(null, "wrapper-fn"))).invoke(new AFunction() {
            public Object invoke() {
                try {
                    // The signature array must match the MBean operation exactly: tag, an empty
                    // options map and a String array of entities.
                    return ((MBeanServerConnection) CONN.deref()).invoke(new ObjectName("org.apache.cassandra.db:type=StorageService"),
                            "takeSnapshot", new Object[]{String.valueOf(tag), new HashMap<String, String>(), entities.toArray(new String[0])},
                            new String[]{"java.lang.String", "java.util.Map", "[Ljava.lang.String;"});
                } catch (Exception e) {
                    // Checked JMX exceptions are rethrown unchanged without being declared.
                    throw Util.sneakyThrow(e);
                }
            }
        });
    }
}
