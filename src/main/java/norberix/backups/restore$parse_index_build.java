package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.regex.Pattern;

/** An sstableloader line telling of an index build: {:index-build line}; nil otherwise. */
public final class restore$parse_index_build extends AFunction {
    static final Pattern INDEX = Pattern.compile("(?i).*\\b(re)?build(ing)?\\b.*\\bindex(es)?\\b.*|.*\\bindex(es)?\\b.*\\bbuil(d|t)\\b.*");

    public Object invoke(Object line) {
        return INDEX.matcher(line.toString()).matches() ? RT.map(restore$restore.k("index-build"), line.toString().trim()) : null;
    }
}
