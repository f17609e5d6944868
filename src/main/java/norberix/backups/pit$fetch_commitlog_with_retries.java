/*
 * Calls fetch-fn with fetch-args until a call returns, pausing for a growing delay after each
 * failure. The first successful result is returned, and the last error is rethrown once the
 * retries are spent.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Helper for fetch-and-enable! containing the retry logic for get-file: applies fetch-fn to fetch-args, retrying up to allowed-retries times. */
public final class pit$fetch_commitlog_with_retries extends AFunction {
    public Object invoke(Object fetchFn, Object fetchArgs, Object allowedRetries) {
        long retries = ((Number) allowedRetries).longValue();
        // attempt counts the failures so far, so allowed-retries 3 allows up to 4 calls, and the
        // fourth failure is rethrown.
        for (long attempt = 0; ; attempt++) {
            try {
                return ((IFn) fetchFn).applyTo(RT.seq(fetchArgs));
            } catch (Throwable t) {
                if (attempt >= retries) {
                    throw Util.sneakyThrow(t);
                }
                LOG.warn("Fetching {} failed (attempt {} of {}), retrying", fetchArgs, attempt + 1, retries + 1, t);
                try {
                    // The backoff is linear: 1s after the first failure, 2s after the second and
                    // 3s after the third.
                    Thread.sleep(1000L * (attempt + 1));
                } catch (InterruptedException e) {
                    throw Util.sneakyThrow(e);
                }
            }
        }
    }
}
