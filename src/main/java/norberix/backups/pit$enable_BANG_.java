package norberix.backups;

import clojure.lang.AFunction;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Writes the archive script for the staging dir and sets it as the node's archive_command; true when it wrote. */
public final class pit$enable_BANG_ extends AFunction {
    public Object invoke(Object dec) {
        java.io.File staging = stagingDir(dec);
        staging.mkdirs();
        pit("create-backup-script").invoke(dec, staging.getAbsolutePath());
        return pit("apply-normalized").invoke(dec,
                pit("set-archive-command").invoke(pit("archive-properties-normalized").invoke(dec), dec));
    }
}
