/*
 * Drives one job across its destinations. After one info broadcast it handles each id in order: it
 * builds report fns, resolves and prepares the destination, and calls
 * synchronize-entity-set-to-dest with a throttled success reporter. A failed lookup or preparation
 * becomes a failed pre-test map instead of an exception. The per-destination call therefore still
 * runs and reports it.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Syncs an entity set to each destination id in turn (built with get-destination from
 * (:dynamic-environment-component report-chan)); one destination's failure does not stop the others. Then calls
 * (callback) with no arguments and returns {destination-id success?}; an unexpected error goes to (errorback throwable).
 */
public final class sync$synchronize_entity_set extends AFunction {
    /**
     * The success reporter is wrapped by throttle-update-for-backup-sync with this interval in ms.
     */
    public static final long UPDATE_INTERVAL_MS = 1000;
    public static final Var NAME = RT.var("clojure.core", "name"),
            REPORT_ALL = RT.var("norberix.backups.sync", "report-info-to-all"),
            REPORT_FNS = RT.var("norberix.backups.sync", "make-report-fns"),
            THROTTLE = RT.var("norberix.backups.sync", "throttle-update-for-backup-sync"),
            GET_DEST = RT.var("norberix.backups.destinations", "get-destination"),
            PREPARE = RT.var("norberix.backups.sync", "run-prepare-destination"),
            TO_DEST = RT.var("norberix.backups.sync", "synchronize-entity-set-to-dest");
    public static final Keyword DEC = RT.keyword(null, "dynamic-environment-component"),
            UPDATE = RT.keyword(null, "update-backup-sync-status"), FAILURE = RT.keyword(null, "report-failure"),
            INFO = RT.keyword(null, "report-info"), TOTAL_FAILURE = RT.keyword(null, "report-total-failure"),
            SYNC_SUCCESS = RT.keyword(null, "report-backup-sync-success"), COMPRESSED = RT.keyword(null, "compressed"),
            OK = RT.keyword(null, "success"), MESSAGE = RT.keyword(null, "message");

    public Object invoke(Object reportChan, Object reportFn, Object entityList, Object destinations, Object cassandraId,
                         Object snapshotMetadata, Object sendInfoUpdates, Object callback, Object errorback) {
        try {
            ((IFn) REPORT_ALL.getRawRoot()).invoke(reportFn, reportChan, destinations,
                    "Synchronizing " + RT.count(entityList) + " files", sendInfoUpdates);
            // Keyed by (name id), so two ids with the same name share one entry and the later
            // result wins.
            IPersistentMap results = PersistentArrayMap.EMPTY;
            for (Object s = RT.seq(destinations); s != null; s = RT.next(s)) {
                Object id = RT.first(s), name = ((IFn) NAME.getRawRoot()).invoke(id);
                Object fns = ((IFn) REPORT_FNS.getRawRoot()).invoke(reportFn, reportChan, name, sendInfoUpdates);
                Object destination = null, pre;
                try {
                    // A nil from get-destination becomes a "not found" pre-test, and a throw from
                    // it or from preparation becomes "could not be built".
                    destination = ((IFn) GET_DEST.getRawRoot()).invoke(RT.get(reportChan, DEC), id);
                    // Preparation is skipped when the destination is missing.
                    pre = destination == null ? RT.map(OK, false, MESSAGE, "Destination " + name + " not found")
                            : ((IFn) PREPARE.getRawRoot()).invoke(RT.get(fns, INFO), destination, cassandraId);
                } catch (Exception e) {
                    pre = RT.map(OK, false, MESSAGE, "Destination " + name + " could not be built: " + e.getMessage());
                }
                // Runs even when the pre-test failed; destination may be nil then, and
                // (:compressed nil) reads as false.
                Object ok = ((IFn) TO_DEST.getRawRoot()).invoke(RT.get(fns, UPDATE), RT.get(fns, FAILURE), RT.get(fns, INFO),
                        RT.get(fns, TOTAL_FAILURE), pre, name, destination, entityList, snapshotMetadata, cassandraId,
                        RT.booleanCast(RT.get(destination, COMPRESSED)),
                        ((IFn) THROTTLE.getRawRoot()).invoke(RT.get(fns, SYNC_SUCCESS), UPDATE_INTERVAL_MS));
                // Any truthy result counts as success; nil counts as failure.
                results = results.assoc(name, RT.booleanCast(ok));
            }
            // Called once after all destinations, whatever their results, but not when an earlier
            // step threw.
            if (callback != null) ((IFn) callback).invoke();
            return results;
        } catch (Throwable t) {
            // Without an errorback the throwable propagates; with one, its return value becomes
            // the result instead of the results map.
            if (errorback == null) throw Util.sneakyThrow(t);
            return ((IFn) errorback).invoke(t);
        }
    }
}
