package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.io.File;

/** The table's directories (keyspace/cf-uuid) in the node's data dirs; when there is none yet, the one in the first
 * data dir, created. */
public final class restore$find_cf_data_dirs extends AFunction {
    public Object invoke(Object cfUuid, Object cf, Object keyspace, Object dataDirs) {
        PersistentVector out = PersistentVector.EMPTY;
        String dirName = restore$restore.name(cf) + "-" + cfUuid;
        for (Object d : restore$restore.list(dataDirs)) {
            File f = new File(new File(d.toString(), restore$restore.name(keyspace)), dirName);
            if (f.isDirectory()) out = out.cons(f);
        }
        if (out.count() == 0 && RT.first(dataDirs) != null) {
            File f = new File(new File(RT.first(dataDirs).toString(), restore$restore.name(keyspace)), dirName);
            f.mkdirs();
            out = out.cons(f);
        }
        return out;
    }
}
