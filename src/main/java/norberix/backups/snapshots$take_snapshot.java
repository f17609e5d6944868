/*
 * Runs one snapshot request from start to finish on a node. The request map p supplies the tag,
 * keyspaces, tables, scripts, schema, destinations and timing. The other arguments are mdb (the
 * driver cluster), jmxPool, stomp (the messaging connection) and dec (the environment). invoke
 * calls the namespace's vars in a fixed order, and each result feeds the next step: snapshot over
 * JMX, read the snapshot info from the data dirs, build and narrow a keyspace-to-tables map, check
 * it against the schema, store the schema, walk the files for stats, then sync. Every status
 * shares one base map, and an exception from any step becomes an error status instead of
 * propagating.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.KeyspaceMetadata;
import com.datastax.driver.core.MaterializedViewMetadata;
import com.datastax.driver.core.Metadata;
import com.datastax.driver.core.TableMetadata;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Takes snapshot tag of the keyspaces (or tables) on the node: checks the scripts, waits for snapshot-at, runs the pre
 * script, snapshots over JMX, checks and stores the schema (the driver's when none is given), syncs to the destinations
 * and runs the post script. Reports running, then success or error (also when a destination fails to sync), to the monitoring server; returns the last status. */
public final class snapshots$take_snapshot extends AFunction {
    /**
     * Channel path passed to send-message for every status of a snapshot request.
     */
    public static final String CHANNEL = "/v1/backups/snapshot-status";
    static final String NS = "norberix.backups.snapshots";
    static final Logger LOG = LoggerFactory.getLogger(NS);
    /**
     * The vars are resolved once at class load, but their root values are read on every call
     * through fn, so a redefined var takes effect on the next request.
     */
    static final Var VALIDATE = RT.var(NS, "validate-script"), SLEEP = RT.var(NS, "snapshot-at->sleep-duration"),
            PRE = RT.var(NS, "run-pre-script"), SNAP = RT.var(NS, "do-jmx-snap"), DIRS = RT.var(NS, "get-data-dirs"),
            INFO = RT.var(NS, "get-snapshot-info"), KSCF = RT.var(NS, "snapshot-info->kscf-map"), FILTER = RT.var(NS, "kscf-map-filter"),
            FILTER_T = RT.var(NS, "kscf-map-filter-tables"), NON_VIRTUAL = RT.var(NS, "kscf-map-non-virtual"),
            VALIDATE_SCHEMA = RT.var(NS, "validate-schema"), SCHEMA_KSCF = RT.var(NS, "schema-kscf-map"),
            CREATES = RT.var(NS, "add-creates-for-snapshot"), SNAP_DIRS = RT.var(NS, "snapshot-info->snapshot-dirs"),
            KEYS = RT.var(NS, "add-encryption-keys-to-schema"), STORE = RT.var(NS, "store-schema"), SYNC = RT.var(NS, "sync-snapshot-to-destinations"),
            WALK = RT.var(NS, "walk-snapshot-files"), POST = RT.var(NS, "run-post-backup-script"), COMPLETE = RT.var(NS, "mark-statusmap-complete"),
            SYSTEM = RT.var(NS, "system-schema-names"), GET = RT.var("norberix.environment.utils", "get-from-dynamic-env"),
            SEND = RT.var("norberix.messaging", "send-message"), EX = RT.var("clojure.core", "ex-info");

    /**
     * Unqualified keyword for n; for example, k("tag") is :tag.
     */
    static Keyword k(String n) { return RT.keyword(null, n); }

    /**
     * Root binding of v used as a function; thread-local bindings are ignored.
     */
    static IFn fn(Var v) { return (IFn) v.getRawRoot(); }

    /** Sends a snapshot status to the monitoring server; a failure to send is logged. */
    static Object send(Object stomp, Object msg) {
        // Pulls the node id, version, connection and down callback out of the stomp map and passes
        // them along with the channel and the message.
        try {
            return fn(SEND).invoke(RT.get(stomp, k("node-stomp-id")), RT.get(stomp, k("version")), RT.get(stomp, k("stomp-connection")),
                    RT.get(stomp, k("stomp-down-fn")), CHANNEL, msg);
        } catch (Exception e) {
            // Swallowed so that a messaging failure never aborts or changes the snapshot's
            // outcome; the caller gets null.
            LOG.warn("Could not send snapshot status {}", msg, e);
            return null;
        }
    }

