package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import norberix.backups.destinations.azure.AzureDestination;

import java.util.HashSet;
import java.util.Set;

/**
 * A handler of az upload-batch's output lines (the URL of each blob uploaded): calls per-success with the
 * entity-map's (blob name -> entity) entity of each, once, and returns it (nil for other lines).
 */
public final class azure$parse_progress_cli extends AFunction {
    public Object invoke(Object entityMap, Object perSuccess) {
        Set<Object> seen = new HashSet<>();
        return new AFunction() {
            public Object invoke(Object line) {
                Object e = AzureDestination.entityOf(line.toString(), entityMap);
                if (e == null || !seen.add(e)) return null;
                ((IFn) perSuccess).invoke(e);
                return e;
            }
        };
    }
}
