/*
 * Reads a schema JSON file as text, parses it with keyword keys, and passes the result to
 * schema-kscf-map to get each keyspace's set of table and view names.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.nio.file.Files;
import java.nio.file.Paths;

/** {ks #{table}} of the tables and views in a schema.json file. */
public final class snapshots$schema_file__GT_tables extends AFunction {
    static final Var READ = RT.var("clojure.data.json", "read-str"), KW = RT.var("clojure.core", "keyword"),
            KSCF = RT.var("norberix.backups.snapshots", "schema-kscf-map");

    public Object invoke(Object schemaFile) {
        try {
            return ((IFn) KSCF.getRawRoot()).invoke(((IFn) READ.getRawRoot()).invoke(
                    Files.readString(Paths.get(String.valueOf(schemaFile))), RT.keyword(null, "key-fn"), KW.getRawRoot()));
        } catch (Exception e) {
            // sneakyThrow rethrows checked exceptions such as IOException unwrapped, so callers
            // see the original type.
            throw Util.sneakyThrow(e);
        }
    }
}
