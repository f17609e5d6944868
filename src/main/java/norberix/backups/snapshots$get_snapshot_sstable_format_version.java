/*
 * Produces a backup-info value for the tag and lets sstable-format-version-from-backup-info read
 * the format and version from it, whichever source the value came from.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** {:format :version} of snapshot tag: from its local files when destination is nil, else from its backup.json there. */
public final class snapshots$get_snapshot_sstable_format_version extends AFunction {
    static final String NS = "norberix.backups.snapshots";
    static final Var LOOKUP = RT.var(NS, "get-snapshot-info-with-lookup"), FILES = RT.var(NS, "get-snapshot-files"),
            META = RT.var(NS, "snapshot-metadata"), INFO = RT.var(NS, "backup-destination-info"),
            FORMAT = RT.var(NS, "sstable-format-version-from-backup-info");

    public Object invoke(Object jmxPool, Object dec, Object destination, Object tag, Object hostId) {
        // Locally the lookup has no keyspace filter, so files of every keyspace holding the tag go
        // to snapshot-metadata with the tag and nils for its other arguments. hostId is used only
        // on the destination path.
        Object info = destination == null
                ? ((IFn) META.getRawRoot()).invoke(tag, null, ((IFn) FILES.getRawRoot()).invoke(((IFn) LOOKUP.getRawRoot()).invoke(jmxPool, dec, tag)), null, null, null)
                : ((IFn) INFO.getRawRoot()).invoke(dec, destination, tag, hostId);
        return ((IFn) FORMAT.getRawRoot()).invoke(info);
    }
}
