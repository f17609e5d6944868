package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/**
 * The environment az runs with for the destination: AZURE_STORAGE_CONNECTION_STRING (its own, or one made of the
 * client's blob endpoint and the account key or SAS token), with telemetry and warnings off.
 */
public final class azure$az_proc_env extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "get-sas-token");

    public Object invoke(Object azDest) {
        Object cs = AzureDestination.get(azDest, "connection_string");
        if (cs == null) {
            String url = AzureDestination.storage(azDest).client.getAccountUrl();
            Object key = AzureDestination.get(azDest, "account_key");
            cs = AzureDestination.get(azDest, "sas_token") == null && key != null
                    ? "BlobEndpoint=" + url + ";AccountName=" + AzureDestination.storage(azDest).client.getAccountName() + ";AccountKey=" + key
                    : "BlobEndpoint=" + url + ";SharedAccessSignature=" + ((IFn) const__0.getRawRoot()).invoke(azDest);
        }
        return RT.map("AZURE_STORAGE_CONNECTION_STRING", cs.toString(), "AZURE_CORE_COLLECT_TELEMETRY", "false",
                "AZURE_CORE_ONLY_SHOW_ERRORS", "true", "AZURE_CORE_NO_COLOR", "true");
    }
}
