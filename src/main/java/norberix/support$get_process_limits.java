package norberix;

import clojure.lang.AFunction;

import java.nio.file.Files;
import java.nio.file.Path;

/** The agent process's resource limits (/proc/self/limits), or the error reading them as text. */
public final class support$get_process_limits extends AFunction {
    public Object invoke() {
        try {
            return Files.readString(Path.of("/proc/self/limits"));
        } catch (Exception e) {
            return "Unable to read process limits: " + e;
        }
    }
}
