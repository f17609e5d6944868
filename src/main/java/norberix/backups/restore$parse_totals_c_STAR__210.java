/*
 * Reads the totals part of a pre-3.6 progress line into percent and two rates. The rates are
 * passed to the shared rate helper with unit "M", so they are kept exactly as printed.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses the totals of an sstableloader progress line of C* 2.1-3.5 into {:percent :current-rate :avg-rate} (MB/s). */
public final class restore$parse_totals_c_STAR__210 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.restore", "c*-210-totals-regex");

    public Object invoke(Object totalsString) {
        Matcher m = ((Pattern) const__0.getRawRoot()).matcher(totalsString.toString().trim());
        // The pattern must match the whole trimmed string. On nil, parse-progress falls back to
        // taking only the first "N%" in the totals text.
        if (!m.matches()) return null;
        return RT.map(restore$restore.k("percent"), restore$parse_nodes_regex.num(m.group("percent")),
                restore$restore.k("current-rate"), restore$parse_totals_c_STAR__360.rate(m.group("currentrate"), "M"),
                restore$restore.k("avg-rate"), restore$parse_totals_c_STAR__360.rate(m.group("avgrate"), "M"));
    }
}
