package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/** The size in bytes of the blob at the destination path, or nil. */
public final class azure$get_size_sdk_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "get-size");

    public Object invoke(Object azDest, Object path) {
        return ((IFn) const__0.getRawRoot()).invoke(AzureDestination.storage(azDest), AzureDestination.get(azDest, "container"),
                AzureDestination.blobName(azDest, path));
    }
}
