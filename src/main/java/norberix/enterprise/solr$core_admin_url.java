/*
 * Builds the core admin endpoint over plain HTTP; create-core posts its CREATE here.
 */
package norberix.enterprise;

import clojure.lang.AFunction;

/** The Solr core admin URL. */
public final class solr$core_admin_url extends AFunction {
    public Object invoke(Object host, Object port) {
        return "http://" + host + ":" + port + "/solr/admin/cores";
    }
}
