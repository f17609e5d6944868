package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/** The blobs under prefix (prefix within the destination's :path), each {:key blob-name :properties bean}. */
public final class azure$walk_contents_sdk_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "walk-content-tree");

    public Object invoke(Object azDest, Object prefix) {
        return ((IFn) const__0.getRawRoot()).invoke(AzureDestination.storage(azDest), AzureDestination.get(azDest, "container"),
                AzureDestination.blobName(azDest, prefix));
    }
}
