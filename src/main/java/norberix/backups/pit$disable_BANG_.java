package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Empties the node's archive_command, so it no longer archives commit logs; true when it wrote. */
public final class pit$disable_BANG_ extends AFunction {
    public Object invoke(Object dec) {
        IPersistentMap current = (IPersistentMap) pit("archive-properties-normalized").invoke(dec);
        return pit("apply-normalized").invoke(dec, current.without(k("archive_command")));
    }
}
