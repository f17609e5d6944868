/*
 * Adapts a map of per-item metrics for sending. For each call, the wrapper stamps a single
 * wall-clock time and flattens every key to a string. It then calls the given send function once
 * with the whole batch.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Sequential;

/**
 * Wraps metric-send-fn: the returned function sends {item values} as {:time epoch-ms :metrics {"item" values}},
 * an item [ks cf] or [ks cf tier] named "ks.cf" or "ks.cf.tier".
 */
public final class jmx$metric_send_with_time extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "time");
    public static final Keyword const__1 = RT.keyword(null, "metrics");

    public Object invoke(Object metricSendFn) {
        return new AFunction() {
            public Object invoke(Object metrics) {
                ITransientMap items = PersistentArrayMap.EMPTY.asTransient();
                for (Object s = RT.seq(metrics); s != null; s = RT.next(s)) {
                    IMapEntry e = (IMapEntry) RT.first(s);
                    Object k = e.key();
                    StringBuilder item = new StringBuilder();
                    // A sequential key joins its parts with dots: ["ks1" "users" "hot"] gives
                    // "ks1.users.hot". Any other key uses its string form, so "dc1" stays "dc1".
                    if (k instanceof Sequential) {
                        for (Object p = RT.seq(k); p != null; p = RT.next(p)) item.append(item.length() > 0 ? "." : "").append(RT.first(p));
                    } else {
                        item.append(k);
                    }
                    // If two keys flatten to the same string, only the later value is kept.
                    items = items.assoc(item.toString(), e.val());
                }
                return ((IFn) metricSendFn).invoke(RT.map(const__0, System.currentTimeMillis(), const__1, items.persistent()));
            }
        };
    }
}
