package norberix.backups;

import clojure.lang.AFunction;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;

/** The id of table keyspace.cf as its data directory names it (32 hex digits), or nil when there is no such table. */
public final class restore$get_cf_uuid extends AFunction {
    public Object invoke(Object session, Object keyspace, Object cf) {
        Row row = ((Session) session).execute("SELECT id FROM system_schema.tables WHERE keyspace_name = ? AND table_name = ?",
                restore$restore.name(keyspace), restore$restore.name(cf)).one();
        return row == null ? null : row.getUUID("id").toString().replace("-", "");
    }
}
