/*
 * Builds a snapshot's backup.json map from its file paths. Each file is placed by finding the
 * snapshots directory in its path, then counted into per-table file and byte totals. When its name
 * parses as an sstable component, it is also grouped with the other components of the same
 * sstable. The result adds format version 2, the current time and the cluster fields passed in.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backup.json of a snapshot: its tag and time, the size and file count of each table of kscf-map, the sstables
 * (keyspace, table, name, version, format, components with sizes) and the cluster facts given. */
public final class snapshots$snapshot_metadata extends AFunction {
    /**
     * Splits a component file name into version, generation, format and component; for example,
     * na-12-big-Data.db gives na, 12, big and Data.db.
     */
    static final Pattern SSTABLE = Pattern.compile("^([a-z]{2})-([0-9a-z_]+)-([a-z]+)-(.+)$");
    static final Var PARSE = RT.var("norberix.backups.snapshots", "parse-table-name-from-dir");

    public Object invoke(Object tag, Object kscfMap, Object files, Object datacenters, Object topology, Object clusterName) {
        Map<String, Map<String, long[]>> tables = new TreeMap<>();
        Map<String, Map<String, Object>> sstables = new LinkedHashMap<>();
        for (Object o : RT.seqToArray(RT.seq(files))) {
            File f = new File(String.valueOf(o));
            Path p = f.toPath();
            // Scans back for the snapshots directory. For data/ks/tbl/snapshots/tag/file it stops
            // at index 3, so ks is name 1 and the table comes from data/ks/tbl/snapshots/tag.
            // Paths without snapshots at index 2 or deeper are skipped.
            int i = p.getNameCount() - 1;
            while (i > 1 && !p.getName(i).toString().equals("snapshots")) i--;
            if (i <= 1) continue;
            String ks = p.getName(i - 2).toString(), cf = (String) ((IFn) PARSE.getRawRoot()).invoke(p.subpath(0, i + 2).toString());
            // With a kscf-map, files of tables not in it are dropped from both the totals and the
            // sstables. A missing keyspace looks up an empty set.
            if (kscfMap != null && !RT.booleanCast(RT.contains(RT.get(kscfMap, ks, clojure.lang.PersistentHashSet.EMPTY), cf))) continue;
            // st holds the file count and the total bytes of one table.
            long[] st = tables.computeIfAbsent(ks, k -> new TreeMap<>()).computeIfAbsent(cf, k -> new long[2]);
            st[0]++;
            st[1] += f.length();
            Matcher m = SSTABLE.matcher(f.getName());
            // Files whose names don't parse, such as manifest.json, still count toward the table
            // totals above.
            if (!m.matches()) continue;
            // A file one level below the tag directory sits in an index directory, and that
            // directory's name becomes part of the sstable key.
            String index = p.getNameCount() > i + 3 ? p.getName(i + 2).toString() : null;
            // Keying by keyspace, table, index and the name without its component gathers all
            // components of one sstable, for example ks/tbl/na-12-big.
            String base = ks + "/" + cf + "/" + (index == null ? "" : index + "/") + m.group(1) + "-" + m.group(2) + "-" + m.group(3);
            Map<String, Object> sst = sstables.computeIfAbsent(base, k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("keyspace", ks); n.put("table", cf); n.put("index", index);
                n.put("name", m.group(1) + "-" + m.group(2) + "-" + m.group(3)); n.put("version", m.group(1));
                n.put("generation", m.group(2)); n.put("format", m.group(3)); n.put("size", 0L); n.put("components", new ArrayList<>());
                return n;
            });
            sst.put("size", (Long) sst.get("size") + f.length());
            ((List<Object>) sst.get("components")).add(RT.map(RT.keyword(null, "name"), m.group(4), RT.keyword(null, "size"), f.length()));
        }
        Map<Object, Object> ksOut = new TreeMap<>();
        tables.forEach((ks, cfs) -> {
            Map<Object, Object> c = new TreeMap<>();
            cfs.forEach((cf, st) -> c.put(cf, RT.map(RT.keyword(null, "files"), st[0], RT.keyword(null, "size"), st[1])));
            ksOut.put(ks, RT.map(c.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray()));
        });
        List<Object> ssts = new ArrayList<>();
        for (Map<String, Object> s : sstables.values()) {
            // Lists become vectors and keys become keywords only after the scan, since components
            // are appended during it.
            s.put("components", PersistentVector.create((List<Object>) s.get("components")));
            List<Object> kv = new ArrayList<>();
            s.forEach((k, v) -> { kv.add(RT.keyword(null, k)); kv.add(v); });
            ssts.add(RT.map(kv.toArray()));
        }
        return RT.map(RT.keyword(null, "version"), 2L, RT.keyword(null, "tag"), tag, RT.keyword(null, "time"), System.currentTimeMillis(),
                RT.keyword(null, "keyspaces"), RT.map(ksOut.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray()),
                RT.keyword(null, "sstables"), PersistentVector.create(ssts), RT.keyword(null, "datacenters"), datacenters,
                RT.keyword(null, "topology"), topology, RT.keyword(null, "cluster_name"), clusterName);
    }
}
