/*
 * Sends a GET to the core admin URL with action=STATUS and wt=xml through http-solr-base, and
 * returns the body string.
 */
package norberix.enterprise;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** The core admin STATUS answer (XML string) of the Solr at host:port, with optional basic-auth credentials. */
public final class solr$core_status extends RestFn {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "http-solr-base");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "core-admin-url");

    public int getRequiredArity() {
        return 2;
    }

    /**
     * The optional rest args are the username, then the password. With neither given, RT.first and
     * RT.second yield nil and no Authorization header is sent.
     */
    protected Object doInvoke(Object host, Object port, Object rest) {
        return ((IFn) const__0.getRawRoot()).invoke(Keyword.intern("http-fn"), Keyword.intern("get"),
                Keyword.intern("url"), ((IFn) const__1.getRawRoot()).invoke(host, port),
                Keyword.intern("query-params"), RT.map("action", "STATUS", "wt", "xml"),
                Keyword.intern("username"), RT.first(rest), Keyword.intern("pass"), RT.second(rest));
    }
}
