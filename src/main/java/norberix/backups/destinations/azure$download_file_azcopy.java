/*
 * Downloads one blob with the azcopy CLI. The code builds the blob URL from the container URL and
 * the blob name, and adds the SAS token as its query. It leaves the target argument empty at index
 * 3 for AzureDestination.download to fill in. The log level and an optional bandwidth cap come
 * from the namespace's getters.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Downloads the blob of remote-filename to local-file with azcopy (gunzipping it when compressed); returns local-file. */
public final class azure$download_file_azcopy extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "azcopy-proc-env");
    public static final Var const__1 = RT.var("norberix.backups.destinations.azure", "get-sas-token");
    public static final Var const__2 = RT.var("norberix.backups.destinations.azure", "get-log-level");
    public static final Var const__3 = RT.var("norberix.backups.destinations.azure", "get-cap-mbps");

    public Object invoke(Object azDest, Object localFile, Object remoteFilename, Object compressed) {
        StringBuilder url = new StringBuilder(AzureDestination.containerUrl(azDest));
        for (String seg : AzureDestination.blobName(azDest, remoteFilename).split("/")) {
            // URLEncoder turns spaces into +, which a URL path keeps as a plus, so they become
            // %20. Splitting on / keeps separators unencoded: "a b/c.log" gives /a%20b/c.log.
            url.append('/').append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        url.append('?').append(((IFn) const__1.getRawRoot()).invoke(azDest));
        // The empty string at index 3 is the target slot whose index is passed to download.
        List<String> cmd = new ArrayList<>(List.of("azcopy", "copy", url.toString(), "", "--output-type=text",
                "--log-level=" + ((IFn) const__2.getRawRoot()).invoke()));
        Object cap = ((IFn) const__3.getRawRoot()).invoke();
        // --cap-mbps is added only when a cap is set.
        if (cap != null) cmd.add("--cap-mbps=" + cap);
        return AzureDestination.download(cmd, 3, ((IFn) const__0.getRawRoot()).invoke(azDest), localFile, compressed, "azcopy");
    }
}
