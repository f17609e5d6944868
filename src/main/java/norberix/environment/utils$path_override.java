package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * The path that location-conf sets for a file type (key from file-type->config-key), or nil. When it names a file,
 * the directory holding that file is used.
 */
public final class utils$path_override extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "file-type->config-key");

    public Object invoke(Object locationConf, Object fileType, Object fileName) {
        Object path = RT.get(locationConf, ((IFn) const__0.getRawRoot()).invoke(fileType));
        if (path == null) {
            return null;
        }
        File f = new File(path.toString());
        boolean named = fileName != null && !fileName.toString().isEmpty();
        return named && (f.isFile() || f.getName().equals(fileName.toString())) ? f.getAbsoluteFile().getParentFile() : f;
    }
}
