package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.regex.Pattern;

/** An sstableloader output line telling of an error: {:errors [line]}; nil otherwise. */
public final class restore$parse_failure extends AFunction {
    static final Pattern FAIL = Pattern.compile("(?i).*\\b(exception|error|failed|failure)\\b.*");

    public Object invoke(Object line) {
        return FAIL.matcher(line.toString()).matches() ? RT.map(restore$restore.k("errors"), RT.vector(line.toString().trim())) : null;
    }
}
