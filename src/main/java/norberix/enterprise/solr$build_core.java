/*
 * Splits the core name with to-kscf-tuple and stores the schema, then the config, through
 * set-schema and set-config. When asked, it fills create-core-query with the name that
 * to-core-name-create makes from the first two parts of that split, and runs the result on the
 * session.
 */
package norberix.enterprise;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import com.datastax.driver.core.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Builds a Solr core: stores its schema and config in solr_admin.solr_resources, then creates its search index
 * with CQL when core-create is true. Each step, and each error with the node's own message, goes to log-fn (default: the namespace's log);
 * errors are rethrown. */
public final class solr$build_core extends RestFn {
    static final Logger LOG = LoggerFactory.getLogger("norberix.enterprise.solr");
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "set-schema");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "set-config");
    public static final Var const__2 = RT.var("norberix.enterprise.solr", "to-kscf-tuple");
    public static final Var const__3 = RT.var("norberix.enterprise.solr", "to-core-name-create");
    public static final Var const__4 = RT.var("norberix.enterprise.solr", "create-core-query");

    public int getRequiredArity() {
        // There are five fixed arguments; an optional sixth becomes the log function.
        return 5;
    }

    protected Object doInvoke(Object session, Object core, Object coreCreate, Object schema, Object config, Object rest) {
        IFn logFn = (IFn) RT.first(rest);
        // Without a log function, each step is logged at info level together with the core name.
        IFn log = logFn != null ? logFn : new clojure.lang.AFunction() {
            public Object invoke(Object action) {
                LOG.info("Solr core {}: {}", core, action);
                return null;
            }
        };
        // step always names the step in progress, so the catch can say which one failed, for
        // example "Storing solrconfig.xml failed: ...".
        String step = "Checking the core name";
        try {
            ISeq kscf = RT.seq(((IFn) const__2.getRawRoot()).invoke(core));
            // A name that to-kscf-tuple turns into nil or an empty seq is rejected before anything
            // is stored. The catch logs this as a failed name check.
            if (kscf == null) throw new IllegalArgumentException("Malformed Solr core name: " + core);
            log.invoke(step = "Storing schema.xml");
            ((IFn) const__0.getRawRoot()).invoke(session, core, schema);
            log.invoke(step = "Storing solrconfig.xml");
            ((IFn) const__1.getRawRoot()).invoke(session, core, config);
            if (RT.booleanCast(coreCreate)) {
                // create-core-query is a format string filled with one argument, which
                // to-core-name-create builds from the first two parts of the split.
                String cql = String.format((String) const__4.getRawRoot(), ((IFn) const__3.getRawRoot()).invoke(kscf.first(), RT.second(kscf)));
                log.invoke(step = "Creating search index: " + cql);
                ((Session) session).execute(cql);
                // This is logged only after execute returns without an error.
                log.invoke("Core created");
            }
            return core;
        } catch (Exception e) {
            log.invoke(step + " failed: " + e.getMessage());
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
