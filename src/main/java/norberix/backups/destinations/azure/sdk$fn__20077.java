/*
 * Makes the open-input-stream dispatcher for a container and remote path: direct call for
 * interface implementers, else the implementation found by sdk$fn__20032.impl, which throws when
 * the class has none.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/open-input-stream. */
public final class sdk$fn__20077 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container, Object remotePath) {
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).open_input_stream(container, remotePath)
                        : sdk$fn__20032.impl(x, "open-input-stream").invoke(x, container, remotePath);
            }
        };
    }
}
