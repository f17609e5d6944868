/*
 * Makes the LocalDestination class resolvable by its short name in the local namespace, creating
 * the namespace if needed.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** The (defrecord LocalDestination ...) form: imports the record class norberix.backups.destinations.local.LocalDestination. */
public final class local$fn__19744 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("norberix.backups.destinations.local"))
                .importClass(RT.classForName("norberix.backups.destinations.local.LocalDestination"));
    }
}
