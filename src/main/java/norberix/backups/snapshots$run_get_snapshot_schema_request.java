/*
 * Answers a schema request for one snapshot tag by calling get-snapshot-schema with the given host
 * id and wrapping the result as a success map keyed by the request id. A nil schema gives an error
 * naming the tag. A thrown exception is logged with its stack trace and returned as an error that
 * carries its message.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/** {:req-id :status "success" :schema} for snapshot tag, or {:req-id :status "error" :message} when it can't be had. */
public final class snapshots$run_get_snapshot_schema_request extends AFunction {
    static final Var SCHEMA = RT.var("norberix.backups.snapshots", "get-snapshot-schema");

    public Object invoke(Object jmxPool, Object dec, Object tag, Object destination, Object reqId, Object hostId) {
        try {
            Object schema = ((IFn) SCHEMA.getRawRoot()).invoke(jmxPool, dec, tag, destination, hostId);
            if (schema == null) return RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "status"), "error",
                    RT.keyword(null, "message"), "No snapshot " + tag);
            return RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "status"), "success", RT.keyword(null, "schema"), schema);
        } catch (Exception e) {
            LoggerFactory.getLogger("norberix.backups.snapshots").error("Request {}: schema of snapshot {} failed", reqId, tag, e);
            return RT.map(RT.keyword(null, "req-id"), reqId, RT.keyword(null, "status"), "error", RT.keyword(null, "message"), String.valueOf(e.getMessage()));
        }
    }
}
