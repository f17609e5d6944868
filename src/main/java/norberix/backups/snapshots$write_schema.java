/*
 * Serialises the schema to JSON once and writes that same text into each selected keyspace's
 * snapshot directories. Each written file is then handed to set-perms with the owner of its
 * directory.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Writes the schema as schema.json into every snapshot directory of the keyspaces (all when none are given);
 * returns the files written. */
public final class snapshots$write_schema extends AFunction {
    static final Var JSON = RT.var("clojure.data.json", "write-str"), PERMS = RT.var("norberix.backups.snapshots", "set-perms"),
            DIRS = RT.var("norberix.backups.snapshots", "snapshot-info->snapshot-dirs");

    public Object invoke(Object info, Object schema, Object keyspaces) {
        String json = (String) ((IFn) JSON.getRawRoot()).invoke(schema);
        List<Object> out = new ArrayList<>();
        try {
            // info is read as keyspace entries; each entry is wrapped back into a one-entry map so
            // that snapshot-info->snapshot-dirs yields only that keyspace's dirs.
            for (ISeq k = RT.seq(info); k != null; k = k.next()) {
                Map.Entry e = (Map.Entry) k.first();
                // The keyspaces set is rebuilt for each entry; nil or empty keyspaces selects
                // every keyspace.
                if (RT.seq(keyspaces) != null && !RT.booleanCast(RT.contains(RT.set(RT.seqToArray(RT.seq(keyspaces))), e.getKey()))) continue;
                for (ISeq d = RT.seq(((IFn) DIRS.getRawRoot()).invoke(RT.map(e.getKey(), e.getValue()))); d != null; d = d.next()) {
                    File dir = new File(String.valueOf(d.first())), f = new File(dir, "schema.json");
                    // Written as UTF-8, replacing any existing schema.json.
                    Files.writeString(f.toPath(), json);
                    ((IFn) PERMS.getRawRoot()).invoke(f.getPath(), Files.getOwner(dir.toPath()).getName());
                    out.add(f);
                }
            }
        } catch (Exception ex) {
            // Checked IO exceptions are rethrown unwrapped; a failure partway leaves the earlier
            // files already written.
            throw Util.sneakyThrow(ex);
        }
        return PersistentVector.create(out);
    }
}
