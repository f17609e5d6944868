/*
 * Answers a request for a snapshot's graph layout. It loads the snapshot schema, then builds a
 * success map from two extractors: one is fed the schema's :keyspaces and the other the whole
 * schema. A nil schema, or any exception, turns into an error map with the same req-id.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/** {:req-id :status "success" :graphs {graph [keyspace ...]} :ngdg {ks [table ...]}} for snapshot tag, or an error status. */
public final class snapshots$run_get_snapshot_graphs_request extends AFunction {
    static final String NS = "norberix.backups.snapshots";
    static final Var SCHEMA = RT.var(NS, "get-snapshot-schema"), LEGACY = RT.var(NS, "extract-legacy-graph-to-keyspace-map"),
            NGDG = RT.var(NS, "extract-ngdg-map");

    public Object invoke(Object jmxPool, Object dec, Object tag, Object destination, Object reqId) {
        try {
            // The trailing nil is passed as the host id, whereas the schema request forwards its
            // own.
            Object schema = ((IFn) SCHEMA.getRawRoot()).invoke(jmxPool, dec, tag, destination, null);
            if (schema == null) return RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "status"), "error", RT.keyword(null, "message"), "No snapshot " + tag);
            return RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "status"), "success",
                    RT.keyword(null, "graphs"), ((IFn) LEGACY.getRawRoot()).invoke(RT.get(schema, RT.keyword(null, "keyspaces"))),
                    RT.keyword(null, "ngdg"), ((IFn) NGDG.getRawRoot()).invoke(schema));
        } catch (Exception e) {
            LoggerFactory.getLogger(NS).error("Request {}: graphs of snapshot {} failed", reqId, tag, e);
            // String.valueOf turns a null exception message into the text "null" instead of
            // leaving the value nil.
            return RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "status"), "error", RT.keyword(null, "message"), String.valueOf(e.getMessage()));
        }
    }
}
