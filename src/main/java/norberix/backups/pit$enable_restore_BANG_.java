package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Sets the node to replay, when it next starts, the commit logs in archive-path up to point-in-time (millis):
 * writes the restore script and the restore settings of commitlog_archiving.properties.
 */
public final class pit$enable_restore_BANG_ extends AFunction {
    public Object invoke(Object dec, Object archivePath, Object pointInTime) {
        pit("create-restore-script").invoke(dec);
        IPersistentMap props = (IPersistentMap) pit("set-restore-command").invoke(pit("archive-properties-normalized").invoke(dec), dec);
        props = props.assoc(k("restore_directories"), new java.io.File(archivePath.toString()).getAbsolutePath())
                .assoc(k("restore_point_in_time"), pit("format-pit").invoke(String.valueOf(toMillis(pointInTime))));
        return pit("apply-normalized").invoke(dec, props);
    }
}
