/*
 * Finds the agent log's numbered rollovers by listing the log's own directory for names that are
 * the log's name plus a dot and digits, then orders them by that number.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/** The agent log's rollovers (agent.log.1, agent.log.2, ...) beside it, in order; empty when there are none. */
public final class support$get_agent_rollover_logs extends AFunction {
    public static final Var const__0 = RT.var("norberix.support", "get-agent-log-if-exists");

    public Object invoke(Object dec) {
        File log = (File) ((IFn) const__0.getRawRoot()).invoke(dec);
        // The log's name is regex-quoted so its dots match literally, and matches needs the whole
        // name to fit, so agent.log.3 is taken but agent.log.3.gz is not.
        File[] logs = log == null ? null
                : log.getAbsoluteFile().getParentFile().listFiles((d, name) -> name.matches(java.util.regex.Pattern.quote(log.getName()) + "\\.\\d+"));
        if (logs == null) return PersistentVector.EMPTY;
        // The sort is numeric on the suffix, which starts one character past the log's name (after
        // the dot), so agent.log.10 comes after agent.log.9 rather than before agent.log.2.
        Arrays.sort(logs, Comparator.comparingInt(f -> Integer.parseInt(f.getName().substring(log.getName().length() + 1))));
        return PersistentVector.create((Object[]) logs);
    }
}
