package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Ends the point-in-time restore of request req-id: empties the restore settings and drops the replay limit. */
public final class pit$disable_restore_BANG_ extends AFunction {
    public Object invoke(Object dec, Object reqId, Object ksOptions) {
        IPersistentMap props = (IPersistentMap) pit("archive-properties-normalized").invoke(dec);
        Object wrote = pit("apply-normalized").invoke(dec,
                props.without(k("restore_command")).without(k("restore_directories")).without(k("restore_point_in_time")));
        pit("remove-ks-cf-to-restore!").invoke(dec, ksOptions);
        LOG.info("Point-in-time restore {} disabled", reqId);
        return wrote;
    }
}
