/*
 * Checks one blob through the sdk namespace's exists, passing the destination's storage client,
 * its container and the blob name that blobName derives from the path.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/** True when the blob at the destination path exists. */
public final class azure$exists_sdk_BANG__QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "exists");

    public Object invoke(Object azDest, Object path) {
        return ((IFn) const__0.getRawRoot()).invoke(AzureDestination.storage(azDest), AzureDestination.get(azDest, "container"),
                AzureDestination.blobName(azDest, path));
    }
}
