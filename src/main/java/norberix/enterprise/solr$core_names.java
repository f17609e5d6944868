package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Var;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import java.util.TreeSet;

/** The names of the node's Solr cores, from the index key of its search MBeans (none on a node without DSE Search).
 * Runs under a jmx pool's wrapper-fn. */
public final class solr$core_names extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "*connection*");

    public Object invoke() {
        try {
            TreeSet<String> names = new TreeSet<>();
            for (ObjectName n : ((MBeanServerConnection) const__0.deref())
                    .queryNames(new ObjectName("com.datastax.bdp:type=search,*"), null)) {
                if (n.getKeyProperty("index") != null) names.add(n.getKeyProperty("index"));
            }
            return PersistentList.create(names.stream().toList());
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
