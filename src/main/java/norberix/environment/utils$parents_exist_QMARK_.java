package norberix.environment;

import clojure.lang.AFunction;

import java.io.File;

/** Whether the directory that would hold the file exists. */
public final class utils$parents_exist_QMARK_ extends AFunction {
    public Object invoke(Object file) {
        File parent = ((File) file).getAbsoluteFile().getParentFile();
        return parent != null && parent.isDirectory();
    }
}
