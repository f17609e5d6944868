/*
 * Turns a configuration map into the settings map of a JMXMetricComponent. Each of the six listed
 * settings is copied from conf under the same keyword, and a missing setting is stored as nil. The
 * two scheduling values are then filled in if still nil.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import norberix.metrics.jmx.JMXMetricComponent;

/**
 * A JMXMetricComponent of the conf's metrics settings; poll_period defaults to 60 (seconds) and
 * jmx_metrics_threadpool_size to 4 when the conf has none.
 */
public final class jmx$build_JMXMetricComponent extends AFunction {
    /**
     * Each name becomes an unqualified keyword, so conf needs keyword keys such as :poll_period
     * for a value to be found.
     */
    static final String[] KEYS = {"metrics_enabled", "poll_period", "jmx_metrics_threadpool_size", "metrics_ignored_keyspaces",
            "metrics_ignored_column_families", "metrics_ignored_solr_cores"};

    public Object invoke(Object conf) {
        IPersistentMap fields = RT.map();
        for (String key : KEYS) {
            Keyword kw = RT.keyword(null, key);
            fields = fields.assoc(kw, RT.get(conf, kw));
        }
        // Only null is tested, so a missing key and an explicit nil both take the default, while
        // false or 0 is kept.
        if (fields.valAt(RT.keyword(null, "poll_period")) == null) fields = fields.assoc(RT.keyword(null, "poll_period"), 60L);
        if (fields.valAt(RT.keyword(null, "jmx_metrics_threadpool_size")) == null) fields = fields.assoc(RT.keyword(null, "jmx_metrics_threadpool_size"), 4L);
        return new JMXMetricComponent(fields);
    }
}
