package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** [ks cf] for each table of cfmap (a map keyed by table or a collection of tables). */
public final class snapshots$build_ks_cf_pairs extends AFunction {
    public Object invoke(Object ks, Object cfmap) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(cfmap); s != null; s = s.next())
            out.add(RT.vector(ks, s.first() instanceof Map.Entry ? ((Map.Entry) s.first()).getKey() : s.first()));
        return PersistentVector.create(out);
    }
}
