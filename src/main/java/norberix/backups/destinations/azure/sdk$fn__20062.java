/*
 * Makes the walk-content-tree dispatcher, taking receiver, container and dir; interface
 * implementers are called directly, others go through the shared lookup in sdk$fn__20032, which
 * throws on a miss.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/walk-content-tree. */
public final class sdk$fn__20062 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container, Object dir) {
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).walk_content_tree(container, dir)
                        : sdk$fn__20032.impl(x, "walk-content-tree").invoke(x, container, dir);
            }
        };
    }
}
