/*
 * Implements the storage protocol over one BlobServiceClient, making container and blob clients
 * from the names each call passes in. Misses are reported differently per method: get_size gives
 * nil on any failure, open_input_stream gives nil only on 404, and delete and exists give
 * booleans. walk_content_tree returns a flat listing as {:key :properties} maps. list_contents
 * returns URLs one level deep. delete_dir deletes the whole subtree and counts the blobs removed.
 */
package norberix.backups.destinations.azure;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.azure.storage.blob.BlobClient;
import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.blob.models.BlobItem;
import com.azure.storage.blob.models.BlobStorageException;
import com.azure.storage.blob.models.ListBlobsOptions;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/** (deftype AzureBlobStorage [client]): AzureBlobStorageProtocol over a BlobServiceClient. */
public final class AzureBlobStorage implements AzureBlobStorageProtocol {
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.destinations.azure.sdk");
    static final Var BEAN = RT.var("clojure.core", "bean");
    /**
     * It is public because AzureDestination and the SAS code read the account name and URLs from
     * it.
     */
    public final BlobServiceClient client;

    public AzureBlobStorage(BlobServiceClient client) {
        this.client = client;
    }

    BlobContainerClient container(Object container) {
        return client.getBlobContainerClient(container.toString());
    }

    BlobClient blob(Object container, Object remotePath) {
        return container(container).getBlobClient(remotePath.toString());
    }

    /**
     * Strips leading slashes and ensures one trailing slash, e.g. "/a/b" becomes "a/b/". Both ""
     * and null give "", which covers the whole container.
     */
    static String dirPrefix(Object dir) {
        String d = dir == null ? "" : dir.toString().replaceAll("^/+", "");
        return d.isEmpty() || d.endsWith("/") ? d : d + "/";
    }

    public Object get_size(Object container, Object remotePath) {
        try {
            // getProperties throws for a missing blob, and the catch below handles that.
            return blob(container, remotePath).getProperties().getBlobSize();
        } catch (Exception e) {
            // Any exception becomes nil, not only a missing blob, and is logged only at debug.
            LOG.debug("No size for {}/{}: {}", container, remotePath, e.getMessage());
            return null;
        }
    }

    public Object delete(Object container, Object remotePath) {
        return blob(container, remotePath).deleteIfExists();
    }

    public Object walk_content_tree(Object container, Object dir) {
        List<Object> items = new ArrayList<>();
        // Unlike list_contents and delete_dir, the prefix is used raw here: "a/b" also matches
        // "a/bc". list_contents_sdk filters that out.
        ListBlobsOptions opts = new ListBlobsOptions().setPrefix(dir == null ? "" : dir.toString());
        for (BlobItem b : container(container).listBlobs(opts, null)) {
            // bean exposes the properties object's getters as a map.
            items.add(RT.map(Keyword.intern("key"), b.getName(), Keyword.intern("properties"),
                    ((IFn) BEAN.getRawRoot()).invoke(b.getProperties())));
        }
        return PersistentVector.create(items);
    }

    public Object open_input_stream(Object container, Object remotePath) {
        try {
            return blob(container, remotePath).openInputStream();
        } catch (BlobStorageException e) {
            // Other status codes are rethrown, so auth or network failures are not mistaken for a
            // missing blob.
            if (e.getStatusCode() != 404) throw e;
            LOG.debug("Can't open {}/{}: {}", container, remotePath, e.getMessage());
            return null;
        }
    }

    public Object list_contents(Object container, Object dir) {
        BlobContainerClient c = container(container);
        List<Object> uris = new ArrayList<>();
        // With the "/" delimiter, the listing returns blobs directly under the prefix plus one
        // item per sub-directory prefix. Those names end in /, so the result also holds directory
        // URLs.
        for (BlobItem b : c.listBlobsByHierarchy("/", new ListBlobsOptions().setPrefix(dirPrefix(dir)), null)) {
            uris.add(c.getBlobContainerUrl() + "/" + b.getName());
        }
        return PersistentVector.create(uris);
    }

    public Object exists(Object container, Object remotePath) {
        return blob(container, remotePath).exists();
    }

    public Object container_exists(Object container) {
        return container(container).exists();
    }

    public Object delete_dir(Object container, Object dir) {
        BlobContainerClient c = container(container);
        long n = 0;
        // A flat listing reaches nested blobs too. Only blobs that deleteIfExists reports as
        // deleted are counted, so one already gone adds nothing.
        for (BlobItem b : c.listBlobs(new ListBlobsOptions().setPrefix(dirPrefix(dir)), null)) {
            if (c.getBlobClient(b.getName()).deleteIfExists()) n++;
        }
        return n;
    }
}
