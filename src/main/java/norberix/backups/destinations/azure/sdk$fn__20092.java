/*
 * Makes the list-contents dispatcher: the receiver's own list_contents when it implements the
 * interface, otherwise the lookup in sdk$fn__20032, which throws for a class with no
 * implementation.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/list-contents. */
public final class sdk$fn__20092 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container, Object dir) {
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).list_contents(container, dir)
                        : sdk$fn__20032.impl(x, "list-contents").invoke(x, container, dir);
            }
        };
    }
}
