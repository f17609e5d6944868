/*
 * Computes a local snapshot's stats by walking every file in its directory list. Each file adds 1
 * and its byte length to the totals and to its table's entry, and the first schema.json met is
 * kept. After the walk, that file becomes a keyspace-to-tables map that every table from the
 * directory list is checked against.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.nio.file.Path;
import java.util.Map;

/** A local snapshot with its :stats (files and bytes, in all and per table) and :status: "complete" when the schema
 * stored with it covers every table it holds outside the system keyspaces, else "incomplete". */
public final class snapshots$get_snapshot_status_local extends AFunction {
    static final String NS = "norberix.backups.snapshots";
    static final Var DIRS = RT.var(NS, "snapshot->dir-list"), TABLES = RT.var(NS, "dirlist->tables"), ZERO = RT.var(NS, "make-zeroed-stats"),
            WALK = RT.var(NS, "walk-directory-list"), SCHEMA = RT.var(NS, "schema-file->tables"), PARSE = RT.var(NS, "parse-table-name-from-dir"),
            SYSTEM = RT.var(NS, "system-schema-names"), UPDATE_IN = RT.var("clojure.core", "update-in"), PLUS = RT.var("clojure.core", "+");

    public Object invoke(Object snapshot) {
        Object dirs = ((IFn) DIRS.getRawRoot()).invoke(snapshot, null), tables = ((IFn) TABLES.getRawRoot()).invoke(dirs);
        // One-element arrays let the anonymous callback update values that Java lambdas and inner
        // classes cannot reassign.
        Object[] stats = {((IFn) ZERO.getRawRoot()).invoke(tables, null)};
        File[] schemaFile = {null};
        IFn up = (IFn) UPDATE_IN.getRawRoot(), plus = (IFn) PLUS.getRawRoot();
        ((IFn) WALK.getRawRoot()).invoke(dirs, false, new AFunction() {
            public Object invoke(Object o) {
                File f = (File) o;
                // Only the first schema.json in walk order counts; later ones still add to the
                // stats.
                if (f.getName().equals("schema.json") && schemaFile[0] == null) schemaFile[0] = f;
                Path p = f.toPath();
                int i = p.getNameCount() - 1;
                while (i > 1 && !p.getName(i).toString().equals("snapshots")) i--;
                // Example: /data/ks1/t1-id/snapshots/tag1/a-Data.db has "snapshots" at index 3, so
                // the keyspace is name 1 (ks1), and the path cut after tag1 is parsed to t1,
                // giving "ks1.t1".
                String t = p.getName(i - 2) + "." + ((IFn) PARSE.getRawRoot()).invoke(p.getRoot().resolve(p.subpath(0, i + 2)).toString());
                for (Object path : new Object[]{RT.vector(RT.keyword(null, "files")), RT.vector(RT.keyword(null, "tables"), t, RT.keyword(null, "files"))})
                    stats[0] = up.invoke(stats[0], path, plus, 1L);
                for (Object path : new Object[]{RT.vector(RT.keyword(null, "size")), RT.vector(RT.keyword(null, "tables"), t, RT.keyword(null, "size"))})
                    stats[0] = up.invoke(stats[0], path, plus, f.length());
                return null;
            }
        });
        // No schema.json leaves schema nil, which makes the snapshot incomplete.
        Object schema = schemaFile[0] == null ? null : ((IFn) SCHEMA.getRawRoot()).invoke(schemaFile[0].getPath());
        boolean complete = schema != null;
        // Both loops stop at the first failing table, since complete then stays false. A system
        // keyspace passes before its schema is consulted.
        for (ISeq k = RT.seq(tables); complete && k != null; k = k.next())
            for (ISeq c = RT.seq(((Map.Entry) k.first()).getValue()); complete && c != null; c = c.next())
                complete = RT.booleanCast(RT.contains(SYSTEM.getRawRoot(), ((Map.Entry) k.first()).getKey())) || RT.booleanCast(RT.contains(RT.get(schema, ((Map.Entry) k.first()).getKey(), clojure.lang.PersistentHashSet.EMPTY), c.first()));
        return RT.assoc(RT.assoc(snapshot, RT.keyword(null, "stats"), stats[0]), RT.keyword(null, "status"), complete ? "complete" : "incomplete");
    }
}
