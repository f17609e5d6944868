/*
 * Wraps core-status so that callers get nil, not an exception, when Solr cannot be reached or
 * answers with a non-2xx status.
 */
package norberix.enterprise;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** core-status, or nil (logged) when it throws. */
public final class solr$core_status_or_nil extends RestFn {
    static final Logger LOG = LoggerFactory.getLogger("norberix.enterprise.solr");
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "core-status");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object host, Object port, Object rest) {
        try {
            // listStar repacks host, port and any credentials, so core-status receives exactly the
            // arguments this function was given.
            return ((IFn) const__0.getRawRoot()).applyTo(RT.listStar(host, port, RT.seq(rest)));
        } catch (Exception e) {
            // Only the exception's toString is logged, without the stack trace.
            LOG.warn("Could not get Solr core status from {}:{}: {}", host, port, e.toString());
            return null;
        }
    }
}
