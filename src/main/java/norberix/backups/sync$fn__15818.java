/*
 * Default method of find-entities-sync-status, used by every destination type without its own
 * method: it passes its five arguments unchanged to find-entities-sync-status-base-logic.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmethod find-entities-sync-status :default ...): the listing-based base logic. */
public final class sync$fn__15818 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "find-entities-sync-status-base-logic");

    public Object invoke(Object destination, Object entityList, Object cassandraId, Object entityDir, Object compressionEnabled) {
        // getRawRoot reads the var's root on each call, ignoring thread-local bindings, so a
        // redefined base logic is picked up without rebuilding this method.
        return ((IFn) const__0.getRawRoot()).invoke(destination, entityList, cassandraId, entityDir, compressionEnabled);
    }
}
