package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.RT;

import java.util.Set;

/** The azcopy log level, upper-cased, when azcopy knows it (DEBUG, INFO, WARNING, ERROR, NONE); throws otherwise. */
public final class azure$validate_log_level extends AFunction {
    static final Set<String> LEVELS = Set.of("DEBUG", "INFO", "WARNING", "ERROR", "NONE");

    public Object invoke(Object level) {
        String l = level == null ? "" : level.toString().trim().toUpperCase();
        if (!LEVELS.contains(l)) {
            throw new ExceptionInfo("Unknown azcopy log level " + level + "; use one of DEBUG, INFO, WARNING, ERROR, NONE",
                    RT.map(RT.keyword(null, "level"), level));
        }
        return l;
    }
}
