/*
 * Resolves a script name to a File through get-script-file and checks that the file is usable
 * before any script is run.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/** The script's file when it exists and is executable; throws ex-info otherwise. */
public final class snapshots$validate_script extends AFunction {
    static final Var SCRIPT = RT.var("norberix.backups.snapshots", "get-script-file"), EX = RT.var("clojure.core", "ex-info");

    public Object invoke(Object dec, Object scriptName) {
        File f = (File) ((IFn) SCRIPT.getRawRoot()).invoke(dec, scriptName);
        // Existence is tested first, so a missing file reports "does not exist" rather than "is
        // not executable"; a directory also fails isFile.
        String problem = !f.isFile() ? " does not exist" : !f.canExecute() ? " is not executable" : null;
        if (problem != null)
            throw (RuntimeException) ((IFn) EX.getRawRoot()).invoke("Backup script " + f + problem, RT.map(RT.keyword(null, "script"), f.getPath()));
        return f;
    }
}
