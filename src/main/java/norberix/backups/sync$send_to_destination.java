/*
 * Uploads with verification. Each round passes the still-pending entities to
 * attempt-send-to-destination, sleeps, then asks find-entities-sync-status which of them are still
 * unsynced. Only those go into the next round.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/**
 * Sends entity-list with attempt-send-to-destination, then waits remote-verify-initial-delay ms (doubling each
 * round) and checks the destination; files still missing are sent again, up to retries rounds. True when all are there.
 */
public final class sync$send_to_destination extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "attempt-send-to-destination");
    public static final Var const__1 = RT.var("norberix.backups.sync", "find-entities-sync-status");
    public static final Keyword UNSYNCED = RT.keyword(null, "unsynced"), ID = RT.keyword(null, "id");

    public Object invoke(Object destination, Object entityList, Object cassandraId, Object entityDir,
                         Object updateBackupSyncStatus, Object retries, Object reportBackupSyncSuccess,
                         Object remoteVerifyInitialDelay, Object compressionEnabled) {
        Object pending = entityList;
        // At least one round runs even when retries is 0 or negative; retries is also passed
        // unchanged to each attempt.
        long delay = RT.longCast(remoteVerifyInitialDelay), rounds = Math.max(1, RT.longCast(retries));
        try {
            for (long i = 1; i <= rounds; i++) {
                // A failed attempt ends everything at once with false, without verifying or
                // retrying.
                if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(destination, pending, cassandraId, entityDir,
                        updateBackupSyncStatus, retries, reportBackupSyncSuccess, compressionEnabled))) return Boolean.FALSE;
                // With 500 ms and 3 rounds the waits are 500, 1000 and 2000 ms, at most 3.5 s in
                // total.
                Thread.sleep(delay);
                delay *= 2;
                // Only the pending entities are checked again; ones confirmed in an earlier round
                // are not looked up again.
                pending = RT.get(((IFn) const__1.getRawRoot()).invoke(destination, pending, cassandraId, entityDir,
                        compressionEnabled), UNSYNCED);
                if (RT.count(pending) == 0) return Boolean.TRUE;
            }
        } catch (InterruptedException e) {
            // An interrupt, such as shutdownNow on the pool, is rethrown unchecked and ends the
            // sync instead of returning false.
            throw Util.sneakyThrow(e);
        }
        LoggerFactory.getLogger("norberix.backups.sync").warn("{} files still missing at destination {} after {} rounds",
                RT.count(pending), RT.get(destination, ID), rounds);
        return Boolean.FALSE;
    }
}
