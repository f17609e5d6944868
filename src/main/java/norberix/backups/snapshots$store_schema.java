/*
 * Prepares and writes a snapshot's schema. It first rewrites the snapshot info so each table maps
 * to the snapshot directories that exist on disk across the data directories. It then narrows the
 * schema to the requested keyspaces and passes both to write-schema.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stores the schema (with its encryption keys), limited to the keyspaces, in the snapshot's directories in every data
 * directory; returns the schema files written. */
public final class snapshots$store_schema extends AFunction {
    static final Var BUILD = RT.var("norberix.backups.snapshots", "build-snapshot-dirs"),
            WRITE = RT.var("norberix.backups.snapshots", "write-schema"), ASSOC_IN = RT.var("clojure.core", "assoc-in"),
            SELECT = RT.var("clojure.core", "select-keys");

    public Object invoke(Object info, Object dataDirs, Object schemaAndKey, Object keyspaces) {
        Object expanded = info;
        for (ISeq k = RT.seq(info); k != null; k = k.next())
            for (ISeq t = RT.seq(((Map.Entry) k.first()).getValue()); t != null; t = t.next())
                for (ISeq c = RT.seq(RT.get(((Map.Entry) t.first()).getValue(), RT.keyword(null, "cfs"))); c != null; c = c.next()) {
                    Object ks = ((Map.Entry) k.first()).getKey(), tag = ((Map.Entry) t.first()).getKey(), cf = ((Map.Entry) c.first()).getKey();
                    List<Object> dirs = new ArrayList<>();
                    // build-snapshot-dirs yields candidate directories for the table and tag, and
                    // only those that are directories now are kept. A table with none keeps its
                    // original value from info.
                    for (ISeq d = RT.seq(((IFn) BUILD.getRawRoot()).invoke(dataDirs, ks, cf, tag)); d != null; d = d.next())
                        if (new File(String.valueOf(d.first())).isDirectory()) dirs.add(d.first());
                    if (!dirs.isEmpty()) expanded = ((IFn) ASSOC_IN.getRawRoot()).invoke(expanded,
                            RT.vector(ks, tag, RT.keyword(null, "cfs"), cf), PersistentVector.create(dirs));
                }
        Object schema = schemaAndKey;
        // A nil or empty keyspace list leaves the schema whole. Otherwise, names are turned into
        // keywords to match the schema's keyword keys, and select-keys drops names it doesn't
        // know.
        if (RT.seq(keyspaces) != null) {
            List<Object> kws = new ArrayList<>();
            for (ISeq s = RT.seq(keyspaces); s != null; s = s.next()) kws.add(RT.keyword(null, String.valueOf(s.first())));
            schema = RT.assoc(schema, RT.keyword(null, "keyspaces"),
                    ((IFn) SELECT.getRawRoot()).invoke(RT.get(schema, RT.keyword(null, "keyspaces")), PersistentVector.create(kws)));
        }
        // keyspaces is passed on unchanged alongside the narrowed schema.
        return ((IFn) WRITE.getRawRoot()).invoke(expanded, schema, keyspaces);
    }
}
