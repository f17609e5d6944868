/*
 * Creates an account-level SAS token by building a shared-key client through
 * create-blob-service-client, then signing fixed permission, service and resource-type values.
 */
package norberix.backups.destinations.azure;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.common.sas.AccountSasPermission;
import com.azure.storage.common.sas.AccountSasResourceType;
import com.azure.storage.common.sas.AccountSasService;
import com.azure.storage.common.sas.AccountSasSignatureValues;

import java.time.OffsetDateTime;

/** An account SAS token (without a leading ?) for the blob service: read, write, delete, list, add, create; valid 24 hours. */
public final class sdk$generate_sas_token extends RestFn {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "create-blob-service-client");

    /**
     * Two fixed arguments; anything after them lands in rest, of which only the first, passed on
     * as the endpoint, is used.
     */
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object accountName, Object accountKey, Object rest) {
        // The auth map holds only :account-key, so the client is authenticated with the shared
        // key, which account SAS signing needs.
        BlobServiceClient client = (BlobServiceClient) ((IFn) const__0.getRawRoot())
                .invoke(accountName, RT.map(RT.keyword(null, "account-key"), accountKey), RT.first(rest));
        // Expiry is counted from the local clock at call time; "sco" grants the service, container
        // and object resource types.
        AccountSasSignatureValues values = new AccountSasSignatureValues(OffsetDateTime.now().plusHours(24),
                AccountSasPermission.parse("rwdlac"), AccountSasService.parse("b"), AccountSasResourceType.parse("sco"));
        return client.generateAccountSas(values);
    }
}
