/*
 * Takes the node's dir map from package-config-paths, keyed by dense node name, when :is-package
 * is truthy. Otherwise it takes the map from tarball-config-paths, using the DSE flag and the
 * install location. It then adds four agent entries, each a one-element vector of a path under the
 * agent home.
 */
package norberix.environment;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * The dirs of every file type: the agent's own (conf/, bin/, log/ under its home, :agent_home of location-conf or the
 * norberix.home system property) merged with the node's, for a package or a tarball install.
 */
public final class utils$all_config_paths extends RestFn {
    public static final Var const__0 = RT.var("norberix.environment.utils", "package-config-paths");
    public static final Var const__1 = RT.var("norberix.environment.utils", "tarball-config-paths");
    public static final Keyword const__2 = RT.keyword(null, "agent_home");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        // Options arrive as keyword/value rest args; with none, the map is empty.
        IPersistentMap opts = args == null ? PersistentHashMap.EMPTY : PersistentHashMap.create((ISeq) args);
        Object conf = RT.get(opts, RT.keyword(null, "location-conf"));
        // The home is taken from :agent_home in location-conf, else the norberix.home property,
        // else the working directory. A home of /opt/a gives :agent-config ["/opt/a/conf"].
        Object home = RT.get(conf, const__2, System.getProperty("norberix.home", System.getProperty("user.dir")));
        IPersistentMap node = (IPersistentMap) (RT.booleanCast(RT.get(opts, RT.keyword(null, "is-package")))
                ? ((IFn) const__0.getRawRoot()).invoke(RT.get(opts, RT.keyword(null, "dense-node-name")))
                : ((IFn) const__1.getRawRoot()).invoke(RT.get(opts, RT.keyword(null, "is-dse")),
                        RT.get(opts, RT.keyword(null, "install-location"))));
        // The agent entries are assoc'ed last, so they replace any node entry with the same key.
        return node
                .assoc(RT.keyword(null, "agent-address-yaml"), RT.vector(home + "/conf/address.yaml"))
                .assoc(RT.keyword(null, "agent-config"), RT.vector(home + "/conf"))
                .assoc(RT.keyword(null, "agent-binary"), RT.vector(home + "/bin"))
                .assoc(RT.keyword(null, "agent-log"), RT.vector(home + "/log"));
    }
}
