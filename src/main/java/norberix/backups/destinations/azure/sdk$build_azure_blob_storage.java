/*
 * Builds the storage implementation that destinations hold in :azure-storage. It is variadic:
 * account name and auth info are required, and the optional endpoint is the first extra argument,
 * or nil when none is given. All three go to create-blob-service-client, and the resulting client
 * is wrapped in an AzureBlobStorage.
 */
package norberix.backups.destinations.azure;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import com.azure.storage.blob.BlobServiceClient;

/** An AzureBlobStorage (the protocol's implementation) over a client made by create-blob-service-client. */
public final class sdk$build_azure_blob_storage extends RestFn {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "create-blob-service-client");

    public int getRequiredArity() {
        // Two fixed arguments; any further arguments arrive as a seq in rest.
        return 2;
    }

    protected Object doInvoke(Object accountName, Object authInfo, Object rest) {
        Object endpoint = RT.first(rest);
        return new AzureBlobStorage((BlobServiceClient) ((IFn) const__0.getRawRoot()).invoke(accountName, authInfo, endpoint));
    }
}
