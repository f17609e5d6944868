package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;

/** The commit log archiving component of the conf ({:pit-enabled? ...}), not started yet. */
public final class pit$build_CommitLogArchivingComponent extends AFunction {
    public Object invoke(Object conf) {
        return new CommitLogArchivingComponent(conf == null ? PersistentHashMap.EMPTY : (IPersistentMap) conf);
    }
}
