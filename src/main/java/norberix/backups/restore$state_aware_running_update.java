/*
 * Updates one table's entry in a restore state atom, then may push a running-status report built
 * from the swapped state value, so the report carries exactly what swap produced. The entry is
 * combined with details through merge-load-status. report is static so the message-update function
 * can share it after its own swap.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** Merges a table's load status details into the restore state (under [:tables cf]) and, unless skip-send?, sends the
 * running status through the state's :report-fn. Returns the new state. */
public final class restore$state_aware_running_update extends RestFn {
    /**
     * The four required arguments come before skipSend, which RestFn passes as the seq of any
     * extra arguments.
     */
    public int getRequiredArity() { return 4; }

    static Object report(Atom state, Object reqId, Object s, Object skipSend) {
        IFn report = (IFn) RT.get(s, restore$restore.k("report-fn"));
        // Only the first extra argument counts; with none, first is nil and the report is sent. A
        // state without a report-fn entry sends nothing.
        if (report != null && !RT.booleanCast(RT.first(skipSend)))
            report.invoke(RT.map(restore$restore.k("req-id"), reqId, restore$restore.k("parent-id"), RT.get(s, restore$restore.k("parent-id")),
                    restore$restore.k("keyspace"), RT.get(s, restore$restore.k("keyspace")), restore$restore.k("tag"), RT.get(s, restore$restore.k("tag")),
                    restore$restore.k("status"), "running", restore$restore.k("tables"), RT.get(s, restore$restore.k("tables"))));
        return s;
    }

    protected Object doInvoke(Object stateAtom, Object reqId, Object cf, Object details, Object skipSend) {
        Atom state = (Atom) stateAtom;
        Object s = state.swap(new AFunction() {
            public Object invoke(Object st) {
                Object path = RT.vector(restore$restore.k("tables"), cf);
                return RT.var("clojure.core", "assoc-in").invoke(st, path,
                        restore$restore.f("merge-load-status").invoke(RT.var("clojure.core", "get-in").invoke(st, path), details));
            }
        });
        // The value returned is the one swap produced, not a fresh read of the atom.
        return report(state, reqId, s, skipSend);
    }
}
