/*
 * Reads the node's live numbers over JMX through clojure.java.jmx/read and the directory settings
 * from the dynamic environment, and returns them as one map. The heap MBean attribute is read once
 * and split into heap_used and heap_max. free_space maps each data directory, plus the commit log
 * directory when one is set, to its usable bytes.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * The node's current numbers for the node info dialog, read over JMX: load, heap, uptime, operation mode, pending
 * compactions, and the free space of the data and commit log directories.
 */
public final class nodedetails$get_live_info_details extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "read");
    public static final Var const__1 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent) {
        // Both functions are fetched from their vars on each call, so a rebinding of the var root
        // takes effect on the next collection.
        IFn read = (IFn) const__0.getRawRoot(), env = (IFn) const__1.getRawRoot();
        Object heap = read.invoke("java.lang:type=Memory", RT.keyword(null, "HeapMemoryUsage"));
        IPersistentMap free = PersistentArrayMap.EMPTY;
        Object dirs = env.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "data-dirs")));
        Object commitlog = env.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "commitlog-dir")));
        clojure.lang.IPersistentVector all = clojure.lang.LazilyPersistentVector.create(dirs);
        // cons on a vector appends, so the commit log directory is measured after the data
        // directories; when commitlog-dir is nil, only the data directories are measured.
        for (ISeq s = RT.seq(commitlog == null ? all : all.cons(commitlog)); s != null; s = s.next())
            free = free.assoc(s.first(), new File(s.first().toString()).getUsableSpace());
        // RT.mapUniqueKeys needs distinct keys, and all seven keywords here differ.
        return RT.mapUniqueKeys(RT.keyword(null, "load"),
                read.invoke("org.apache.cassandra.metrics:type=Storage,name=Load", RT.keyword(null, "Count")),
                RT.keyword(null, "heap_used"), RT.get(heap, RT.keyword(null, "used")),
                RT.keyword(null, "heap_max"), RT.get(heap, RT.keyword(null, "max")),
                RT.keyword(null, "uptime"), read.invoke("java.lang:type=Runtime", RT.keyword(null, "Uptime")),
                RT.keyword(null, "operation_mode"),
                read.invoke("org.apache.cassandra.db:type=StorageService", RT.keyword(null, "OperationMode")),
                RT.keyword(null, "pending_compactions"),
                read.invoke("org.apache.cassandra.metrics:type=Compaction,name=PendingTasks", RT.keyword(null, "Value")),
                RT.keyword(null, "free_space"), free);
    }
}
