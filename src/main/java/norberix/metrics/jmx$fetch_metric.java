package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import javax.management.ObjectName;
import java.util.Map;

/**
 * Reads one metric definition over the bound JMX connection: parses it (source or classic), expands mbean
 * patterns, reads each mbean with the source_postprocess transforms, aggregates the values with aggregate
 * ("sum", "avg", "max", "min", "count"; without it the first value counts), then applies postprocess; a NaN or
 * infinite result, which JSON can't carry, gives nil.
 */
public final class jmx$fetch_metric extends RestFn {
    public static final Keyword const__0 = RT.keyword(null, "source");
    public static final Keyword const__1 = RT.keyword(null, "postprocess");
    public static final Keyword const__2 = RT.keyword(null, "source_postprocess");
    public static final Keyword const__3 = RT.keyword(null, "aggregate");
    public static final Var const__4 = RT.var("norberix.metrics.jmx", "parse-source");
    public static final Var const__5 = RT.var("norberix.metrics.jmx", "parse-classic");
    public static final Var const__6 = RT.var("norberix.metrics.jmx", "fetch-mbean");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object metricDef, Object rest) {
        Object tmplData = RT.first(rest);
        boolean source = RT.get(metricDef, const__0) != null;
        Object parsed = ((IFn) (source ? const__4 : const__5).getRawRoot()).invoke(metricDef, tmplData);
        Object jmxFn = RT.nth(parsed, 1);
        ITransientCollection transforms = PersistentVector.EMPTY.asTransient();
        for (Object s = RT.seq(RT.nth(parsed, 2)); s != null; s = RT.next(s)) transforms = transforms.conj(RT.first(s));
        if (source) for (Object s = names(RT.get(metricDef, const__2)); s != null; s = RT.next(s)) transforms = transforms.conj(transform(RT.first(s)));
        Object ts = transforms.persistent();
        ITransientCollection values = PersistentVector.EMPTY.asTransient();
        for (Object s = RT.seq(RT.nth(parsed, 0)); s != null; s = RT.next(s)) {
            for (Object mbean : expand((String) RT.first(s))) values = values.conj(((IFn) const__6.getRawRoot()).invoke(jmxFn, ts, mbean));
        }
        Object vs = values.persistent();
        Object aggregate = RT.get(metricDef, const__3);
        Object value = aggregate != null ? reduce(aggregate.toString(), vs) : RT.first(vs);
        for (Object s = names(RT.get(metricDef, const__1)); s != null; s = RT.next(s)) value = transform(RT.first(s)).invoke(value);
        return value instanceof Double && !Double.isFinite((Double) value) ? null : value;
    }

    static Object names(Object transforms) {
        return transforms instanceof String ? RT.list(transforms) : RT.seq(transforms);
    }

    /** A pattern mbean's matches on the bound connection; a plain name (or one that isn't a valid name) as it is. */
    static Iterable<?> expand(String mbean) {
        try {
            if (new ObjectName(mbean).isPattern()) return jmx$update_cached_resources.names(mbean);
        } catch (javax.management.MalformedObjectNameException e) {
            return PersistentVector.create(mbean);
        }
        return PersistentVector.create(mbean);
    }

    static IFn transform(Object name) {
        return new AFunction() {
            public Object invoke(Object v) {
                return reduce(name.toString(), v);
            }
        };
    }

    /** Applies a named transform to a value: over a collection's (or map's) non-nil values, or over a single value. */
    static Object reduce(String name, Object v) {
        if (v == null) return null;
        Object xs = v instanceof Map ? RT.vals(v) : v instanceof Iterable || v.getClass().isArray() ? RT.seq(v) : RT.list(v);
        if (name.equals("count")) return (long) RT.count(xs);
        Object acc = null;
        long n = 0;
        for (Object s = RT.seq(xs); s != null; s = RT.next(s)) {
            Object x = RT.first(s);
            if (x == null) continue;
            n++;
            switch (name) {
                case "sum": case "avg": acc = acc == null ? x : Numbers.add(acc, x); break;
                case "max": acc = acc == null || Numbers.gt(x, acc) ? x : acc; break;
                case "min": acc = acc == null || Numbers.lt(x, acc) ? x : acc; break;
                default: throw new IllegalArgumentException("Unknown metric transform: " + name);
            }
        }
        return name.equals("avg") && acc != null ? ((Number) acc).doubleValue() / n : acc;
    }
}
