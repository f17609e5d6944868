/*
 * Validates the script name, then runs it through run-backup-script with a writer that writes
 * nothing, so the script sees end-of-input as soon as the writer returns.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Runs the named pre-snapshot script from the scripts directory, with no input. */
public final class snapshots$run_pre_script extends AFunction {
    static final Var RUN = RT.var("norberix.backups.snapshots", "run-backup-script"),
            VALIDATE = RT.var("norberix.backups.snapshots", "validate-script");

    public Object invoke(Object scriptName, Object dec, Object reqId) {
        return ((IFn) RUN.getRawRoot()).invoke(reqId, ((IFn) VALIDATE.getRawRoot()).invoke(dec, scriptName), new AFunction() {
            // Takes only the stream, because applying it with nil futureArgs adds no further
            // arguments.
            public Object invoke(Object stdin) { return null; }
        }, null);
    }
}
