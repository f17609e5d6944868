package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.io.File;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The properties with restore_command set to the agent's unarchive_commitlog.sh, called with the archived file and the segment to restore. */
public final class pit$set_restore_command extends AFunction {
    public Object invoke(Object properties, Object dec) {
        File script = (File) fn("norberix.environment.utils", "get-file").invoke(dec, k("unarchive_commitlog.sh"));
        return RT.assoc(properties == null ? RT.map() : properties, k("restore_command"),
                script.getAbsolutePath() + " %from %to");
    }
}
