/*
 * Lifecycle component that gives each job queue its own thread pool and a daemon worker thread
 * running synchronize!. start and stop return a new component value instead of changing this one.
 * Because :workers marks the running state, a repeated start or stop returns the component
 * unchanged.
 */
package norberix.backups.sync;

import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.Lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The backup sync component: start keeps the :stomp-component and :dynamic-environment-component of the system
 * and runs synchronize! over queued-backup-jobs and queued-commitlog-jobs, each on its own pool; stop ends both.
 */
public final class BackupSyncComponent implements ILookup, Lifecycle {
    static final Var SYNC = RT.var("norberix.backups.sync", "synchronize!"),
            CREATE = RT.var("norberix.backups.sync", "create-sync-thread-pool"),
            SHUTDOWN = RT.var("norberix.backups.sync", "shutdown-sync-thread-pool"),
            BACKUP_Q = RT.var("norberix.backups.sync", "queued-backup-jobs"),
            COMMITLOG_Q = RT.var("norberix.backups.sync", "queued-commitlog-jobs");
    static final Keyword SC = RT.keyword(null, "stomp-component"), DEC = RT.keyword(null, "dynamic-environment-component"),
            BACKUP_POOL = RT.keyword(null, "backup-pool"), COMMITLOG_POOL = RT.keyword(null, "commitlog-pool"),
            WORKERS = RT.keyword(null, "workers");

    /**
     * Holds the configuration. Once started, it also holds the system dependencies, both pools and
     * the worker threads, and lookups read straight from it.
     */
    public final IPersistentMap fields;

    public BackupSyncComponent(IPersistentMap fields) {
        this.fields = fields;
    }

    public Object valAt(Object key) {
        return fields.valAt(key);
    }

    public Object valAt(Object key, Object notFound) {
        return fields.valAt(key, notFound);
    }

    public Object start(Object system) {
        if (fields.valAt(WORKERS) != null) return this;
        // The workers need the started component, which can only be built after the threads exist,
        // so they read it through this reference when they run.
        AtomicReference<BackupSyncComponent> self = new AtomicReference<>();
        Object backupPool = ((IFn) CREATE.getRawRoot()).invoke("backup-sync");
        Object commitlogPool = ((IFn) CREATE.getRawRoot()).invoke("commitlog-sync");
        Thread backup = new Thread(() -> ((IFn) SYNC.getRawRoot()).invoke(self.get(), BACKUP_Q.getRawRoot(), backupPool), "backup-sync-worker");
        Thread commitlog = new Thread(() -> ((IFn) SYNC.getRawRoot()).invoke(self.get(), COMMITLOG_Q.getRawRoot(), commitlogPool), "commitlog-sync-worker");
        // The reference is set before either thread starts, so self.get() in the worker lambdas
        // never sees null.
        self.set(new BackupSyncComponent(fields.assoc(SC, RT.get(system, SC)).assoc(DEC, RT.get(system, DEC))
                .assoc(BACKUP_POOL, backupPool).assoc(COMMITLOG_POOL, commitlogPool).assoc(WORKERS, RT.vector(backup, commitlog))));
        for (Thread t : new Thread[]{backup, commitlog}) {
            // Daemon threads do not keep the JVM alive if stop is never called.
            t.setDaemon(true);
            t.start();
        }
        return self.get();
    }

    public Object stop() {
        Object workers = fields.valAt(WORKERS);
        if (workers == null) return this;
        ((IFn) SHUTDOWN.getRawRoot()).invoke(fields.valAt(BACKUP_POOL));
        ((IFn) SHUTDOWN.getRawRoot()).invoke(fields.valAt(COMMITLOG_POOL));
        // Both pools are shut down first. Then each worker is interrupted and given up to ten
        // seconds to end.
        for (Object s = RT.seq(workers); s != null; s = RT.next(s)) {
            ((Thread) RT.first(s)).interrupt();
            try {
                ((Thread) RT.first(s)).join(10_000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the catch cleared, so the caller can still see
                // it.
                Thread.currentThread().interrupt();
            }
        }
        // Removes only the pools and workers. The stomp and dynamic-environment entries stay, so
        // start can run again on the result.
        return new BackupSyncComponent(fields.without(BACKUP_POOL).without(COMMITLOG_POOL).without(WORKERS));
    }
}
