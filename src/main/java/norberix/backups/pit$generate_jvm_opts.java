package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.MapEntry;
import clojure.lang.Named;
import clojure.lang.RT;

import java.util.ArrayList;
import java.util.List;

/**
 * The node's JVM options that limit commit log replay to the tables of ks-options (a map of keyspace to its
 * tables): -Dcassandra.replayList=ks.table,...; none when ks-options names no table.
 */
public final class pit$generate_jvm_opts extends AFunction {
    public Object invoke(Object ksOptions) {
        List<String> tables = new ArrayList<>();
        for (ISeq s = RT.seq(ksOptions); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            for (ISeq t = RT.seq(e.val()); t != null; t = t.next()) {
                tables.add(name(e.key()) + "." + name(t.first()));
            }
        }
        return tables.isEmpty() ? RT.vector() : RT.vector("-Dcassandra.replayList=" + String.join(",", tables));
    }

    static String name(Object o) {
        return o instanceof Named ? ((Named) o).getName() : o.toString();
    }
}
