/*
 * Fetches one object with aws s3 cp and writes it to a local path. A plain object goes straight to
 * that path. A compressed one goes to a temporary .gz file beside it, is gunzipped onto the path,
 * and the temporary file is then removed. Every failure, including a non-zero CLI exit with its
 * output, is rethrown unchecked.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.GZIPInputStream;

/** Downloads remote-filename of the destination to local-file with aws s3 cp, gunzipping it when compressed. */
public final class s3$download_file_cli extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "build-cli-proc-args");
    public static final Var const__1 = RT.var("norberix.backups.destinations.s3", "exec-cli-request");
    public static final Var const__2 = RT.var("norberix.backups.destinations.s3", "target-directory");

    public Object invoke(Object dest, Object localFile, Object remoteFilename, Object compressed) {
        // Made absolute so that getParent is not null for a bare file name such as backup.tar.
        Path target = Paths.get(localFile.toString()).toAbsolutePath();
        boolean gz = RT.booleanCast(compressed);
        try {
            Files.createDirectories(target.getParent());
            // For a compressed object the CLI writes into a fresh temporary file in the same
            // directory, never onto the final path.
            Path into = gz ? Files.createTempFile(target.getParent(), ".download", ".gz") : target;
            try {
                // Leading slashes are dropped, so /db/dump.gz is fetched as db/dump.gz under the
                // destination's target directory.
                String source = ((IFn) const__2.getRawRoot()).invoke(dest) + remoteFilename.toString().replaceAll("^/+", "");
                Object args = ((IFn) const__0.getRawRoot()).invoke(dest, RT.vector("s3", "cp", "--no-progress", source, into.toString()));
                StringBuilder out = new StringBuilder();
                long exit = (Long) ((IFn) const__1.getRawRoot()).invoke(args, dest, new AFunction() {
                    public Object invoke(Object line) {
                        return out.append(line).append('\n');
                    }
                });
                if (exit != 0) {
                    throw new ExceptionInfo("aws s3 cp of " + source + " failed: " + out.toString().trim(),
                            RT.map(RT.keyword(null, "exit"), exit, RT.keyword(null, "remote-filename"), remoteFilename));
                }
                if (gz) {
                    try (InputStream in = new GZIPInputStream(Files.newInputStream(into))) {
                        // REPLACE_EXISTING lets a repeated download overwrite an earlier copy at
                        // the target.
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            } finally {
                // Runs on success and on failure alike, so no temporary .gz file is left behind.
                if (gz) Files.deleteIfExists(into);
            }
            return localFile;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