    public Object invoke(Object mdb, Object jmxPool, Object stomp, Object dec, Object p) {
        // Absent keys read as nil; driverSchema treats nil or empty keyspaces as "every non-system
        // keyspace".
        Object reqId = RT.get(p, k("req-id")), tag = RT.get(p, k("tag")), keyspaces = RT.get(p, k("keyspaces")), tables = RT.get(p, k("tables"));
        // req-id, parent-id and tag are copied into every status that is sent and returned, so
        // each message can be matched to its request.
        IPersistentMap base = RT.map(k("req-id"), reqId, k("parent-id"), RT.get(p, k("parent-id")), k("tag"), tag);
        // Sent before the tag check, so even a request rejected for having no tag first reports
        // running.
        send(stomp, base.assoc(k("status"), "running"));
        try {
            // Checked inside the try so that a missing tag becomes an error status, with the base
            // map as ex-info data.
            if (tag == null) throw (RuntimeException) fn(EX).invoke("A snapshot needs a tag", base);
            // Both scripts are validated up front, so a bad post-script fails the request before
            // any wait, pre-script or snapshot.
            for (String s : new String[]{"pre-script", "post-script"})
                if (RT.get(p, k(s)) != null) fn(VALIDATE).invoke(dec, RT.get(p, k(s)));
            Object schema = RT.get(p, k("schema"));
            // The driver schema is captured before the wait and the JMX snapshot.
            if (schema == null) schema = driverSchema(mdb, keyspaces);
            long sleep = RT.longCast(fn(SLEEP).invoke(System.currentTimeMillis(), RT.get(p, k("snapshot-at"))));
            // A non-positive duration skips the wait; an interrupt during the sleep throws
            // InterruptedException, which the catch reports as an error.
            if (sleep > 0) Thread.sleep(sleep);
            if (RT.get(p, k("pre-script")) != null) fn(PRE).invoke(RT.get(p, k("pre-script")), dec, reqId);
            // dse-version is read from the dynamic environment at path [:dse-version] and passed
            // along with the tag, keyspaces and tables.
            fn(SNAP).invoke(jmxPool, tag, keyspaces, fn(GET).invoke(dec, RT.vector(k("dse-version"))), tables);
            Object dataDirs = fn(DIRS).invoke(jmxPool, dec);
            Object info = fn(INFO).invoke(dataDirs, tag);
            // Filters apply innermost first: info becomes a keyspace->tables map, which is
            // narrowed by keyspaces, then by tables, then reduced to non-virtual entries.
            Object kscf = fn(NON_VIRTUAL).invoke(fn(FILTER_T).invoke(fn(FILTER).invoke(fn(KSCF).invoke(tag, info), keyspaces), tables));
            // Throws when the snapshot holds tables the schema lacks, so nothing is stored for a
            // mismatched schema.
            fn(VALIDATE_SCHEMA).invoke(reqId, kscf, fn(SCHEMA_KSCF).invoke(schema));
            // CREATE statements and encryption keys are added only after validation, so validation
            // sees only the plain schema.
            schema = fn(CREATES).invoke(schema, fn(SNAP_DIRS).invoke(info));
            schema = fn(KEYS).invoke(dec, RT.get(p, k("should-backup-encryption-keys")), RT.get(p, k("backup-encryption-keys")), schema);
            fn(STORE).invoke(info, dataDirs, schema, keyspaces);
            // Builds keyspace -> table -> {:status "running"}; for example, kscf {ks1 [t1 t2]}
            // gives {ks1 {t1 {:status "running"}, t2 {:status "running"}}}.
            IPersistentMap statusmap = PersistentHashMap.EMPTY;
            for (ISeq s = RT.seq(kscf); s != null; s = s.next()) {
                IPersistentMap cfs = PersistentHashMap.EMPTY;
                for (ISeq c = RT.seq(((Map.Entry) s.first()).getValue()); c != null; c = c.next())
                    cfs = cfs.assoc(c.first(), RT.map(k("status"), "running"));
                statusmap = statusmap.assoc(((Map.Entry) s.first()).getKey(), cfs);
            }
            // A one-element array lets the anonymous callback add to the total; false means the
            // callback receives only the File, never its directory.
            long[] size = new long[1];
            Object files = fn(WALK).invoke(info, false, new AFunction() {
                public Object invoke(Object f) { size[0] += ((java.io.File) f).length(); return null; }
            });
            // stats starts as {:files n :size bytes}, taken from the walked files and the summed
            // lengths.
            Object stats = RT.map(k("files"), (long) RT.count(files), k("size"), size[0]);
            send(stomp, base.assoc(k("status"), "running").assoc(k("keyspaces"), statusmap).assoc(k("stats"), stats));
            // Sync runs only for a non-empty :destinations; otherwise stats has no :sync and the
            // failure check below finds nothing.
            if (RT.seq(RT.get(p, k("destinations"))) != null) {
                Object r = fn(SYNC).invoke(mdb, jmxPool, stomp, dec, p);
                // Blocks on the sync result's :done future for at most six hours; a timeout throws
                // TimeoutException, which is reported as an error. The future's value is stored
                // under :sync.
                stats = RT.assoc(stats, k("sync"), ((Future<?>) RT.get(r, k("done"))).get(6, TimeUnit.HOURS));
            }
            // The post-script step returns the stats used from here on, including the :sync read
            // below.
            stats = fn(POST).invoke(dec, files, reqId, RT.get(p, k("post-script")), stats);
            List<Object> failed = new ArrayList<>();
            // Each :sync entry with a falsey value names a failed destination; for example, {d1
            // true, d2 false} gives failed [d2].
            for (ISeq s = RT.seq(RT.get(stats, k("sync"))); s != null; s = s.next())
                if (!RT.booleanCast(((Map.Entry) s.first()).getValue())) failed.add(((Map.Entry) s.first()).getKey());
            if (!failed.isEmpty()) {
                // Message like "Sync to [d2] failed"; stats are attached, but the keyspace
                // statusmap is not.
                IPersistentMap err = base.assoc(k("status"), "error").assoc(k("message"), "Sync to " + failed + " failed").assoc(k("stats"), stats);
                send(stomp, err);
                return err;
            }
            // Success carries the statusmap as rewritten by mark-statusmap-complete.
            IPersistentMap done = base.assoc(k("status"), "success").assoc(k("keyspaces"), fn(COMPLETE).invoke(statusmap)).assoc(k("stats"), stats);
            send(stomp, done);
            return done;
        } catch (Exception e) {
            LOG.error("Request {}: snapshot {} failed", reqId, tag, e);
            // String.valueOf turns a null exception message into the text "null".
            IPersistentMap err = base.assoc(k("status"), "error").assoc(k("message"), String.valueOf(e.getMessage()));
            send(stomp, err);
            return err;
        }
    }

