package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

/** The snapshot files as a post script reads them: one path a line. */
public final class snapshots$format_script_input extends AFunction {
    public Object invoke(Object snapshotFiles) {
        StringBuilder sb = new StringBuilder();
        for (ISeq s = RT.seq(snapshotFiles); s != null; s = s.next()) sb.append(s.first()).append('\n');
        return sb.toString();
    }
}
