package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An sstableloader line telling of a file it skipped: {:skipped-files [file]}; nil otherwise. */
public final class restore$parse_skipped_files extends AFunction {
    static final Pattern SKIP = Pattern.compile(".*Skipping file (\\S+?)[:,]?(\\s.*|$)");

    public Object invoke(Object line) {
        Matcher m = SKIP.matcher(line.toString());
        return m.matches() ? RT.map(restore$restore.k("skipped-files"), RT.vector(m.group(1))) : null;
    }
}
