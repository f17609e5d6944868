package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The most recently archived commit log kept on this machine, or nil. */
public final class pit$get_last_local_clog extends AFunction {
    public Object invoke() {
        return RT.peek(pit("list-local-clogs").invoke());
    }
}
