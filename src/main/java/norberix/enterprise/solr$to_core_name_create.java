package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The ks.cf target of a CQL search-index statement, each part quoted where CQL needs it. */
public final class solr$to_core_name_create extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "quote-if-necessary");

    public Object invoke(Object ks, Object cf) {
        IFn quote = (IFn) const__0.getRawRoot();
        return quote.invoke(ks) + "." + quote.invoke(cf);
    }
}
