package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod find-entities-sync-status SwiftDestination ...): Swift container listings lag behind writes, so each
 * entity is looked up by its own name with exists? instead of one listing.
 */
public final class sync$fn__15810 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations", "exists?");
    public static final Keyword SYNCED = RT.keyword(null, "synced"), UNSYNCED = RT.keyword(null, "unsynced");

    public Object invoke(Object destination, Object entityList, Object cassandraId, Object entityDir, Object compressionEnabled) {
        Object synced = RT.vector(), unsynced = RT.vector();
        for (Object s = RT.seq(entityList); s != null; s = RT.next(s)) {
            Object e = RT.first(s);
            String path = sync$find_entities_sync_status_base_logic.target(e, compressionEnabled);
            if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(destination, path)))
                synced = RT.conj((IPersistentCollection) synced, e);
            else unsynced = RT.conj((IPersistentCollection) unsynced, e);
        }
        return RT.map(SYNCED, synced, UNSYNCED, unsynced);
    }
}
