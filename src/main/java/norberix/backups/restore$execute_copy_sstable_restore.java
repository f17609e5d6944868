/*
 * Resolves the table's id over the driver session and finds or creates its data directories. It
 * then groups the restore dir's sstables by generation and spreads those groups over the
 * directories. Each group is copied in turn, and per-group progress is turned into a running total
 * through the restore state. The JMX refresh runs only after every copy call has returned.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.Map;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/** Copies the sstables of a table's restore dir into the table's data dirs on this node (sets spread over the dirs,
 * no sstable overwritten), progress for ip going to the restore state; then, when asked, has the node load them
 * (nodetool refresh, over JMX). Returns {:files :refreshed}. */
public final class restore$execute_copy_sstable_restore extends AFunction {
    public Object invoke(Object session, Object ip, Object jmxPool, Object cf, Object keyspace, Object reqId, Object stateAtom,
                         Object sourceDir, Object dataDirs, Object refresh, Object dseVersion) {
        // A nil id means system_schema has no such table, so the call fails before any directory
        // is touched.
        Object uuid = restore$restore.f("get-cf-uuid").invoke(session, keyspace, cf);
        if (uuid == null) throw new IllegalStateException("Table " + restore$restore.name(keyspace) + "." + cf + " does not exist");
        Object dirs = restore$restore.f("find-cf-data-dirs").invoke(uuid, cf, keyspace, dataDirs);
        Object sstables = RT.get(restore$restore.f("list-sstables-and-metadata").invoke(sourceDir), restore$restore.k("sstables"));
        Object spread = restore$restore.f("distribute-sstables").invoke(dirs, restore$restore.f("sstables-by-generations").invoke(sstables));
        // Binds the state atom, request id and table, so each progress report needs only the
        // status map.
        IFn update = (IFn) RT.var("clojure.core", "partial").invoke(restore$restore.f("state-aware-running-update"), stateAtom, reqId, cf);
        long total = RT.count(sstables);
        // A one-element array lets the anonymous callback read the count of files finished in
        // earlier groups, since a captured local must be effectively final.
        long[] offset = {0};
        for (ISeq s = RT.seq(spread); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            restore$restore.f("copy-sstables-to-data-dir").invoke(new AFunction() {
                public Object invoke(Object status) {
                    // Progress within the current group is offset by earlier groups: with groups
                    // of 3 and 5 files, 2 done in the second reports 3 + 2 = 5 of 8.
                    long done = RT.longCast(RT.get(RT.get(RT.get(status, restore$restore.k("nodes")), String.valueOf(ip)), restore$restore.k("files-transferred")));
                    return update.invoke(restore$restore.f("build-sstable-copy-status").invoke(ip, offset[0] + done, total));
                }
            }, ip, e.getValue(), e.getKey());
            // Advanced only after the copy call returns, so callbacks during this group still see
            // the previous offset.
            offset[0] += RT.count(e.getValue());
        }
        boolean refreshed = RT.booleanCast(refresh);
        if (refreshed) {
            restore$restore.LOG.info("Refreshing {}.{} (DSE {})", restore$restore.name(keyspace), cf, dseVersion);
            ((IFn) RT.get(jmxPool, restore$restore.k("wrapper-fn"))).invoke(new AFunction() {
                public Object invoke() {
                    try {
                        // Uses whichever MBean server connection is bound to *connection* while
                        // the wrapper-fn runs this function.
                        return ((MBeanServerConnection) RT.var("clojure.java.jmx", "*connection*").deref()).invoke(
                                new ObjectName("org.apache.cassandra.db:type=StorageService"), "loadNewSSTables",
                                new Object[]{restore$restore.name(keyspace), restore$restore.name(cf)}, new String[]{"java.lang.String", "java.lang.String"});
                    } catch (Exception ex) {
                        // Rethrows checked JMX exceptions unwrapped, so the caller sees the
                        // original exception type.
                        throw Util.sneakyThrow(ex);
                    }
                }
            });
        }
        // :files counts sstable component files, not sstable sets.
        return RT.map(restore$restore.k("files"), total, restore$restore.k("refreshed"), refreshed);
    }
}
