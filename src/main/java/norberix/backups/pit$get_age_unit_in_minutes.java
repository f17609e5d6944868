package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Named;
import clojure.lang.RT;

import java.util.Map;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The minutes in one :unit of a retention policy ("minutes", "hours", "days" or "weeks"), or nil for another unit. */
public final class pit$get_age_unit_in_minutes extends AFunction {
    static final Map<String, Long> MINUTES = Map.of("minutes", 1L, "hours", 60L, "days", 1440L, "weeks", 10080L);

    public Object invoke(Object policy) {
        Object unit = RT.get(policy, k("unit"));
        return unit == null ? null : MINUTES.get((unit instanceof Named ? ((Named) unit).getName() : unit.toString()).toLowerCase());
    }
}
