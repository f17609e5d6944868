/*
 * Builds azcopy's tuning variables from JVM system properties.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;

/** azcopy's tuning environment from the system properties azcopy_concurrency_value and azcopy_buffer_gb, when set. */
public final class azure$az_perf_tune_env extends AFunction {
    public Object invoke() {
        IPersistentMap env = PersistentArrayMap.EMPTY;
        String[][] props = {{"azcopy_concurrency_value", "AZCOPY_CONCURRENCY_VALUE"}, {"azcopy_buffer_gb", "AZCOPY_BUFFER_GB"}};
        // -Dazcopy_buffer_gb=" 2 " gives {"AZCOPY_BUFFER_GB" "2"}; unset or blank properties are
        // left out, so with neither property set the map is empty.
        for (String[] p : props) {
            String v = System.getProperty(p[0]);
            if (v != null && !v.isBlank()) env = env.assoc(p[1], v.trim());
        }
        return env;
    }
}
