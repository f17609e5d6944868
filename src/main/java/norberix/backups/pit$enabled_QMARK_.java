package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Whether the node archives its commit logs with the agent's archive script. */
public final class pit$enabled_QMARK_ extends AFunction {
    public Object invoke(Object dec) {
        Object current = RT.get(pit("archive-properties-normalized").invoke(dec), k("archive_command"));
        return Util.equiv(current, RT.get(pit("set-archive-command").invoke(null, dec), k("archive_command")));
    }
}
