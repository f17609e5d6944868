/*
 * Checks that a destination is usable before any file goes to it. It announces the preparation
 * through report-info, calls prepare-destination, and turns a thrown exception into a failure map
 * instead of propagating it. The result serves as the pre-test map for the per-destination sync.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/** Runs prepare-destination; returns the pre-test result {:success true} or {:success false :message reason}. */
public final class sync$run_prepare_destination extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations", "prepare-destination");
    public static final Keyword SUCCESS = RT.keyword(null, "success"), MESSAGE = RT.keyword(null, "message"),
            ID = RT.keyword(null, "id");

    public Object invoke(Object reportInfo, Object destination, Object cassandraId) {
        Object id = RT.get(destination, ID);
        ((IFn) reportInfo).invoke("Preparing destination " + id + " for node " + cassandraId);
        try {
            ((IFn) const__0.getRawRoot()).invoke(destination);
            // Any normal return counts as success; the value prepare-destination returns is
            // ignored.
            return RT.map(SUCCESS, Boolean.TRUE);
        } catch (Exception e) {
            // Only Exception is caught; an Error still propagates to the caller.
            LoggerFactory.getLogger("norberix.backups.sync").warn("Destination {} failed its preparation", id, e);
            return RT.map(SUCCESS, Boolean.FALSE, MESSAGE, "Destination " + id + " is not usable: " + e.getMessage());
        }
    }
}
