package norberix.backups;

import clojure.lang.AFunction;
import java.util.regex.Pattern;

/** Drops the class_name and target options that schema.cql writes into SASI index options and CQL refuses on replay. */
public final class snapshots$fix_SASI_cql extends AFunction {
    static final Pattern OPT = Pattern.compile("'(class_name|target)'\\s*:\\s*'[^']*'\\s*,?\\s*");
    static final Pattern TRAIL = Pattern.compile(",\\s*}");

    public Object invoke(Object cql) {
        if (cql == null || !cql.toString().contains("SASIIndex")) return cql;
        StringBuilder out = new StringBuilder();
        for (String stmt : cql.toString().split("(?<=;)")) {
            if (stmt.contains("SASIIndex")) stmt = TRAIL.matcher(OPT.matcher(stmt).replaceAll("")).replaceAll("}");
            out.append(stmt);
        }
        return out.toString();
    }
}
