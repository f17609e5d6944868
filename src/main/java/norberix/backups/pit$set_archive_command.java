package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.io.File;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The properties with archive_command set to the agent's archive_commitlog.sh, called with the segment's path and name. */
public final class pit$set_archive_command extends AFunction {
    public Object invoke(Object properties, Object dec) {
        File script = (File) fn("norberix.environment.utils", "get-file").invoke(dec, k("archive_commitlog.sh"));
        return RT.assoc(properties == null ? RT.map() : properties, k("archive_command"),
                script.getAbsolutePath() + " %path %name");
    }
}
