/*
 * Makes the delete-dir dispatcher for a container and dir: a direct call for interface
 * implementers, otherwise the implementation from sdk$fn__20032.impl, which throws when absent.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/delete-dir. */
public final class sdk$fn__20135 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container, Object dir) {
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).delete_dir(container, dir)
                        : sdk$fn__20032.impl(x, "delete-dir").invoke(x, container, dir);
            }
        };
    }
}
