/*
 * Makes the container-exists dispatcher, the only one taking just the receiver and a container;
 * non-implementers fall back to sdk$fn__20032.impl, which throws when nothing is found.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/container-exists. */
public final class sdk$fn__20122 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container) {
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).container_exists(container)
                        : sdk$fn__20032.impl(x, "container-exists").invoke(x, container);
            }
        };
    }
}
