/*
 * Imports the AzureDestination record class into the azure namespace, so that namespace can name
 * the class by its short name.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** The (defrecord AzureDestination ...) form: imports the record class norberix.backups.destinations.azure.AzureDestination. */
public final class azure$fn__20346 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("norberix.backups.destinations.azure"))
                .importClass(RT.classForName("norberix.backups.destinations.azure.AzureDestination"));
    }
}
