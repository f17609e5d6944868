/*
 * Starts one aws CLI process with the destination's environment and streams its merged output line
 * by line to out-fn. It returns the exit code as a long and leaves it to callers to decide what a
 * non-zero code means.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Builds the environment and executes the cli command; calls out-fn with each line it prints and returns its exit code. */
public final class s3$exec_cli_request extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.destinations.s3");
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "build-cli-proc-env");

    public Object invoke(Object cmdArgs, Object dest, Object outFn) {
        try {
            // Merging stderr into stdout means only one stream has to be drained, and error text
            // also reaches out-fn.
            ProcessBuilder pb = new ProcessBuilder((List<String>) cmdArgs).redirectErrorStream(true);
            pb.environment().putAll((Map<String, String>) ((IFn) const__0.getRawRoot()).invoke(dest));
            LOG.debug("Running {}", cmdArgs);
            Process p = pb.start();
            p.getOutputStream().close();
            StringBuilder line = new StringBuilder();
            try (Reader r = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)) {
                // The loop keeps running while characters arrive or a line is still buffered, so a
                // last line with no newline is still passed on. Both \r and \n end a line, and
                // empty lines are never passed, so "a\r\nb" gives "a" and then "b".
                for (int c; (c = r.read()) >= 0 || line.length() > 0; ) {
                    if (c >= 0 && c != '\n' && c != '\r') {
                        line.append((char) c);
                    } else if (line.length() > 0) {
                        ((IFn) outFn).invoke(line.toString());
                        line.setLength(0);
                    }
                    if (c < 0) break;
                }
            }
            return (long) p.waitFor();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