    /** The schema of the keyspaces (all but the system ones when none are given) as the driver sees it. */
    Object driverSchema(Object mdb, Object keyspaces) {
        // mdb must hold the driver Cluster under :cluster.
        Cluster cluster = (Cluster) RT.get(mdb, k("cluster"));
        List<KeyspaceMetadata> kms = new ArrayList<>();
        // With nil or empty keyspaces, every keyspace except those in system-schema-names and
        // virtual ones is taken.
        if (RT.seq(keyspaces) == null) {
            for (KeyspaceMetadata km : cluster.getMetadata().getKeyspaces())
                if (!RT.booleanCast(RT.contains(SYSTEM.getRawRoot(), km.getName())) && !km.isVirtual()) kms.add(km);
        } else for (ISeq s = RT.seq(keyspaces); s != null; s = s.next()) {
            // Metadata.quote makes the driver look the name up case-sensitively instead of
            // lowercasing it.
            KeyspaceMetadata km = cluster.getMetadata().getKeyspace(Metadata.quote(String.valueOf(s.first())));
            // An unknown keyspace fails the whole request through the catch in invoke.
            if (km == null) throw (RuntimeException) fn(EX).invoke("Keyspace " + s.first() + " does not exist", RT.map(k("keyspace"), s.first()));
            kms.add(km);
        }
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (KeyspaceMetadata km : kms) {
            IPersistentMap ts = PersistentHashMap.EMPTY, vs = PersistentHashMap.EMPTY;
            for (TableMetadata t : km.getTables()) ts = ts.assoc(k(t.getName()), RT.map(k("name"), t.getName(), k("cql"), t.exportAsString()));
            for (MaterializedViewMetadata v : km.getMaterializedViews()) vs = vs.assoc(k(v.getName()), RT.map(k("name"), v.getName(), k("cql"), v.exportAsString()));
            // Result shape: {:keyspaces {:ks {:name :cql :tables {:t {:name :cql}} :views
            // {...}}}}.
            out = out.assoc(k(km.getName()), RT.map(k("name"), km.getName(), k("cql"), km.asCQLQuery(), k("tables"), ts, k("views"), vs));
        }
        return RT.map(k("keyspaces"), out);
    }
}
