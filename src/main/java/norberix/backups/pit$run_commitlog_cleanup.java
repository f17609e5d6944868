package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

import java.util.concurrent.TimeUnit;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Applies the conf's :commitlog_retention_policy to the commit logs kept here and at each destination, at most once
 * per interval: cleanup-throttle is an atom of the millis of the last run. Returns what it deleted (local and per
 * destination), or nil when throttled or without a valid policy. A destination that fails is logged and skipped.
 */
public final class pit$run_commitlog_cleanup extends AFunction {
    static final long INTERVAL_MS = TimeUnit.MINUTES.toMillis(10);

    public Object invoke(Object cleanupThrottle, Object dec, Object storageDatabase, Object destinations) {
        Atom throttle = (Atom) cleanupThrottle;
        long now = System.currentTimeMillis();
        Object last = throttle.deref();
        if (now - toMillis(last) < INTERVAL_MS || !throttle.compareAndSet(last, now)) {
            return null;
        }
        Object policy = RT.get(locationConf(dec), k("commitlog_retention_policy"));
        if (!RT.booleanCast(pit("policy-is-valid?").invoke(policy))) {
            LOG.debug("No valid commit log retention policy: {}", policy);
            return null;
        }
        Object expire = pit("get-expire-date-for-policy").invoke(policy);
        IPersistentMap byDest = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(destinations); s != null; s = s.next()) {
            try {
                byDest = byDest.assoc(s.first(), pit("pit-destination-cleanup").invoke(dec, s.first(), expire));
            } catch (Exception e) {
                LOG.warn("Unable to clean up the commit logs of destination {}", s.first(), e);
            }
        }
        return RT.map(k("local"), pit("pit-staging-cleanup").invoke(expire), k("destinations"), byDest);
    }
}
