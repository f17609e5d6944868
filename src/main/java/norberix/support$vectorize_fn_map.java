/*
 * Turns a nested map into a flat vector of paths, each holding the keys leading to a non-map value
 * followed by that value. It works by recursing into each map value with the key path so far.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * Flattens our nested map of
 *
 *        {:a {:b 'foo'
 *             :c 'bar'}}
 *    to
 *        [[:a :b 'foo']
 *         [:a :c 'bar']]
 */
public final class support$vectorize_fn_map extends AFunction {
    public Object invoke(Object mmap) {
        return flatten(PersistentVector.EMPTY, mmap, PersistentVector.EMPTY);
    }

    /**
     * The path grows by one key per level, and a leaf appends path plus value to out; for {:a {:b
     * f}} the path [:a] becomes [:a :b], giving [[:a :b f]]. The output follows the maps'
     * iteration order.
     */
    static PersistentVector flatten(IPersistentVector path, Object m, PersistentVector out) {
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) s.first();
            IPersistentVector p = path.cons(e.getKey());
            out = e.getValue() instanceof java.util.Map ? flatten(p, e.getValue(), out) : out.cons(p.cons(e.getValue()));
        }
        return out;
    }
}
