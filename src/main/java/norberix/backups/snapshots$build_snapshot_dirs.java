package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The snapshot directory of table directory cf of keyspace ks for tag, in each data directory. */
public final class snapshots$build_snapshot_dirs extends AFunction {
    public Object invoke(Object dataDirs, Object ks, Object cf, Object tag) {
        List<Object> out = new ArrayList<>();
        for (ISeq d = RT.seq(dataDirs); d != null; d = d.next())
            out.add(Paths.get(String.valueOf(d.first()), String.valueOf(ks), String.valueOf(cf), "snapshots", String.valueOf(tag)).toString());
        return PersistentVector.create(out);
    }
}
