package norberix.backups;

import clojure.lang.AFunction;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The table name of a snapshot directory .../ks/table-id/snapshots/tag (the table directory's name without its id). */
public final class snapshots$parse_table_name_from_dir extends AFunction {
    public Object invoke(Object snapDir) {
        Path p = Paths.get(String.valueOf(snapDir));
        int i = p.getNameCount() - 1;
        while (i > 0 && !p.getName(i).toString().equals("snapshots")) i--;
        String cfDir = (i > 0 ? p.getName(i - 1) : p.getFileName()).toString();
        return cfDir.replaceFirst("-[0-9a-f]{32}$", "");
    }
}
