package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses an sstableloader progress line into {:nodes {ip {...}} :percent :current-rate :avg-rate}; nil for other lines. Totals
 * whose rates the totals parser can't read (plain B/s) give the percent alone. */
public final class restore$parse_progress extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.restore", "line-regex");
    static final Pattern PERCENT = Pattern.compile("(\\d+)%");

    public Object invoke(Object dec, Object line) {
        Matcher m = ((Pattern) const__0.getRawRoot()).matcher(line.toString());
        if (!m.matches()) return null;
        Object fns = restore$restore.f("parse-fns-factory").invoke(dec);
        Object totals = ((IFn) RT.get(fns, restore$restore.k("totals"))).invoke(m.group("totals"));
        IPersistentMap out = RT.map(restore$restore.k("nodes"), ((IFn) RT.get(fns, restore$restore.k("nodes"))).invoke(m.group("nodes")));
        if (totals != null) return RT.var("clojure.core", "merge").invoke(out, totals);
        Matcher pct = PERCENT.matcher(m.group("totals"));
        return pct.find() ? out.assoc(restore$restore.k("percent"), Long.valueOf(pct.group(1))) : out;
    }
}
