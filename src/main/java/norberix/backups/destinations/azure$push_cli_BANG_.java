/*
 * Uploads a batch with az storage blob upload-batch from a staging dir of symlinks. The --query
 * "[].Blob" with tsv output makes az print one uploaded blob URL per line. Each line goes to the
 * handler from parse-progress-cli, which turns a known URL into its entity once and calls
 * per-success. Lines it does not recognise are kept, and become the error text if az exits
 * non-zero.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the entities with one az storage blob upload-batch of a staging dir that links each :local-file under its
 * :remote-filename; calls per-success with each entity az reports uploaded; returns those; throws when az fails.
 */
public final class azure$push_cli_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "az-proc-env");
    public static final Var const__1 = RT.var("norberix.backups.destinations.azure", "parse-progress-cli");

    public Object invoke(Object azDest, Object entityList, Object perSuccess) {
        if (RT.seq(entityList) == null) return PersistentVector.EMPTY;
        Path staging = AzureDestination.stage(entityList);
        try {
            // --no-progress keeps progress output out of the lines, since run merges stderr into
            // stdout. --overwrite replaces existing blobs.
            List<String> cmd = new ArrayList<>(List.of("az", "storage", "blob", "upload-batch", "--overwrite", "--no-progress",
                    "-o", "tsv", "--query", "[].Blob", "-d", AzureDestination.get(azDest, "container").toString(), "-s", staging.toString()));
            String prefix = AzureDestination.blobName(azDest, "").replaceAll("/+$", "");
            // The prefix becomes --destination-path, so blob names are prefix/remote-filename and
            // match the keys of entityMap.
            if (!prefix.isEmpty()) cmd.addAll(List.of("--destination-path", prefix));
            IFn handler = (IFn) ((IFn) const__1.getRawRoot()).invoke(AzureDestination.entityMap(azDest, entityList), perSuccess);
            List<Object> sent = new ArrayList<>();
            List<String> other = new ArrayList<>();
            int rc = AzureDestination.run(cmd, ((IFn) const__0.getRawRoot()).invoke(azDest), line -> {
                Object e = handler.invoke(line);
                // The handler also returns nil for a URL it has already seen, so a repeated line
                // lands in other.
                if (e != null) sent.add(e); else other.add(line);
            });
            // On failure, the entities in :sent have already been passed to per-success.
            if (rc != 0) {
                throw new ExceptionInfo("az upload to Azure destination " + AzureDestination.get(azDest, "id") + " failed (exit " + rc + "): "
                        + String.join("\n", other), RT.map(Keyword.intern("exit"), (long) rc, Keyword.intern("sent"), PersistentVector.create(sent)));
            }
            return PersistentVector.create(sent);
        } finally {
            // Deleted in finally, so exceptions from run propagate after cleanup.
            AzureDestination.deleteTree(staging);
        }
    }
}
