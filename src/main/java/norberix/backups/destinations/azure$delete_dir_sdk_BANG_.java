/*
 * Deletes a blob dir through the sdk namespace's delete-dir, passing the destination's storage
 * client, its container and the blob name that blobName derives from the dir.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/** Deletes every blob under the destination dir; returns how many. */
public final class azure$delete_dir_sdk_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "delete-dir");

    public Object invoke(Object azDest, Object dir) {
        return ((IFn) const__0.getRawRoot()).invoke(AzureDestination.storage(azDest), AzureDestination.get(azDest, "container"),
                AzureDestination.blobName(azDest, dir));
    }
}
