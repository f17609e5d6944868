package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Where the snapshot's create of entity-name [ks name] goes in the schema: a view's :cql is replaced, a table's create
 * goes to :snapshot_cql so the driver's :cql stays for schema validation. */
public final class snapshots$get_create_statement_path_for_backup_entity extends AFunction {
    static final Var GET_IN = RT.var("clojure.core", "get-in");
    static final Keyword KS = RT.keyword(null, "keyspaces"), VIEWS = RT.keyword(null, "views"), TABLES = RT.keyword(null, "tables");

    public Object invoke(Object schema, Object entityName) {
        Keyword ks = RT.keyword(null, String.valueOf(RT.first(entityName))), name = RT.keyword(null, String.valueOf(RT.second(entityName)));
        boolean view = ((IFn) GET_IN.getRawRoot()).invoke(schema, RT.vector(KS, ks, VIEWS, name)) != null;
        return view ? RT.vector(KS, ks, VIEWS, name, RT.keyword(null, "cql")) : RT.vector(KS, ks, TABLES, name, RT.keyword(null, "snapshot_cql"));
    }
}
