package norberix.environment;

import clojure.lang.AFunction;

import java.io.File;

/** The default keystore of the agent: ssl/agentKeyStore under the agent's home. */
public final class utils$get_default_keystore_path extends AFunction {
    public Object invoke() {
        String home = System.getProperty("norberix.home", System.getProperty("user.dir"));
        return new File(new File(home, "ssl"), "agentKeyStore").getPath();
    }
}
