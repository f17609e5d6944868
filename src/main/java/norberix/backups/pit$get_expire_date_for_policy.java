package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The Date before which commit logs are past a valid retention policy: now minus its age. */
public final class pit$get_expire_date_for_policy extends AFunction {
    public Object invoke(Object policy) {
        long minutes = ((Number) RT.get(policy, k("age"))).longValue() * (Long) pit("get-age-unit-in-minutes").invoke(policy);
        return new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes));
    }
}
