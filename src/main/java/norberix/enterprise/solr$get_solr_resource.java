/*
 * Runs the CQL held in get-solr-resource-query with the core and the resource name as bind values,
 * and decodes the resource_value blob of the first row as UTF-8.
 */
package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads a core's resource (e.g. schema.xml) from solr_admin.solr_resources as a string; nil when absent. */
public final class solr$get_solr_resource extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "get-solr-resource-query");

    public Object invoke(Object resourceName, Object session, Object core) {
        // The binds go core first, then resource name, and the query string must take them in that
        // order.
        Row row = ((Session) session).execute((String) const__0.getRawRoot(), core, resourceName).one();
        // A missing row and a null blob both give nil.
        ByteBuffer value = row == null ? null : row.getBytes("resource_value");
        return value == null ? null : StandardCharsets.UTF_8.decode(value).toString();
    }
}
