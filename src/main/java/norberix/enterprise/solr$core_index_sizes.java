package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import java.util.HashMap;
import java.util.Map;

/** Map of each Solr core's name to its index size in bytes, read over JMX (empty without DSE Search MBeans).
 * Runs under a jmx pool's wrapper-fn. */
public final class solr$core_index_sizes extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "*connection*");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "core-names");
    public static final Var const__2 = RT.var("norberix.enterprise.solr", "core-name-to-bean-path");

    public Object invoke() {
        try {
            MBeanServerConnection conn = (MBeanServerConnection) const__0.deref();
            Map<Object, Object> sizes = new HashMap<>();
            // Each var's root is read at call time, so a redefined core-names or
            // core-name-to-bean-path takes effect on the next call.
            for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke()); s != null; s = s.next()) {
                ObjectName bean = new ObjectName((String) ((IFn) const__2.getRawRoot()).invoke(s.first()));
                // The attribute is accepted as any Number and widened to long; a bean without the
                // attribute makes the whole call fail.
                sizes.put(s.first(), ((Number) conn.getAttribute(bean, "IndexSize")).longValue());
            }
            return PersistentHashMap.create(sizes);
        } catch (Exception e) {
            // Checked JMX exceptions are rethrown unwrapped, so callers see the original exception
            // type.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
