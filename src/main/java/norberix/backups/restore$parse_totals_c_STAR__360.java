package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses the totals of an sstableloader progress line of C* 3.6+ into {:percent :current-rate :avg-rate}, rates in
 * MiB/s; a rate that isn't a number is nil. */
public final class restore$parse_totals_c_STAR__360 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.restore", "c*-360-totals-regex");

    static Double rate(String r, String unit) {
        try {
            double d = Double.parseDouble(r);
            return "G".equals(unit) ? d * 1024 : "K".equals(unit) ? d / 1024 : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Object invoke(Object totalsString) {
        Matcher m = ((Pattern) const__0.getRawRoot()).matcher(totalsString.toString().trim());
        if (!m.matches()) return null;
        return RT.map(restore$restore.k("percent"), restore$parse_nodes_regex.num(m.group("percent")),
                restore$restore.k("current-rate"), rate(m.group("currentrate"), m.group("currentunits")),
                restore$restore.k("avg-rate"), rate(m.group("avgrate"), m.group("avgunits")));
    }
}
