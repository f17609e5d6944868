package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Returns the sum of the size of all sstables (backup.json file entries) for a table. First the backup.json data is
 * checked for the size; if it isn't there it is queried from the destination. */
public final class restore$get_total_size extends AFunction {
    public Object invoke(Object sstables, Object keyspace, Object cf, Object hostId, Object destination, Object compressed, Object snapVersion) {
        long total = 0;
        for (Object e : restore$restore.list(sstables)) {
            Object size = RT.get(e, restore$restore.k("size"));
            if (size == null) {
                Object remote = RT.get(e, restore$restore.k("remote-filename"));
                if (remote == null) remote = "snapshots/" + hostId + "/sstables/" + restore$restore.name(keyspace) + "/" + restore$restore.name(cf)
                        + "/" + RT.get(e, restore$restore.k("md5")) + "-" + RT.get(e, restore$restore.k("name"));
                size = restore$restore.f("get-size-safe").invoke(destination, remote, compressed, snapVersion);
            }
            total += RT.longCast(size);
        }
        return total;
    }
}
