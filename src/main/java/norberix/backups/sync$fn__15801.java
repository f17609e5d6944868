/*
 * Defines the find-entities-sync-status multimethod at load, using the global hierarchy. Methods
 * registered for a destination class are then chosen by the destination's runtime class.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti find-entities-sync-status ...): dispatches on the destination's class, :default otherwise. */
public final class sync$fn__15801 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "find-entities-sync-status");
    public static final Var const__1 = RT.var("clojure.core", "global-hierarchy");

    /** The dispatch fn: [destination entity-list cassandra-id entity-dir compression-enabled] -> (class destination). */
    public static final class dispatch extends AFunction {
        public Object invoke(Object destination, Object entityList, Object cassandraId, Object entityDir, Object compression) {
            // A nil destination dispatches on nil, which falls back to the :default method unless
            // a nil method is registered.
            return destination == null ? null : destination.getClass();
        }
    }

    public Object invoke() {
        // On reload, an existing multimethod and its registered methods are kept instead of being
        // replaced, and nil is returned.
        if (const__0.hasRoot() && const__0.getRawRoot() instanceof MultiFn) return null;
        // MultiFn receives the name, the dispatch fn, the default dispatch value and the hierarchy
        // var.
        const__0.bindRoot(new MultiFn("find-entities-sync-status", new dispatch(), RT.keyword(null, "default"), const__1));
        return const__0;
    }
}
