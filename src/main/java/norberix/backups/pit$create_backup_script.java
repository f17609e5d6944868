/*
 * Renders archive_commitlog.sh by passing the template's text and a map with :destination-dir to
 * replace-templates. get-file locates both files for this node.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.nio.file.Files;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Writes archive_commitlog.sh from its template, copying segments into destination-dir; returns the script. */
public final class pit$create_backup_script extends AFunction {
    public Object invoke(Object dec, Object destinationDir) {
        IFn getFile = fn("norberix.environment.utils", "get-file");
        File template = (File) getFile.invoke(dec, k("archive_commitlog.sh.template"));
        File script = (File) getFile.invoke(dec, k("archive_commitlog.sh"));
        try {
            // The rendered text replaces any earlier content of the script. An IOException from
            // the read or the write is rethrown unchecked.
            Files.writeString(script.toPath(), (String) fn("norberix.util", "replace-templates")
                    .invoke(Files.readString(template.toPath()), RT.map(k("destination-dir"), destinationDir)));
        } catch (java.io.IOException e) {
            throw Util.sneakyThrow(e);
        }
        // Passing false for ownerOnly makes the script executable and readable by every user, not
        // just its owner.
        script.setExecutable(true, false);
        script.setReadable(true, false);
        return script;
    }
}
