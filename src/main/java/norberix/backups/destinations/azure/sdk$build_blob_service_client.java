package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import com.azure.storage.blob.BlobServiceClientBuilder;

/** A new BlobServiceClientBuilder, for create-blob-service-client to give an endpoint and credentials. */
public final class sdk$build_blob_service_client extends AFunction {
    public Object invoke() {
        return new BlobServiceClientBuilder();
    }
}
