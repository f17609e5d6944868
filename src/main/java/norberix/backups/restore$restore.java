/*
 * Runs one restore request from start to end. It sends "running", finds the tables, and fills a
 * temporary restore dir per table, either from a destination or from the local snapshot. It then
 * loads each table with sstableloader or by copying. The state atom, holding sizes and a report
 * function, and the results atom keyed by table name are shared with the per-table steps. Every
 * outcome sends and returns a final status, and the temporary tree is deleted.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Restores a keyspace's tables from a snapshot: downloads them from a destination (or links the local snapshot), then
 * loads them with sstableloader or copies them into the table's data dirs; reports running and done to the monitoring
 * server and returns the final status. */
public final class restore$restore extends AFunction {
    public static final String NS = "norberix.backups.restore", CHANNEL = "/v1/backups/restore-status";
    static final Logger LOG = LoggerFactory.getLogger(NS);

    static Keyword k(String n) { return RT.keyword(null, n); }

    /**
     * Reads the var's root value each time, so a var redefined at runtime is picked up on the next
     * call.
     */
    static IFn f(String name) { return (IFn) RT.var(NS, name).getRawRoot(); }

    static IFn f(String ns, String name) { return (IFn) RT.var(ns, name).getRawRoot(); }

    static Object env(Object dec, String key) {
        return f("norberix.environment.utils", "get-from-dynamic-env").invoke(dec, RT.vector(k(key)));
    }

    static Object conf(Object dec, String key) { return RT.get(RT.get(dec, k("location-conf")), k(key)); }

    /**
     * Keywords and symbols give their bare name (:ks gives "ks"). Other values give toString, and
     * null stays null.
     */
    static String name(Object o) { return o == null ? null : o instanceof Named ? ((Named) o).getName() : o.toString(); }

