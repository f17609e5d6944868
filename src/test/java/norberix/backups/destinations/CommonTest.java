/*
 * Checks the path helpers of the common destinations namespace. prefix-maybe joins a prefix and a
 * path and leaves the path as is for a nil prefix. unprefix-maybe strips a prefix and its slash
 * only from paths that start with it.
 */
package norberix.backups.destinations;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CommonTest {
    static IFn prefix;
    static IFn unprefix;

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("norberix.backups.destinations.common"));
        prefix = Clojure.var("norberix.backups.destinations.common", "prefix-maybe");
        unprefix = Clojure.var("norberix.backups.destinations.common", "unprefix-maybe");
    }

    @Test
    void prefixRoundTrips() {
        // The prefix's trailing slash and the path's leading slash collapse into one: "backups/" +
        // "/snap/a.db" gives "backups/snap/a.db".
        assertEquals("backups/snap/a.db", prefix.invoke("backups/", "/snap/a.db"));
        assertEquals("snap/a.db", unprefix.invoke("backups", "backups/snap/a.db"));
    }

    @Test
    void noPrefixLeavesPathAndOtherPathsStay() {
        assertEquals("snap/a.db", prefix.invoke(null, "snap/a.db"));
        assertEquals("other/a.db", unprefix.invoke("backups", "other/a.db"));
    }
}
