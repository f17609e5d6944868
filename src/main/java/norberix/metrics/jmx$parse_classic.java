/*
 * Turns one classic metric definition into the triple that fetch-metric uses. The triple holds a
 * vector of filled mbean names, the read function from build-jmx-fn, and a vector with at most one
 * extra transform. Every mbean name goes through apply-mbean-template with the same tmpl-data.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

/**
 * Builds [mbeans jmx-fn extra-transforms] from a classic definition: mbean (and, when it aggregates, other_mbeans)
 * filled from tmpl-data; invoke (an operation name, or [name & args]) or else the first element of path as the
 * attribute; the rest of path (all of it after an invoke) picks keys out of the value read.
 */
public final class jmx$parse_classic extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "mbean");
    public static final Keyword const__1 = RT.keyword(null, "other_mbeans");
    public static final Keyword const__2 = RT.keyword(null, "aggregate");
    public static final Keyword const__3 = RT.keyword(null, "path");
    public static final Keyword const__4 = RT.keyword(null, "invoke");
    public static final Var const__5 = RT.var("norberix.metrics.jmx", "build-jmx-fn");
    public static final Var const__6 = RT.var("norberix.metrics.jmx", "apply-mbean-template");

    public Object invoke(Object metricDef, Object tmplData) {
        Object mbean = RT.get(metricDef, const__0);
        if (mbean == null) throw new IllegalArgumentException("Metric definition has neither source nor mbean: " + metricDef);
        IFn fill = (IFn) const__6.getRawRoot();
        ITransientCollection mbeans = ((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj(fill.invoke(tmplData, mbean));
        // other_mbeans are added only when aggregate is set, because without it fetch-metric uses
        // just the first value read.
        if (RT.get(metricDef, const__2) != null) {
            for (Object s = RT.seq(RT.get(metricDef, const__1)); s != null; s = RT.next(s)) mbeans = mbeans.conj(fill.invoke(tmplData, RT.first(s)));
        }
        Object path = RT.get(metricDef, const__3);
        // A single path element is wrapped as a one-element list, so path "Value" and ["Value"]
        // behave the same.
        Object keys = path instanceof Sequential ? RT.seq(path) : path == null ? null : RT.list(path);
        Object invoke = RT.get(metricDef, const__4);
        Object jmxFn;
        if (invoke != null) {
            boolean withArgs = invoke instanceof Sequential;
            // For example, invoke ["getValue" 5] calls operation getValue with (5), and invoke
            // "flush" calls it with no arguments. All of path is then left for picking.
            jmxFn = ((IFn) const__5.getRawRoot()).invoke(null, withArgs ? RT.first(invoke) : invoke, withArgs ? RT.next(invoke) : null);
        } else {
            // Without invoke, the first element of path names the attribute. If path is missing,
            // the attribute is nil, so build-jmx-fn reads the whole MBean as a map.
            jmxFn = ((IFn) const__5.getRawRoot()).invoke(RT.first(keys), null, null);
            keys = RT.next(keys);
        }
        Object picks = keys;
        Object extra = picks == null ? PersistentVector.EMPTY : PersistentVector.create(new AFunction() {
            public Object invoke(Object v) {
                // Each pick steps into the value. A number indexes it (nil when out of range), and
                // anything else is looked up as a keyword: ["Value" "count"] reads attribute Value
                // and then its :count entry. A nil value ends the walk.
                for (Object s = RT.seq(picks); s != null && v != null; s = RT.next(s)) {
                    Object k = RT.first(s);
                    v = k instanceof Number ? RT.nth(v, ((Number) k).intValue(), null) : RT.get(v, RT.keyword(null, k.toString()));
                }
                return v;
            }
        });
        return PersistentVector.create(mbeans.persistent(), jmxFn, extra);
    }
}
