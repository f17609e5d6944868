/*
 * Wraps one table's copy restore so that no exception escapes. Whatever
 * execute-copy-sstable-restore does, a map with :status "success" or "error" is built and passed,
 * with the state atom and request id, to the shared result recorder.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;

/** Copy restore of one table (execute-copy-sstable-restore); records its result, success or error, in results-atom
 * and returns it. */
public final class restore$copy_sstable_restore extends AFunction {
    public Object invoke(Object session, Object ip, Object jmxPool, Object cf, Object keyspace, Object reqId, Object stateAtom,
                         Object resultsAtom, Object sourceDir, Object dataDirs, Object refresh, Object dseVersion) {
        Object r;
        try {
            Object res = restore$restore.f("execute-copy-sstable-restore").invoke(session, ip, jmxPool, cf, keyspace, reqId, stateAtom,
                    sourceDir, dataDirs, refresh, dseVersion);
            // The message depends on :refreshed: without a refresh the files sit in the data dir,
            // and the node loads them only after nodetool refresh.
            r = RT.map(restore$restore.k("status"), "success", restore$restore.k("message"), RT.booleanCast(RT.get(res, restore$restore.k("refreshed")))
                    ? "Copied and refreshed" : "Copied; run nodetool refresh to load", restore$restore.k("files"), RT.get(res, restore$restore.k("files")));
        } catch (Exception e) {
            restore$restore.LOG.error("Copy restore of {} failed", cf, e);
            // An exception with no message gives the string "null" as :message.
            r = RT.map(restore$restore.k("status"), "error", restore$restore.k("message"), String.valueOf(e.getMessage()));
        }
        return restore$sstableloader_restore.result((Atom) resultsAtom, stateAtom, reqId, cf, r);
    }
}
