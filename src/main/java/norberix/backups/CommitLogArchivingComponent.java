/*
 * Runs point-in-time commit log archiving as an agent component. start reads the dynamic
 * environment component from the system map. When the record's :pit-enabled? is falsey, start only
 * turns the node's archiving off, and only if it is on. Otherwise start creates the staging and
 * storage dirs and publishes them in the static settings. It then enables archiving and opens a
 * report channel that a daemon thread drains into STOMP messages. Finally it gives the watcher and
 * the first staging scan a shared cleanup function. stop undoes this only when a watcher was
 * recorded: it closes the WatchService and the channel, which ends the reporter loop.
 */
package norberix.backups;

import clojure.lang.AFn;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.Lifecycle;
import norberix.backups.destinations.BackupDestination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.nio.file.WatchService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The commit log archiving component (defrecord CommitLogArchivingComponent of norberix.backups.pit). Started with
 * :pit-enabled? it makes the node archive its commit logs into the staging dir, watches that dir, sends what arrives
 * to the commit-log sync queue, moves it to the storage dir and applies the retention policy; without it, it turns
 * the node's archiving off. Also holds the namespace's shared helpers and the settings of the running archiving.
 */
public final class CommitLogArchivingComponent implements ILookup, Lifecycle {
    /**
     * Logs under the namespace name norberix.backups.pit rather than under this class's name.
     */
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.pit");
    /** An archived commit log: "millis-of-archiving_segment-name", as archive_commitlog.sh names it. */
    static final Pattern CLOG = Pattern.compile("(\\d+)_(CommitLog-[^/]*\\.log)$");
    /**
     * The STOMP channel of every archiving report; only the reporter thread in start sends to it.
     */
    static final String REPORT_CHANNEL = "/v1/backups/commitlogs";
    /**
     * The vars are looked up once here, but their roots are read at each call through getRawRoot,
     * so each call sees the namespace's current definition.
     */
    static final Var HOST_ID = RT.var("norberix.environment.utils", "host-id");
    static final Var GET_DEST = RT.var("norberix.backups.destinations", "get-destination");
    static final Var SEND = RT.var("norberix.messaging", "send-message");
    /** The dirs and destinations of the archiving that runs (or the defaults), for the functions without them. */
    static volatile IPersistentMap settings = PersistentHashMap.EMPTY;

    /**
     * start and stop never change this map; each returns a new component over an assoc'ed or
     * dissoc'ed copy.
     */
    final IPersistentMap fields;

    public CommitLogArchivingComponent(IPersistentMap fields) {
        this.fields = fields;
    }

    /**
     * Unqualified keywords are interned, so k("watcher") is the same key as :watcher written in
     * Clojure.
     */
    static Keyword k(String name) {
        return RT.keyword(null, name);
    }

    /**
     * Returns the var's current root, so each call sees the latest definition of the function.
     */
    static IFn fn(String ns, String name) {
        return (IFn) RT.var(ns, name).getRawRoot();
    }

    static IFn pit(String name) {
        return fn("norberix.backups.pit", name);
    }

    /**
     * RT.get of nil returns nil, so dec may be nil, as settingsDir passes it, and every lookup
     * then falls back to defaults.
     */
    static Object locationConf(Object dec) {
        return RT.get(dec, k("location-conf"));
    }

    /**
     * Precedence is the conf's agent_home, then the norberix.home system property, then the
     * working dir.
     */
    static String agentHome(Object dec) {
        Object home = RT.get(locationConf(dec), k("agent_home"));
        return home != null ? home.toString() : System.getProperty("norberix.home", System.getProperty("user.dir"));
    }

    /**
     * A conf path is used as given. Otherwise the path is built under the agent home: home /opt/a
     * without backup_staging_dir gives /opt/a/commitlogs/staging.
     */
    static File dir(Object dec, String confKey, String dflt) {
        Object d = RT.get(locationConf(dec), k(confKey));
        return d != null ? new File(d.toString()) : new File(new File(agentHome(dec), "commitlogs"), dflt);
    }

