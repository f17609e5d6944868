package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a command (a seq of program and arguments, or one string split on blanks) and returns its output (stdout and
 * stderr). A command that fails or can't be started gives its error as text instead; the JMX password is masked
 * wherever the command line is shown.
 */
public final class support$safe_sh extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.support");
    public static final Var const__0 = RT.var("norberix.support", "obfuscate-jmx-pwd");

    public Object invoke(Object cmd) {
        List<String> args = new ArrayList<>();
        if (cmd instanceof String) args.addAll(Arrays.asList(((String) cmd).trim().split("\\s+")));
        else for (ISeq s = RT.seq(cmd); s != null; s = s.next()) args.add(String.valueOf(s.first()));
        String shown = (String) ((IFn) const__0.getRawRoot()).invoke(String.join(" ", args));
        LOG.debug("Running {}", shown);
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            p.getOutputStream().close();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc == 0) return out;
            LOG.warn("{} exited with {}", shown, rc);
            return "Error running " + shown + " (exit " + rc + "):\n" + out;
        } catch (Exception e) {
            LOG.warn("Unable to run {}: {}", shown, e.getMessage());
            return "Error running " + shown + ": " + e.getMessage();
        }
    }
}
