/*
 * Runs the bound sstableloader on one table's dir. It passes a progress callback tied to this
 * table, and records the outcome both in the results atom and as a running message in the restore
 * state.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;

/** Loads one table's restore dir with sstable-fn (run-sstable-loader with its first args bound), its progress going to
 * the restore state; records the table's result, success or error, in results-atom and returns it. */
public final class restore$sstableloader_restore extends AFunction {
    static Object result(Atom results, Object stateAtom, Object reqId, Object cf, Object r) {
        results.swap((IFn) RT.var("clojure.core", "assoc").getRawRoot(), cf, r);
        // The result is stored under cf before the message is sent, so results already include
        // this table when the message goes out.
        restore$restore.f("state-aware-running-message-update").invoke(stateAtom, reqId, cf, RT.get(r, restore$restore.k("message")));
        return r;
    }

    public Object invoke(Object cf, Object reqId, Object stateAtom, Object resultsAtom, Object loadDir, Object throttle, Object targetNode,
                         Object excludedNodes, Object sstableFn) {
        // The callback already has state, req-id and table bound, so the loader's progress updates
        // are attributed to this table.
        Object update = RT.var("clojure.core", "partial").invoke(restore$restore.f("state-aware-running-update"), stateAtom, reqId, cf);
        try {
            // The arguments are passed as dir, target node, throttle and excluded nodes, which is
            // the order the loader's remaining parameters use. This is not the order this method
            // receives them in.
            Object res = ((IFn) sstableFn).invoke(update, loadDir, targetNode, throttle, excludedNodes);
            return result((Atom) resultsAtom, stateAtom, reqId, cf, RT.map(restore$restore.k("status"), "success",
                    restore$restore.k("message"), "Loaded with sstableloader", restore$restore.k("load-status"), RT.get(res, restore$restore.k("status"))));
        } catch (Exception e) {
            restore$restore.LOG.error("sstableloader restore of {} failed", cf, e);
            return result((Atom) resultsAtom, stateAtom, reqId, cf, RT.map(restore$restore.k("status"), "error", restore$restore.k("message"), String.valueOf(e.getMessage())));
        }
    }
}
