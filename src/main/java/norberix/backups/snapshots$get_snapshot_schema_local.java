package norberix.backups;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.nio.file.Files;

/** The schema.json of local snapshot tag (of the keyspace when given), parsed with keyword keys; nil when there is no
 * such snapshot, an exception when it has no readable schema file. */
public final class snapshots$get_snapshot_schema_local extends RestFn {
    static final Var LOOKUP = RT.var("norberix.backups.snapshots", "get-snapshot-info-with-lookup"),
            DIRS = RT.var("norberix.backups.snapshots", "snapshot-info->snapshot-dirs"), READ = RT.var("clojure.data.json", "read-str"),
            KW = RT.var("clojure.core", "keyword"), EX = RT.var("clojure.core", "ex-info");

    public int getRequiredArity() { return 3; }

    protected Object doInvoke(Object jmxPool, Object dec, Object tag, Object rest) {
        Object dirs = ((IFn) DIRS.getRawRoot()).invoke(((IFn) LOOKUP.getRawRoot()).invoke(jmxPool, dec, tag, RT.first(rest)));
        if (RT.seq(dirs) == null) return null;
        for (ISeq d = RT.seq(dirs); d != null; d = d.next()) {
            File f = new File(String.valueOf(d.first()), "schema.json");
            if (!f.exists()) continue;
            try {
                return ((IFn) READ.getRawRoot()).invoke(Files.readString(f.toPath()), RT.keyword(null, "key-fn"), KW.getRawRoot());
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
        throw (RuntimeException) ((IFn) EX.getRawRoot()).invoke("Snapshot " + tag + " has no schema file", RT.map(RT.keyword(null, "tag"), tag));
    }
}
