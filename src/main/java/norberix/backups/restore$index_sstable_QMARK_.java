package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** True when an sstable component map belongs to a secondary index (its :index is set, or its table is a .index dir). */
public final class restore$index_sstable_QMARK_ extends AFunction {
    public Object invoke(Object componentMap) {
        Object table = RT.get(componentMap, restore$restore.k("table"));
        return RT.get(componentMap, restore$restore.k("index")) != null || (table != null && table.toString().startsWith("."));
    }
}
