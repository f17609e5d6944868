/*
 * Push loop for one destination. It pushes the pending entities; after a failure it asks the
 * destination what is still unsynced before the next try. The caller's update and report fns reach
 * compose-messsage through a per-entity callback.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tries really hard to send all the files in entity-list to destination up to retries times: each later try
 * sends only what is still unsynced. Returns true when a push went through, false when all tries failed.
 */
public final class sync$attempt_send_to_destination extends AFunction {
    private static final Logger LOG = LoggerFactory.getLogger("norberix.backups.sync");
    public static final Var const__0 = RT.var("norberix.backups.destinations", "push");
    public static final Var const__1 = RT.var("norberix.backups.sync", "find-entities-sync-status");
    public static final Var const__2 = RT.var("norberix.backups.sync", "compose-messsage");
    public static final Var const__3 = RT.var("norberix.backups.sync", "composed-ent");
    public static final Keyword UNSYNCED = RT.keyword(null, "unsynced"), ID = RT.keyword(null, "id");

    public Object invoke(Object destination, Object entityList, Object cassandraId, Object entityDir,
                         Object updateBackupSyncStatus, Object retries, Object reportBackupSyncSuccess, Object compressionEnabled) {
        // Callback handed to push; it forwards each entity, with composed-ent and the two caller
        // fns, to compose-messsage.
        IFn perSuccess = new AFunction() {
            public Object invoke(Object entity) {
                return ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), entity, updateBackupSyncStatus, reportBackupSyncSuccess);
            }
        };
        Object pending = entityList;
        // At least one try is made even when retries is zero or negative; for example, retries 0
        // still gives one push.
        long tries = Math.max(1, RT.longCast(retries));
        for (long i = 1; i <= tries; i++) {
            try {
                // The first try pushes the full list. Later tries push only the :unsynced
                // entities, so files sent before a failure are not sent again.
                if (i > 1) pending = RT.get(((IFn) const__1.getRawRoot()).invoke(destination, pending, cassandraId,
                        entityDir, compressionEnabled), UNSYNCED);
                // An empty pending list counts as success without calling push.
                if (RT.count(pending) > 0) ((IFn) const__0.getRawRoot()).invoke(destination, pending, perSuccess);
                return Boolean.TRUE;
            } catch (Exception e) {
                LOG.warn("Sending {} files to destination {} failed (try {} of {})", RT.count(pending),
                        RT.get(destination, ID), i, tries, e);
                // An interrupt ends the retries immediately, and the method returns false.
                if (e instanceof InterruptedException || Thread.currentThread().isInterrupted()) break;
            }
        }
        return Boolean.FALSE;
    }
}
