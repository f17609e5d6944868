package norberix.backups;

import clojure.lang.AFunction;
import java.io.File;

/** True when dir holds no files (or isn't there). */
public final class restore$empty_dir_QMARK_ extends AFunction {
    public Object invoke(Object dir) {
        String[] names = new File(dir.toString()).list();
        return names == null || names.length == 0;
    }
}
