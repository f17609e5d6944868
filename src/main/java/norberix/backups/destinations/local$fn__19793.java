/*
 * Constructs a local destination from its settings map, rejecting one that lacks a root path.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import norberix.backups.destinations.local.LocalDestination;

/** (defmethod destination-constructor "local" [settings]): a LocalDestination on the settings, with the shared work executor pool. */
public final class local$fn__19793 extends AFunction {
    public Object invoke(Object settings) {
        // A missing or nil :path throws ex-info carrying the settings, so no destination is built
        // without a root directory.
        if (RT.get(settings, RT.keyword(null, "path")) == null) {
            throw new ExceptionInfo("Local destination " + RT.get(settings, RT.keyword(null, "id")) + " has no :path", RT.map(RT.keyword(null, "settings"), settings));
        }
        // Every local destination gets the same shared LocalDestination.POOL, replacing any
        // :work-executor-pool already in the settings.
        return new LocalDestination((IPersistentMap) RT.assoc(settings, RT.keyword(null, "work-executor-pool"), LocalDestination.POOL));
    }
}
