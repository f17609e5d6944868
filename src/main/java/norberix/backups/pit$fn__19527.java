package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;

/** The load-time part of (defrecord CommitLogArchivingComponent ...): imports the record's class into the namespace. */
public final class pit$fn__19527 extends AFunction {
    public Object invoke() {
        return ((Namespace) RT.CURRENT_NS.deref()).importClass(RT.classForName("norberix.backups.CommitLogArchivingComponent"));
    }
}
