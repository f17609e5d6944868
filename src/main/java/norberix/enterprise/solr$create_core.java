package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Host;
import com.datastax.driver.core.Session;

import java.util.Collection;

/** Creates a Solr core with a core admin CREATE, sent to DSE Search's HTTP port (8983) on the node the session
 * is connected to; returns the answer. */
public final class solr$create_core extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "http-solr-base");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "core-admin-url");
    static final long SOLR_PORT = 8983;

    public Object invoke(Object session, Object core) {
        Session s = (Session) session;
        Collection<Host> hosts = s.getState().getConnectedHosts();
        Host host = (hosts.isEmpty() ? s.getCluster().getMetadata().getAllHosts() : hosts).iterator().next();
        return ((IFn) const__0.getRawRoot()).invoke(Keyword.intern("http-fn"), Keyword.intern("post"),
                Keyword.intern("url"), ((IFn) const__1.getRawRoot()).invoke(host.getAddress().getHostAddress(), SOLR_PORT),
                Keyword.intern("query-params"), RT.map("action", "CREATE", "name", core, "wt", "xml"));
    }
}
