package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import java.io.File;

/**
 * The directory of the locally stored insights files: "insights" under dse.yaml's insights_options data_dir, else
 * under insights_data beside the node's data directories (read over JMX through wrapper-fn), as DSE places it.
 */
public final class support$get_insights_dir extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    public static final Var const__1 = RT.var("clojure.java.jmx", "*connection*");

    public Object invoke(Object dec, Object wrapperFn) {
        Object dataDir = ((IFn) const__0.getRawRoot()).invoke(dec,
                RT.vector(RT.keyword(null, "dse-yaml"), RT.keyword(null, "insights_options"), RT.keyword(null, "data_dir")));
        if (dataDir != null) return new File(dataDir.toString(), "insights");
        String[] dirs = (String[]) ((IFn) wrapperFn).invoke(new AFunction() {
            public Object invoke() {
                try {
                    return ((MBeanServerConnection) const__1.deref()).getAttribute(
                            new ObjectName("org.apache.cassandra.db:type=StorageService"), "AllDataFileLocations");
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }
        });
        return new File(new File(new File(dirs[0]).getAbsoluteFile().getParentFile(), "insights_data"), "insights");
    }
}
