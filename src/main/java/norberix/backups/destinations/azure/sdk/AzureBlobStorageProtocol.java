/*
 * Java interface behind AzureBlobStorageProtocol: the protocol's dispatchers call a type
 * implementing it directly, skipping the lookup. Method names use underscores where the protocol
 * names use hyphens.
 */
package norberix.backups.destinations.azure.sdk;

/** The interface of the protocol AzureBlobStorageProtocol of norberix.backups.destinations.azure.sdk (the receiver is this). */
public interface AzureBlobStorageProtocol {
    Object get_size(Object container, Object remotePath);

    Object delete(Object container, Object remotePath);

    Object walk_content_tree(Object container, Object dir);

    Object open_input_stream(Object container, Object remotePath);

    Object list_contents(Object container, Object dir);

    Object exists(Object container, Object remotePath);

    /**
     * Takes only the container, unlike the others, which also take a path or directory.
     */
    Object container_exists(Object container);

    Object delete_dir(Object container, Object dir);
}
