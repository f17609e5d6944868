package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/** Puts the create of the table or view from the snapshot directory's schema.cql into the schema; on any error the
 * schema is returned as it was, so the driver's create is used on restore. */
public final class snapshots$add_creates_for_table extends AFunction {
    static final Var READ = RT.var("norberix.backups.snapshots", "read-schema-cql-file"),
            PARSE = RT.var("norberix.backups.snapshots", "parse-schema-cql"),
            PATH = RT.var("norberix.backups.snapshots", "get-create-statement-path-for-backup-entity"),
            ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public Object invoke(Object schema, Object snapDir) {
        try {
            Object parsed = ((IFn) PARSE.getRawRoot()).invoke(((IFn) READ.getRawRoot()).invoke(snapDir));
            Object path = ((IFn) PATH.getRawRoot()).invoke(schema,
                    RT.vector(RT.get(parsed, RT.keyword(null, "keyspace")), RT.get(parsed, RT.keyword(null, "name"))));
            if (RT.get(RT.get(schema, RT.keyword(null, "keyspaces")), RT.nth(path, 1)) == null) return schema;
            return ((IFn) ASSOC_IN.getRawRoot()).invoke(schema, path, RT.get(parsed, RT.keyword(null, "cql")));
        } catch (Exception e) {
            LoggerFactory.getLogger("norberix.backups.snapshots").warn("Could not use schema.cql of {}: {}", snapDir, e.toString());
            return schema;
        }
    }
}
