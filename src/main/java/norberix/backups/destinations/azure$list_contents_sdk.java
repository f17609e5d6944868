/*
 * Lists blob paths, relative to the destination's :path, at or under a prefix. It walks the blobs
 * returned by walk-contents-sdk!, keeps those that match the prefix on a path-segment boundary,
 * and strips the :path prefix with unprefix-maybe. The result is a sorted vector.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The destination paths (relative to its :path) of all blobs at or under prefix, sorted. */
public final class azure$list_contents_sdk extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "walk-contents-sdk!");
    public static final Var const__1 = RT.var("norberix.backups.destinations.common", "unprefix-maybe");

    public Object invoke(Object azDest, Object prefix) {
        String p = AzureDestination.blobName(azDest, prefix);
        List<String> paths = new ArrayList<>();
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(azDest, prefix)); s != null; s = s.next()) {
            String k = (String) AzureDestination.get(s.first(), "key");
            // The walk matches by raw string prefix, so siblings are filtered here. With blob
            // prefix "a/b", both "a/b" and "a/b/x" pass but "a/bc" does not. An empty prefix, or
            // one ending in /, keeps every walked blob.
            if (p.isEmpty() || p.endsWith("/") || k.equals(p) || k.startsWith(p + "/")) {
                paths.add((String) ((IFn) const__1.getRawRoot()).invoke(AzureDestination.get(azDest, "path"), k));
            }
        }
        // Sorting makes the order independent of the order the listing returns.
        Collections.sort(paths);
        return PersistentVector.create(paths);
    }
}
