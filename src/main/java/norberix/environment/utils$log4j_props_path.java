/*
 * Gives the log4j properties path, preferring the log4j.configuration system property over
 * conf/log4j.properties under norberix.home.
 */
package norberix.environment;

import clojure.lang.ISeq;
import clojure.lang.RestFn;

import java.io.File;

/** The agent's log4j.properties: the log4j.configuration system property, else conf/ under the agent's home. */
public final class utils$log4j_props_path extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        String prop = System.getProperty("log4j.configuration");
        if (prop != null && !prop.isBlank()) {
            return prop.replaceFirst("^file:(//)?", "");
        }
        // When norberix.home is unset, the current working directory is used instead.
        String home = System.getProperty("norberix.home", System.getProperty("user.dir"));
        return new File(new File(home, "conf"), "log4j.properties").getAbsolutePath();
    }
}
