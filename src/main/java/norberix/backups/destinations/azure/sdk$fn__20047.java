/*
 * Makes the delete dispatcher: the receiver's own delete when it implements
 * AzureBlobStorageProtocol, otherwise the implementation found by sdk$fn__20032.impl, which throws
 * when none exists.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/delete. */
public final class sdk$fn__20047 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container, Object remotePath) {
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).delete(container, remotePath)
                        : sdk$fn__20032.impl(x, "delete").invoke(x, container, remotePath);
            }
        };
    }
}
