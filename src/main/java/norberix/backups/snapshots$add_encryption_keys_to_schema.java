/*
 * Attaches key material to the schema map. Explicit keys win outright. Otherwise, only when should
 * is truthy, each regular file of the configured key directory is read into a map from file name
 * to text contents. A read error propagates as the original exception.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.nio.file.Files;

/** Adds the encryption keys to the schema under :encryption_keys: the keys given, or (older servers, which only ask for
 * them) the files of dse.yaml's system_key_directory. */
public final class snapshots$add_encryption_keys_to_schema extends AFunction {
    static final Var GET = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dec, Object should, Object keys, Object schema) {
        if (keys != null) return RT.assoc(schema, RT.keyword(null, "encryption_keys"), keys);
        if (!RT.booleanCast(should)) return schema;
        Object dir = RT.get(((IFn) GET.getRawRoot()).invoke(dec, RT.vector(RT.keyword(null, "dse-yaml"))), RT.keyword(null, "system_key_directory"));
        // listFiles gives null when the path is not a readable directory; File::isFile skips
        // subdirectories.
        File[] files = dir == null ? null : new File(dir.toString()).listFiles(File::isFile);
        // A missing setting, a missing directory or an empty one leaves the schema untouched.
        if (files == null || files.length == 0) return schema;
        IPersistentMap m = PersistentHashMap.EMPTY;
        try {
            for (File f : files) m = m.assoc(f.getName(), Files.readString(f.toPath()));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        return RT.assoc(schema, RT.keyword(null, "encryption_keys"), m);
    }
}
