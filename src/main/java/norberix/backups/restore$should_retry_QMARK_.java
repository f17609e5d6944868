package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;

/** Determines based on the retry-count and other factors if the download should be attempted again: true (after a
 * short pause) while retries remain; false when interrupted; after the last retry reports
 * the error through report-fn and throws. */
public final class restore$should_retry_QMARK_ extends AFunction {
    public static final long MAX_RETRIES = 3;

    public Object invoke(Object throwable, Object retryCount, Object localFile, Object entity, Object destinationId, Object keyspace,
                         Object reportFn, Object remoteFilename) {
        Throwable t = (Throwable) throwable;
        long n = RT.longCast(retryCount);
        if (t instanceof InterruptedException || Thread.currentThread().isInterrupted()) return false;
        if (n < MAX_RETRIES) {
            restore$restore.LOG.warn("Download of {} from {} failed (try {}); retrying", remoteFilename, destinationId, n + 1, t);
            try {
                Thread.sleep(200 * (n + 1));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            return true;
        }
        String msg = "Failed to download " + remoteFilename + " from destination " + destinationId + " after " + (n + 1) + " tries: " + t.getMessage();
        ((IFn) reportFn).invoke(RT.map(restore$restore.k("type"), "download-error", restore$restore.k("status"), "error",
                restore$restore.k("destination"), destinationId, restore$restore.k("keyspace"), keyspace,
                restore$restore.k("table"), RT.get(entity, restore$restore.k("table")), restore$restore.k("file"), remoteFilename,
                restore$restore.k("message"), msg));
        throw Util.sneakyThrow((Throwable) RT.var("clojure.core", "ex-info").invoke(msg, RT.map(restore$restore.k("file"), remoteFilename), t));
    }
}
