/*
 * Builds an AzureDestination from its settings. A non-blank :container is required. The non-blank
 * credentials are gathered under dashed keys, and get-endpoint normalizes :endpoint. The blob
 * storage client is built from the account name, the credentials and the endpoint. The record is
 * created over the settings, with :endpoint and :azure-storage replaced.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

/**
 * (defmethod destination-constructor "azure" [settings]): an AzureDestination with its normalized :endpoint and an
 * :azure-storage built from the account name and its connection string, SAS token or account key.
 */
public final class azure$fn__20401 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "get-endpoint");
    public static final Var const__1 = RT.var("norberix.backups.destinations.azure.sdk", "build-azure-blob-storage");

    public Object invoke(Object settings) {
        Object container = RT.get(settings, Keyword.intern("container"));
        // A missing or blank container fails with an ExceptionInfo carrying the id before any
        // client is built.
        if (container == null || container.toString().isBlank()) {
            throw new ExceptionInfo("Azure destination " + RT.get(settings, Keyword.intern("id")) + " has no :container",
                    RT.map(Keyword.intern("id"), RT.get(settings, Keyword.intern("id"))));
        }
        IPersistentMap auth = PersistentArrayMap.EMPTY;
        // Setting keys with underscores map to dashed keys. {:sas_token " " :account_key "k"}
        // gives {:account-key "k"}, because blank values are skipped.
        String[][] keys = {{"connection_string", "connection-string"}, {"sas_token", "sas-token"}, {"account_key", "account-key"}};
        for (String[] k : keys) {
            Object v = RT.get(settings, Keyword.intern(k[0]));
            if (v != null && !v.toString().isBlank()) auth = auth.assoc(Keyword.intern(k[1]), v.toString());
        }
        Object endpoint = ((IFn) const__0.getRawRoot()).invoke(RT.get(settings, Keyword.intern("endpoint")));
        Object storage = ((IFn) const__1.getRawRoot()).invoke(RT.get(settings, Keyword.intern("account_name")), auth, endpoint);
        // The record keeps every other setting, including :id and :container, which other
        // functions read through AzureDestination.get.
        return new AzureDestination(((IPersistentMap) settings).assoc(Keyword.intern("endpoint"), endpoint)
                .assoc(Keyword.intern("azure-storage"), storage));
    }
}
