/*
 * Makes the AzureBlobStorage class resolvable by its short name in the sdk namespace. The
 * namespace is created first if it does not exist yet.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** The (deftype AzureBlobStorage [client] AzureBlobStorageProtocol ...) form: imports norberix.backups.destinations.azure.AzureBlobStorage. */
public final class sdk$fn__20152 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("norberix.backups.destinations.azure.sdk"))
                .importClass(RT.classForName("norberix.backups.destinations.azure.AzureBlobStorage"));
    }
}
