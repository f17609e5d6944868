/*
 * Validates the script name, then runs it through run-backup-script with a writer that puts the
 * formatted list of file names on stdin as one UTF-8 string.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Runs the named post-snapshot script with the snapshot's file names on its stdin, one a line. */
public final class snapshots$run_post_script extends AFunction {
    static final Var RUN = RT.var("norberix.backups.snapshots", "run-backup-script"),
            VALIDATE = RT.var("norberix.backups.snapshots", "validate-script"),
            FORMAT = RT.var("norberix.backups.snapshots", "format-script-input");

    public Object invoke(Object scriptName, Object dec, Object reqId, Object names) {
        // run-backup-script applies the writer to the stream followed by the one-element list
        // built below, so the writer receives stdin and the formatted text.
        return ((IFn) RUN.getRawRoot()).invoke(reqId, ((IFn) VALIDATE.getRawRoot()).invoke(dec, scriptName), new AFunction() {
            public Object invoke(Object stdin, Object input) {
                try {
                    ((OutputStream) stdin).write(String.valueOf(input).getBytes(StandardCharsets.UTF_8));
                    // Returns nil, and run-backup-script closes the stream once this returns.
                    return null;
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }
        }, RT.list(((IFn) FORMAT.getRawRoot()).invoke(names)));
    }
}