    static File stagingDir(Object dec) {
        return dir(dec, "backup_staging_dir", "staging");
    }

    static File storageDir(Object dec) {
        return dir(dec, "backup_storage_dir", "storage");
    }

    static File restoreDir(Object dec) {
        return dir(dec, "backup_restore_dir", "restore");
    }

    /** The settings' dir, or the default one of an agent without conf. */
    static File settingsDir(String key, String dflt) {
        // Before any start the settings are empty, so the default is built from agentHome(null),
        // that is from system properties only; start stores Files, which the cast relies on.
        Object d = RT.get(settings, k(key));
        return d != null ? (File) d : new File(new File(agentHome(null), "commitlogs"), dflt);
    }

    static Long timestamp(String name) {
        // find() is not anchored at the start, so a leading path is allowed.
        // "12_CommitLog-7-5.log" gives 12. A name with a suffix after .log, or with no match,
        // gives null.
        Matcher m = CLOG.matcher(name);
        return m.find() ? Long.valueOf(m.group(1)) : null;
    }

    /**
     * Accepts a Date, a Number, or text that parses as a long. "12.5" throws
     * NumberFormatException, and nil throws NullPointerException at toString.
     */
    static long toMillis(Object t) {
        if (t instanceof java.util.Date) {
            return ((java.util.Date) t).getTime();
        }
        return t instanceof Number ? ((Number) t).longValue() : Long.parseLong(t.toString().trim());
    }

    /** The time (millis) of a commit log (:timestamp) or of a snapshot (:time). */
    static long itemTime(Object item) {
        // :timestamp wins; :time is read only when :timestamp is absent.
        Object t = RT.get(item, k("timestamp"));
        return toMillis(t != null ? t : RT.get(item, k("time")));
    }

    static Object destination(Object dec, Object d) {
        // A built destination is returned as is; an id goes through get-destination, which gives
        // nil for an id the conf lacks.
        return d instanceof BackupDestination ? d : ((IFn) GET_DEST.getRawRoot()).invoke(dec, d);
    }

    /** The ids of the destinations the commit logs go to: every destination of the conf. */
    static Object destinationIds(Object dec) {
        // Collects the names of the destinations map's keys without the colon: {:s3-main {...}}
        // gives ["s3-main"]. A conf without destinations gives an empty vector.
        IPersistentCollection ids = RT.vector();
        for (ISeq s = RT.seq(RT.keys(RT.get(locationConf(dec), k("destinations")))); s != null; s = s.next()) {
            Object id = s.first();
            ids = RT.conj(ids, id instanceof Keyword ? ((Keyword) id).getName() : id.toString());
        }
        return ids;
    }

    /**
     * Argument order for send-message: stomp id, version, connection, down function, channel,
     * message, all but the last two read from the STOMP component.
     */
    static void send(Object stompComponent, String channel, Object msg) {
        ((IFn) SEND.getRawRoot()).applyTo(RT.seq(RT.vector(RT.get(stompComponent, k("node-stomp-id")),
                RT.get(stompComponent, k("version")), RT.get(stompComponent, k("stomp-connection")),
                RT.get(stompComponent, k("stomp-down-fn")), channel, msg)));
    }

    /**
     * ILookup lets Clojure code read the fields with keyword lookups such as (:watcher component).
     */
    public Object valAt(Object key) {
        return fields.valAt(key);
    }

    public Object valAt(Object key, Object notFound) {
        return fields.valAt(key, notFound);
    }

