/*
 * Walks the cassandra.yaml table and then the dse.yaml table. For each setting present, it asks
 * get-device and get-partition about its directories and stores both results under the same
 * dir-type keyword. Settings that are missing are skipped, so both result maps have keys only for
 * configured directories. Each directory is looked up twice, once for its device and once for its
 * partition.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * {:devices {dir-type device} :partitions {dir-type mount-point}} for the data, commit log, saved caches, hints and
 * CDC directories of cassandra.yaml and the search data directory of dse.yaml; data gives a vector, one per directory.
 */
public final class nodedetails$get_disk_info extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "get-device");
    public static final Var const__1 = RT.var("norberix.nodedetails", "get-partition");
    /**
     * Each row pairs a yaml key with the label that becomes the result key and is also passed as
     * dirType.
     */
    static final String[][] CASS_DIRS = {{"data_file_directories", "data"}, {"commitlog_directory", "commitlog"},
            {"saved_caches_directory", "saved_caches"}, {"hints_directory", "hints"}, {"cdc_raw_directory", "cdc_raw"}};
    static final String[][] DSE_DIRS = {{"solr_data_dir", "search"}};

    public Object invoke(Object dseConfig, Object cassConfig) {
        IPersistentMap devices = PersistentArrayMap.EMPTY, partitions = PersistentArrayMap.EMPTY;
        for (Object[] src : new Object[][] {{cassConfig, CASS_DIRS}, {dseConfig, DSE_DIRS}}) {
            for (String[] d : (String[][]) src[1]) {
                Object dirs = RT.get(src[0], RT.keyword(null, d[0]));
                // A missing or nil setting leaves its key out of both devices and partitions.
                if (dirs == null) continue;
                Keyword type = RT.keyword(null, d[1]);
                devices = devices.assoc(type, lookup(const__0, dirs, d[1]));
                partitions = partitions.assoc(type, lookup(const__1, dirs, d[1]));
            }
        }
        return RT.map(RT.keyword(null, "devices"), devices, RT.keyword(null, "partitions"), partitions);
    }

    private static Object lookup(Var fn, Object dirs, String type) {
        // A single value yields one result. A list, such as data_file_directories ["/a" "/b"],
        // yields a vector in the same order, for example [device-of-a device-of-b].
        if (!(dirs instanceof java.util.List)) return ((IFn) fn.getRawRoot()).invoke(dirs.toString(), type);
        IPersistentVector v = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(dirs); s != null; s = s.next())
            v = v.cons(((IFn) fn.getRawRoot()).invoke(s.first().toString(), type));
        return v;
    }
}
