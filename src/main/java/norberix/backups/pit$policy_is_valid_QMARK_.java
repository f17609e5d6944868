package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Whether a retention policy ({:age n :unit u}) has a positive whole :age and a known :unit. */
public final class pit$policy_is_valid_QMARK_ extends AFunction {
    public Object invoke(Object policy) {
        Object age = RT.get(policy, k("age"));
        return (age instanceof Long || age instanceof Integer) && ((Number) age).longValue() > 0
                && pit("get-age-unit-in-minutes").invoke(policy) != null;
    }
}
