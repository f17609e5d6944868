/*
 * Sorts sstable component files into sets. Files whose parsed version, generation and format all
 * match go into the same set, and the sets are returned as vectors.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Groups sstable component files into their sets (same version, generation and format): a vector of file vectors. */
public final class restore$sstables_by_generations extends AFunction {
    public Object invoke(Object sstableFiles) {
        Map<String, List<Object>> sets = new LinkedHashMap<>();
        for (Object o : restore$restore.list(sstableFiles)) {
            Object cm = restore$with_sstable_generation.componentMap(new File(o.toString()).getName());
            // Files whose name yields no component map are left out of every set.
            if (cm == null) continue;
            // Version "mc", generation 5 and format "big" give the key "mc-5-big". A missing part
            // appears as "null" in the key.
            String key = RT.get(cm, restore$restore.k("version")) + "-" + RT.get(cm, restore$restore.k("generation")) + "-" + RT.get(cm, restore$restore.k("format"));
            // LinkedHashMap keeps sets in the order their first file appears, and files keep their
            // input order within each set.
            sets.computeIfAbsent(key, x -> new ArrayList<>()).add(o);
        }
        List<Object> out = new ArrayList<>();
        for (List<Object> s : sets.values()) out.add(PersistentVector.create(s));
        return PersistentVector.create(out);
    }
}
