package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** Sets a table's status message in the restore state (at [:tables cf :message]) and, unless skip-send?, sends the
 * running status. Returns the new state. */
public final class restore$state_aware_running_message_update extends RestFn {
    public int getRequiredArity() { return 4; }

    protected Object doInvoke(Object stateAtom, Object reqId, Object cf, Object msg, Object skipSend) {
        Object s = ((Atom) stateAtom).swap(new AFunction() {
            public Object invoke(Object st) {
                return RT.var("clojure.core", "assoc-in").invoke(st, RT.vector(restore$restore.k("tables"), cf, restore$restore.k("message")), msg);
            }
        });
        return restore$state_aware_running_update.report((Atom) stateAtom, reqId, s, skipSend);
    }
}
