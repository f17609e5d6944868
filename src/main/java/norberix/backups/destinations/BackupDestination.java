package norberix.backups.destinations;

/**
 * The protocol BackupDestination of norberix.backups.destinations, which every destination record implements.
 * Paths are relative to the destination's root (its prefix or base path); callers use the namespace's vars.
 */
public interface BackupDestination {
    /** Sends each entity's :local-file to its :remote-filename; calls per-success with each entity sent. */
    Object push(Object entityList, Object perSuccess);

    /** Downloads remote-filename to local-file (gunzipping it when compressed is true). */
    Object download_file(Object localFile, Object remoteFilename, Object compressed);

    /** The JSON file at filename, parsed with keyword keys, or nil when it is missing. */
    Object get_json_remote(Object filename);

    /** The paths of all files under prefix, walked recursively. */
    Object list_contents(Object prefix);

    Object exists_QMARK_(Object path);

    Object get_size(Object path);

    Object delete_file(Object path);

    Object delete_dir(Object dir);

    /** Checks the destination can be written (creating what it needs); throws with the reason when not. */
    Object prepare_destination();
}