    public Object start(Object system) {
        // Read before the enabled check, because the disabled path also needs dec to query and
        // disable the node.
        Object dec = RT.get(system, k("dynamic-environment-component"));
        // On the disabled path the component comes back unchanged, without :watcher, so a later
        // stop does nothing.
        if (!RT.booleanCast(fields.valAt(k("pit-enabled?")))) {
            if (RT.booleanCast(pit("enabled?").invoke(dec))) {
                pit("disable!").invoke(dec);
            }
            return this;
        }
        Object storageDb = RT.get(system, k("storage-database"));
        Object stomp = RT.get(system, k("stomp-component"));
        Object hostId = ((IFn) HOST_ID.getRawRoot()).invoke(dec);
        File staging = stagingDir(dec), storage = storageDir(dec);
        // mkdirs leaves dirs that already exist as they are.
        staging.mkdirs();
        storage.mkdirs();
        Object destinations = destinationIds(dec);
        // Published before enable! so functions that read the settings see this run's dirs. stop
        // does not clear them, so they outlive the run.
        settings = RT.map(k("staging-dir"), staging, k("storage-dir"), storage,
                k("destinations"), destinations, k("stomp-component"), stomp);
        pit("enable!").invoke(dec);
        ((Atom) RT.var("norberix.backups.pit", "allow-file-for-processing").getRawRoot()).reset(Boolean.TRUE);
        // The channel buffers up to 100 reports that the reporter has not yet sent.
        Object reportChan = fn("clojure.core.async", "chan").invoke(100L);
        Thread reporter = new Thread(() -> {
            // <!! blocks until a message arrives and returns nil once the channel is closed and
            // empty, which ends the loop after stop.
            for (Object msg; (msg = fn("clojure.core.async", "<!!").invoke(reportChan)) != null; ) {
                // A failed send is logged and the message dropped, so one STOMP failure does not
                // end the reporter.
                try {
                    send(stomp, REPORT_CHANNEL, msg);
                } catch (Exception e) {
                    LOG.warn("Unable to report commit log archiving", e);
                }
            }
        }, "commitlog-reporter");
        // Daemon, so the reporter never keeps the JVM alive on its own.
        reporter.setDaemon(true);
        reporter.start();
        // One throttle for the whole run, shared by every cleanup call and kept in the fields as
        // :cleanup-throttle.
        Atom throttle = new Atom(0L);
        // A no-argument function over dec, the database and the destination ids, so the watcher
        // and the staging scan can trigger retention without them.
        IFn cleanup = new AFn() {
            public Object invoke() {
                return pit("run-commitlog-cleanup").invoke(throttle, dec, storageDb, destinations);
            }
        };
        Object watcher = pit("create-watcher").invoke(storageDb, reportChan, staging, storage, hostId, cleanup);
        // Queues the logs already in staging with the same channel, host id and cleanup as the
        // watcher.
        pit("enqueue-staging!").invoke(storageDb, reportChan, hostId, cleanup);
        LOG.info("Commit log archiving started: staging {}, storage {}, destinations {}", staging, storage, destinations);
        // stop relies on :watcher and :report-chan from this map.
        return new CommitLogArchivingComponent(fields.assoc(k("watcher"), watcher).assoc(k("report-chan"), reportChan)
                .assoc(k("cleanup-throttle"), throttle).assoc(k("dynamic-environment-component"), dec));
    }

    public Object stop() {
        Object watcher = fields.valAt(k("watcher"));
        // No watcher means start took the disabled path or the component was already stopped.
        if (watcher == null) {
            return this;
        }
        ((Atom) RT.var("norberix.backups.pit", "allow-file-for-processing").getRawRoot()).reset(Boolean.FALSE);
        // A failed close is only logged, so the channel is still closed after it.
        try {
            ((WatchService) RT.get(watcher, k("watch-service"))).close();
        } catch (java.io.IOException e) {
            LOG.warn("Unable to close the commit log watcher", e);
        }
        // Closing the channel lets the reporter drain what is buffered and then exit.
        fn("clojure.core.async", "close!").invoke(fields.valAt(k("report-chan")));
        LOG.info("Commit log archiving stopped");
        // Removing both keys makes a second stop a no-op; the throttle and dec stay.
        return new CommitLogArchivingComponent(fields.without(k("watcher")).without(k("report-chan")));
    }
}
