/*
 * Deletes one blob through the sdk namespace's delete, passing the destination's storage client,
 * its container and the blob name that blobName derives from the path.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/** Deletes the blob at the destination path; true when it existed. */
public final class azure$delete_blob_sdk_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "delete");

    public Object invoke(Object azDest, Object path) {
        return ((IFn) const__0.getRawRoot()).invoke(AzureDestination.storage(azDest), AzureDestination.get(azDest, "container"),
                AzureDestination.blobName(azDest, path));
    }
}
