package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Runs a Solr query (q) on a core over HTTP and returns the XML answer as a string. */
public final class solr$query extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "http-solr-base");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "query-url");

    public Object invoke(Object host, Object port, Object core, Object query) {
        return ((IFn) const__0.getRawRoot()).invoke(Keyword.intern("http-fn"), Keyword.intern("get"),
                Keyword.intern("url"), ((IFn) const__1.getRawRoot()).invoke(host, port, core),
                Keyword.intern("query-params"), RT.map("q", query, "wt", "xml"));
    }
}
