package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.slf4j.LoggerFactory;

/**
 * The report fns of one destination. Each sends (report-fn (:stomp-component report-chan) report) with report a
 * map holding :destination and :type: :update-backup-sync-status takes a map with its :type ("started",
 * "table-done", "metadata-sent", "success"), :report-backup-sync-success a progress map, :report-failure,
 * :report-total-failure and :report-info a message (type "failure", "total-failure", "info"; info only when
 * send-info-updates). A report that fails is logged; it never stops the sync.
 */
public final class sync$make_report_fns extends AFunction {
    public static final Keyword SC = RT.keyword(null, "stomp-component"), DEST = RT.keyword(null, "destination"),
            TYPE = RT.keyword(null, "type"), MESSAGE = RT.keyword(null, "message");

    public Object invoke(Object reportFn, Object reportChan, Object destinationName, Object sendInfoUpdates) {
        final class Reporter extends AFunction {
            final String type;

            Reporter(String type) {
                this.type = type;
            }

            public Object invoke(Object msg) {
                Object report = type == null ? msg : RT.map(TYPE, type, MESSAGE, msg);
                try {
                    return ((IFn) reportFn).invoke(RT.get(reportChan, SC), RT.assoc(report, DEST, destinationName));
                } catch (Exception e) {
                    LoggerFactory.getLogger("norberix.backups.sync").warn("Report {} failed", report, e);
                    return null;
                }
            }
        }
        boolean info = RT.booleanCast(sendInfoUpdates);
        return RT.map(RT.keyword(null, "update-backup-sync-status"), new Reporter(null),
                RT.keyword(null, "report-backup-sync-success"), new Reporter(null),
                RT.keyword(null, "report-failure"), new Reporter("failure"),
                RT.keyword(null, "report-total-failure"), new Reporter("total-failure"),
                RT.keyword(null, "report-info"), info ? new Reporter("info") : new AFunction() {
                    public Object invoke(Object msg) {
                        return null;
                    }
                });
    }
}
