/*
 * Gives each set of files, whole, to the next data dir in turn, and collects an insertion-ordered
 * map from each dir to its vector of files.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Spreads sstable sets over the data dirs round robin, a set staying whole: {data-dir [files]}. */
public final class restore$distribute_sstables extends AFunction {
    public Object invoke(Object dataDirs, Object sstableFileLists) {
        List<Object> dirs = restore$restore.list(dataDirs);
        Map<Object, List<Object>> out = new LinkedHashMap<>();
        int i = 0;
        // With dirs [a b] and sets s1 s2 s3, a gets s1 and s3 and b gets s2. Dirs that get no set
        // are left out, and at least one dir is needed when any set is given.
        for (Object set : restore$restore.list(sstableFileLists))
            out.computeIfAbsent(dirs.get(i++ % dirs.size()), x -> new ArrayList<>()).addAll(restore$restore.list(set));
        Object[] kv = new Object[out.size() * 2];
        int j = 0;
        for (Map.Entry<Object, List<Object>> e : out.entrySet()) {
            kv[j++] = e.getKey();
            kv[j++] = PersistentVector.create(e.getValue());
        }
        return PersistentArrayMap.createAsIfByAssoc(kv);
    }
}
