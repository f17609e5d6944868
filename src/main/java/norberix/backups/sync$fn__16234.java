package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

/** (defrecord BackupSyncComponent ...): imports the record class into the namespace. */
public final class sync$fn__16234 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern(null, "norberix.backups.sync"))
                .importClass(norberix.backups.sync.BackupSyncComponent.class);
    }
}
