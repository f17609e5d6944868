/*
 * Reads a JSON blob through the SDK protocol and turns it into Clojure data with keyword keys. The
 * stream comes from open-input-stream. Its arguments are the destination's storage, its container,
 * and the blob name built from the :path prefix and the filename. A nil stream means there is no
 * such blob, and nil is returned.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The JSON blob at the destination path, parsed with keyword keys, or nil when there is no such blob. */
public final class azure$get_json_remote_sdk extends AFunction {
    /**
     * Each call reads the var's current root through getRawRoot, so a redefined function is used
     * without reloading this class.
     */
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "open-input-stream");
    public static final Var const__1 = RT.var("clojure.data.json", "read-str");
    public static final Var const__2 = RT.var("clojure.core", "keyword");

    public Object invoke(Object dest, Object filename) {
        InputStream in = (InputStream) ((IFn) const__0.getRawRoot()).invoke(AzureDestination.storage(dest),
                AzureDestination.get(dest, "container"), AzureDestination.blobName(dest, filename));
        if (in == null) return null;
        // The try-with-resources closes the stream even when decoding or parsing throws.
        try (InputStream s = in) {
            return ((IFn) const__1.getRawRoot()).invoke(new String(s.readAllBytes(), StandardCharsets.UTF_8),
                    Keyword.intern("key-fn"), const__2.getRawRoot());
        } catch (Exception e) {
            // Checked exceptions such as IOException are rethrown as they are, not wrapped.
            throw Util.sneakyThrow(e);
        }
    }
}
