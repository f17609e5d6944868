/*
 * Picks sstableloader progress parsers by Cassandra version: the node parser is always the same,
 * and the older totals parser is used only for versions below 3.6.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** The parsers of sstableloader's progress output for the node's Cassandra version: {:nodes f :totals f}. */
public final class restore$parse_fns_factory extends AFunction {
    public Object invoke(Object dec) {
        String v = String.valueOf(restore$restore.env(dec, "cassandra-version"));
        String[] p = v.split("[.-]");
        boolean old = false;
        try {
            // Splitting on dots and dashes, "2.1.20" gives major 2 and selects the old parser,
            // while "3.11.4" gives 3.11 and selects the new one.
            int major = Integer.parseInt(p[0]), minor = p.length > 1 ? Integer.parseInt(p[1]) : 0;
            old = major < 3 || (major == 3 && minor < 6);
        } catch (NumberFormatException e) {
            // A version that does not parse leaves old false, so the 3.6+ totals parser is used.
            restore$restore.LOG.debug("Unparsed Cassandra version {}", v);
        }
        return RT.map(restore$restore.k("nodes"), restore$restore.f("parse-nodes-regex"),
                restore$restore.k("totals"), restore$restore.f(old ? "parse-totals-c*-210" : "parse-totals-c*-360"));
    }
}
