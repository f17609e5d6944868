/*
 * Resolves a script name against the backup-scripts directory returned by get-file, rejecting bad
 * names before the File is built.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/** The named script in the agent's backup scripts directory; a name that leaves the directory is refused. */
public final class snapshots$get_script_file extends AFunction {
    static final Var GET_FILE = RT.var("norberix.environment.utils", "get-file"), EX = RT.var("clojure.core", "ex-info");

    public Object invoke(Object dec, Object scriptName) {
        String name = String.valueOf(scriptName);
        // Refusing slashes and the . and .. names keeps a name from adding path levels with / or
        // naming the directory or its parent; the error is an ex-info with empty data.
        if (name.isEmpty() || name.contains("/") || name.equals("..") || name.equals("."))
            throw (RuntimeException) ((IFn) EX.getRawRoot()).invoke("Invalid backup script name: " + name, PersistentHashMap.EMPTY);
        return new File((File) ((IFn) GET_FILE.getRawRoot()).invoke(dec, RT.keyword(null, "backup-scripts")), name);
    }
}
