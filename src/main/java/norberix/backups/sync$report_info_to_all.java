/*
 * Broadcasts one info message. For each destination id it builds that destination's report fns
 * with make-report-fns, naming it by (name id), and calls its :report-info fn. That fn does
 * nothing when send-info-updates is false.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Sends msg as an info report for each destination (when send-info-updates). */
public final class sync$report_info_to_all extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "make-report-fns");
    public static final Var const__1 = RT.var("clojure.core", "name");
    public static final Keyword INFO = RT.keyword(null, "report-info");

    public Object invoke(Object reportFn, Object reportChan, Object destinations, Object msg, Object sendInfoUpdates) {
        for (Object s = RT.seq(destinations); s != null; s = RT.next(s)) {
            Object fns = ((IFn) const__0.getRawRoot()).invoke(reportFn, reportChan,
                    ((IFn) const__1.getRawRoot()).invoke(RT.first(s)), sendInfoUpdates);
            ((IFn) RT.get(fns, INFO)).invoke(msg);
        }
        // Returns nil; a failing report is already logged inside the reporter and does not stop
        // the loop.
        return null;
    }
}
