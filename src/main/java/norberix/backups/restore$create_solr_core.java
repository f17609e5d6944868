package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Handler to create Solr cores based on data provided by a REST request: builds the core of keyspace.tablename
 * through DSE Search with the given schema and config. Returns {:req-id :status :core} (status "error" with a
 * :message when it fails). */
public final class restore$create_solr_core extends AFunction {
    public Object invoke(Object reqId, Object keyspace, Object tablename, Object schema, Object config, Object mdb) {
        Object core = restore$restore.f("norberix.enterprise.solr", "to-core-name").invoke(keyspace, tablename);
        try {
            restore$restore.f("norberix.enterprise.solr", "build-core").invoke(RT.get(mdb, restore$restore.k("session")), core,
                    true, schema, config,
                    RT.var("clojure.core", "partial").invoke(restore$restore.f("base-solr-log-fn"), core));
            return RT.map(restore$restore.k("req-id"), reqId, restore$restore.k("status"), "success", restore$restore.k("core"), core);
        } catch (Exception e) {
            restore$restore.LOG.error("Creating Solr core {} failed", core, e);
            return RT.map(restore$restore.k("req-id"), reqId, restore$restore.k("status"), "error", restore$restore.k("core"), core,
                    restore$restore.k("message"), String.valueOf(e.getMessage()));
        }
    }
}
