/*
 * Downloads one blob with az storage blob download from the destination's container, run with the
 * environment from az-proc-env.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.util.ArrayList;
import java.util.List;

/** Downloads the blob of remote-filename to local-file with az (gunzipping it when compressed); returns local-file. */
public final class azure$download_file_cli extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "az-proc-env");

    public Object invoke(Object azDest, Object localFile, Object remoteFilename, Object compressed) {
        // The command ends with an empty -f value, the target path that download fills in at index
        // cmd.size() - 1; --no-progress and -o none suppress az's progress and result output.
        List<String> cmd = new ArrayList<>(List.of("az", "storage", "blob", "download", "--no-progress", "-o", "none",
                "-c", AzureDestination.get(azDest, "container").toString(), "-n", AzureDestination.blobName(azDest, remoteFilename), "-f", ""));
        return AzureDestination.download(cmd, cmd.size() - 1, ((IFn) const__0.getRawRoot()).invoke(azDest), localFile, compressed, "az");
    }
}
