package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/** Whether any of the named cores is indexing, by one core-status call (false when Solr can't be reached). */
public final class solr$any_core_is_indexing extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "core-status-or-nil");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "is-indexing");

    public Object invoke(Object username, Object password, Object httpHost, Object httpPort, Object coreNames) {
        Object status = ((IFn) const__0.getRawRoot()).invoke(httpHost, httpPort, username, password);
        for (ISeq s = RT.seq(coreNames); s != null; s = s.next()) {
            if (Boolean.TRUE.equals(((IFn) const__1.getRawRoot()).invoke(s.first(), status))) return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