    static List<Object> list(Object coll) {
        List<Object> l = new ArrayList<>();
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) l.add(s.first());
        return l;
    }

    /** A map key given as keyword or string. */
    static Object get(Object m, Object key) {
        Object v = RT.get(m, key instanceof String ? k((String) key) : key);
        return v != null ? v : RT.get(m, name(key));
    }

    /** Sends msg on the restore channel; a failure to send is logged. */
    static Object send(Object stomp, String channel, Object msg) {
        try {
            return f("norberix.messaging", "send-message").invoke(RT.get(stomp, k("node-stomp-id")), RT.get(stomp, k("version")),
                    RT.get(stomp, k("stomp-connection")), RT.get(stomp, k("stomp-down-fn")), channel, msg);
        } catch (Exception e) {
            LOG.warn("Could not send restore status {}", msg, e);
            return null;
        }
    }

    static void deleteTree(File f) {
        // A symlinked directory is not walked into: only the link itself is deleted, and the files
        // it points to are left alone.
        File[] kids = f.isDirectory() && !java.nio.file.Files.isSymbolicLink(f.toPath()) ? f.listFiles() : null;
        if (kids != null) for (File c : kids) deleteTree(c);
        f.delete();
    }

    public Object invoke(Object mdb, Object jmxPool, Object dec, Object stomp, Object p) {
        Object reqId = RT.get(p, k("req-id")), ks = RT.get(p, k("keyspace")), tag = RT.get(p, k("tag")), dest = RT.get(p, k("destination"));
        Object targetKs = RT.get(p, k("target-keyspace"));
        // Tables are loaded into target-keyspace when one is given, otherwise into the source
        // keyspace.
        String loadKs = name(targetKs != null ? targetKs : ks);
        boolean loader = RT.booleanCast(RT.get(p, k("use-sstableloader")));
        IPersistentMap base = RT.map(k("req-id"), reqId, k("parent-id"), RT.get(p, k("parent_req")), k("keyspace"), ks, k("tag"), tag);
        // Per-table steps report through this report-fn, which always sends on the restore-status
        // channel.
        Atom state = new Atom(base.assoc(k("status"), "running").assoc(k("report-fn"), new AFunction() {
            public Object invoke(Object msg) { return send(stomp, CHANNEL, msg); }
        }));
        Atom results = new Atom(PersistentHashMap.EMPTY);
        send(stomp, CHANNEL, base.assoc(k("status"), "running"));
        File tmp = null;
        try {
            Object cfs = RT.get(p, k("column-families"));
            Object hostIds = RT.get(p, k("restore-host-ids"));
            // Without restore-host-ids, the node's own host id is used. Only the first id is used
            // for table discovery.
            if (hostIds == null) hostIds = RT.vector(f("norberix.environment.utils", "host-id").invoke(dec));
            if (RT.count(cfs) == 0) {
                if (dest != null) {
                    Object d = f("norberix.backups.destinations", "get-destination").invoke(dec, dest);
                    Object info = f("norberix.backups.snapshots", "backup-destination-info").invoke(dec, d, tag, RT.first(hostIds));
                    cfs = f("all-tables-in-keyspace").invoke(info, name(ks));
                } else cfs = f("restore-tables-local").invoke(jmxPool, dec, tag, ks);
            }
            // If no tables are named and none are found, this throws ex-info with base as data.
            // The catch below turns it into an error status.
            if (RT.count(cfs) == 0) throw Util.sneakyThrow((Throwable) RT.var("clojure.core", "ex-info").invoke(
                    "No tables of keyspace " + name(ks) + " found in snapshot " + tag, base));
            Object dataDirs = env(dec, "data-dirs");
            File first = new File(name(RT.first(dataDirs)));
            // The tree sits beside the first data dir, one dir per request. For data dir /d/data,
            // table t of keyspace k goes in /d/norberix_restore/<req-id>/k/t. This keyspace/table
            // layout is the one the sstableloader run expects.
            tmp = new File(new File(first.getAbsoluteFile().getParentFile(), "norberix_restore"), name(reqId));
            IPersistentMap dirs = PersistentHashMap.EMPTY;
            for (Object cf : list(cfs)) dirs = dirs.assoc(name(cf), new File(new File(tmp, loadKs), name(cf)));
            Object sizes = f("get-cf-sizes").invoke(jmxPool, dec, RT.map(k("req-id"), reqId, k("keyspace"), ks, k("column-families"), cfs,
                    k("destination"), dest, k("tag"), tag, k("restore-host-ids"), hostIds));
            state.swap((IFn) RT.var("clojure.core", "assoc").getRawRoot(), k("sizes"), sizes);
            if (dest != null)
                f("download-from-destination").invoke(dec, stomp, dest, dirs, ks, cfs, tag, reqId, hostIds);
            else
                f("populate-restore-dirs-with-on-server-snapshot").invoke(jmxPool, dec, ks, cfs, tag, dirs,
                        f("get-on-server-populate-fn-generator").invoke(loader));
            Object session = RT.get(mdb, k("session"));
            Object throttle = RT.get(p, k("throttle")), target = RT.get(p, k("target-node")), excluded = RT.get(p, k("excluded-nodes"));
            IFn sstableFn = loader ? (IFn) RT.var("clojure.core", "partial").invoke(f("run-sstable-loader"), jmxPool, dec, reqId) : null;
            Object cassDataDirs = f("norberix.backups.snapshots", "get-data-dirs").invoke(jmxPool, dec);
            Object ip = target != null ? target : env(dec, "listen-address");
            for (Object cf : list(cfs)) {
                File dir = (File) dirs.valAt(name(cf));
                // A table with a missing or empty restore dir is recorded as an error and is not
                // loaded.
                if (!dir.isDirectory() || RT.booleanCast(f("empty-dir?").invoke(dir))) {
                    results.swap((IFn) RT.var("clojure.core", "assoc").getRawRoot(), name(cf), RT.map(k("status"), "error", k("message"), "No sstables to restore"));
                    continue;
                }
                if (loader) f("sstableloader-restore").invoke(name(cf), reqId, state, results, dir, throttle, target, excluded, sstableFn);
                else f("copy-sstable-restore").invoke(session, ip, jmxPool, name(cf), loadKs, reqId, state, results, dir, cassDataDirs,
                        RT.get(p, k("run-nodetool-refresh")), env(dec, "dse-version"));
            }
            boolean ok = true;
            // The overall status is success only if every recorded table status is "success". An
            // empty results map also counts as success.
            for (Object e : list(results.deref())) ok &= "success".equals(RT.get(((Map.Entry) e).getValue(), k("status")));
            Object done = base.assoc(k("status"), ok ? "success" : "error").assoc(k("tables"), results.deref());
            send(stomp, CHANNEL, done);
            return done;
        } catch (Throwable t) {
            LOG.error("Restore {} of {} failed", reqId, ks, t);
            // A null exception message becomes the text "null". Table results recorded before the
            // failure are kept.
            Object err = base.assoc(k("status"), "error").assoc(k("message"), String.valueOf(t.getMessage())).assoc(k("tables"), results.deref());
            send(stomp, CHANNEL, err);
            return err;
        } finally {
            // Runs after both success and failure. tmp is still null if the failure came before
            // its path was built.
            if (tmp != null) deleteTree(tmp);
        }
    }
}
