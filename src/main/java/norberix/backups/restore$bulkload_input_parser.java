package norberix.backups;

import clojure.lang.AFunction;

/** Parses one line of sstableloader's output: progress, a skipped file, an index build or an error, else nil. */
public final class restore$bulkload_input_parser extends AFunction {
    public Object invoke(Object dec, Object line) {
        if (line == null) return null;
        Object r = restore$restore.f("parse-progress").invoke(dec, line);
        for (String p : new String[]{"parse-skipped-files", "parse-index-build", "parse-failure"})
            if (r == null) r = restore$restore.f(p).invoke(line);
        return r;
    }
}
