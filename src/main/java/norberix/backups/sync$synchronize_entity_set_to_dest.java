/*
 * Runs the sync for one destination. sync-pre-check must pass first, and then
 * process-backup-entities does the work. {:type "success"} goes through update-backup-sync-status,
 * and true is returned, only when that work returns truthy. Every other path returns false.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.LoggerFactory;

/** Syncs the entity set to one destination after its pre-check; reports success or the failure. Returns a boolean. */
public final class sync$synchronize_entity_set_to_dest extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "sync-pre-check");
    public static final Var const__1 = RT.var("norberix.backups.sync", "process-backup-entities");
    public static final Keyword TYPE = RT.keyword(null, "type");

    public Object invoke(Object updateBackupSyncStatus, Object reportFailure, Object reportInfo, Object reportTotalFailure,
                         Object preTestResult, Object destinationName, Object destination, Object entityList,
                         Object snapshotMetadata, Object cassandraId, Object compressionEnabled, Object reportBackupSyncSuccess) {
        // This call sits outside the try, so an exception from the pre-check goes to the caller
        // and is not sent to report-failure.
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(reportTotalFailure, preTestResult, destination)))
            return Boolean.FALSE;
        try {
            // A falsy result returns false without sending the success status. The callbacks
            // passed here let it report its own progress.
            if (!RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(destination, entityList, cassandraId, snapshotMetadata,
                    updateBackupSyncStatus, reportTotalFailure, reportInfo, reportBackupSyncSuccess, compressionEnabled)))
                return Boolean.FALSE;
            ((IFn) updateBackupSyncStatus).invoke(RT.map(TYPE, "success"));
            return Boolean.TRUE;
        } catch (Exception e) {
            // An exception from the entity processing or from the success update is logged with
            // its stack trace and also sent as text to report-failure.
            LoggerFactory.getLogger("norberix.backups.sync").error("Sync to destination {} failed", destinationName, e);
            ((IFn) reportFailure).invoke("Sync to destination " + destinationName + " failed: " + e);
            return Boolean.FALSE;
        }
    }
}
