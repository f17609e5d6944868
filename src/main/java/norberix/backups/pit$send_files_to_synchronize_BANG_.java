package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Queues the commit log files on sync's commit-log queue for the archiving's destinations; sync's reports go to
 * report-chan and cleanup-fn runs when the sync ends. Without destinations, cleanup-fn runs at once.
 */
public final class pit$send_files_to_synchronize_BANG_ extends AFunction {
    public Object invoke(Object storageDatabase, Object reportChan, Object cassandraId, Object cleanupFn, Object files) {
        Object destinations = RT.get(settings, k("destinations"));
        if (RT.count(destinations) == 0) {
            LOG.warn("No destination for commit logs {}", files);
            return ((IFn) cleanupFn).invoke();
        }
        IFn reportFn = new AFunction() {
            public Object invoke(Object stompComponent, Object report) {
                return fn("clojure.core.async", "offer!").invoke(reportChan, report);
            }
        };
        return fn("norberix.backups.sync", "synchronize-files").invoke(RT.seq(files),
                RT.var("norberix.backups.sync", "queued-commitlog-jobs").getRawRoot(),
                RT.map(k("destinations"), destinations, k("report-fn"), reportFn, k("cassandra-id"), cassandraId,
                        k("send-info-updates"), Boolean.FALSE, k("callback"), cleanupFn));
    }
}
