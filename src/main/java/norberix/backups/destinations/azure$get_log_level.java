package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** azcopy's log level from the system property azcopy_log_level (default INFO), validated. */
public final class azure$get_log_level extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "validate-log-level");

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(System.getProperty("azcopy_log_level", "INFO"));
    }
}
