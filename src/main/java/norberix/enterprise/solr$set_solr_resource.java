/*
 * Encodes the resource string as UTF-8 bytes and writes it through the CQL in
 * set-solr-resource-query, mirroring get-solr-resource.
 */
package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Session;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Writes a core's resource (e.g. schema.xml) into solr_admin.solr_resources. */
public final class solr$set_solr_resource extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "set-solr-resource-query");

    /**
     * The binds go core, resource name, then the blob. resourceString must be a String, or the
     * cast throws. The function returns nil.
     */
    public Object invoke(Object resourceName, Object session, Object core, Object resourceString) {
        ((Session) session).execute((String) const__0.getRawRoot(), core, resourceName,
                ByteBuffer.wrap(((String) resourceString).getBytes(StandardCharsets.UTF_8)));
        return null;
    }
}
