/*
 * Builds an Azure blob service client from an account name, an auth map and an optional endpoint.
 * It picks exactly one credential by a fixed priority, then decides the endpoint, then builds the
 * client.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.common.StorageSharedKeyCredential;

/**
 * A BlobServiceClient for the account, authenticated by auth-info: a map with :connection-string, :sas-token or
 * :account-key. The endpoint defaults to the account's public blob endpoint (a connection string names its own).
 */
public final class sdk$create_blob_service_client extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "build-blob-service-client");

    public Object invoke(Object accountName, Object authInfo, Object endpoint) {
        // The builder comes through the build-blob-service-client var's root at call time, so
        // redefining that var changes the builder every call starts from.
        BlobServiceClientBuilder b = (BlobServiceClientBuilder) ((IFn) const__0.getRawRoot()).invoke();
        Object cs = RT.get(authInfo, Keyword.intern("connection-string"));
        Object sas = RT.get(authInfo, Keyword.intern("sas-token"));
        Object key = RT.get(authInfo, Keyword.intern("account-key"));
        // Only one credential is applied: a connection string wins over a SAS token, which wins
        // over an account key. A key without an account name falls through to the ex-info.
        if (cs != null) {
            b.connectionString(cs.toString());
        } else if (sas != null) {
            b.sasToken(sas.toString());
        } else if (key != null && accountName != null) {
            b.credential(new StorageSharedKeyCredential(accountName.toString(), key.toString()));
        } else {
            throw new ExceptionInfo("Azure storage needs a connection string, a SAS token or an account name and key",
                    RT.map(Keyword.intern("account-name"), accountName));
        }
        if (endpoint != null) {
            b.endpoint(endpoint.toString());
        } else if (cs == null) {
            b.endpoint("https://" + accountName + ".blob.core.windows.net");
        }
        return b.buildClient();
    }
}
