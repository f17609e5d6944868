package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The ObjectName string of a core's search-index MBean, from a core name or a keyspace and table. */
public final class solr$core_name_to_bean_path extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "to-core-name");

    public Object invoke(Object ks, Object cf) {
        return invoke(((IFn) const__0.getRawRoot()).invoke(ks, cf));
    }

    public Object invoke(Object coreName) {
        return "com.datastax.bdp:type=search,index=" + coreName + ",name=IndexInfo";
    }
}
