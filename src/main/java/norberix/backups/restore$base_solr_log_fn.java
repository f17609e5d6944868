package norberix.backups;

import clojure.lang.AFunction;

/** The log function for a Solr core's creation steps: logs each action on solr-core. */
public final class restore$base_solr_log_fn extends AFunction {
    public Object invoke(Object solrCore, Object action) {
        restore$restore.LOG.info("Solr core {}: {}", solrCore, action);
        return null;
    }
}
