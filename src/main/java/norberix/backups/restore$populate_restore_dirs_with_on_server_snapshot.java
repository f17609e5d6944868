/*
 * Looks up the node's local snapshot for the keyspace and tag, and copies or links each wanted
 * table's snapshot dirs into that table's restore dir using the generator's populate function.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.Map;

/** Fills the restore dir of each wanted table (link-dirs: table name -> dir) from the node's local snapshot tag of the
 * keyspace. Returns the tables populated. */
public final class restore$populate_restore_dirs_with_on_server_snapshot extends AFunction {
    public Object invoke(Object jmxPool, Object dec, Object keyspace, Object columnFamilies, Object tag, Object linkDirs, Object generator) {
        Object info = restore$restore.f("norberix.backups.snapshots", "get-snapshot-info-with-lookup").invoke(jmxPool, dec, tag, keyspace);
        IFn wanted = (IFn) restore$restore.f("build-cf-filter").invoke(columnFamilies);
        PersistentVector out = PersistentVector.EMPTY;
        // The snapshot info is nested by keyspace name, then tag name, then :cfs. Each :cfs
        // entry's value is either a single dir string or a collection of dirs.
        Object cfs = RT.get(RT.get(RT.get(info, restore$restore.name(keyspace)), restore$restore.name(tag)), restore$restore.k("cfs"));
        for (ISeq s = RT.seq(cfs); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // The table name is taken from the entry's only dir, or from its first dir when there
            // are several.
            String cf = (String) restore$restore.f("norberix.backups.snapshots", "parse-table-name-from-dir").invoke(
                    e.getValue() instanceof String ? e.getValue() : RT.first(e.getValue()));
            // get tries a keyword key before the string key, so this works with the string-keyed
            // map that restore builds.
            Object target = restore$restore.get(linkDirs, cf);
            // A table is skipped when the filter rejects it or when it has no restore dir. Skipped
            // tables are not included in the returned vector.
            if (!RT.booleanCast(wanted.invoke(cf)) || target == null) continue;
            // Every dir of the entry goes into the same target dir.
            for (Object dir : e.getValue() instanceof String ? restore$restore.list(RT.vector(e.getValue())) : restore$restore.list(e.getValue()))
                restore$restore.f("populate-restore-dir").invoke(dir, target, generator);
            out = out.cons(cf);
        }
        return out;
    }
}
