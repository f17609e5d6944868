/*
 * Comparator that swaps its two tags before calling sort-by-tag, so tags with larger trailing
 * numbers sort first.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** sort-by-tag reversed: newest tag first. */
public final class snapshots$reverse_sort_by_tag extends AFunction {
    static final Var SORT = RT.var("norberix.backups.snapshots", "sort-by-tag");

    public Object invoke(Object tag1, Object tag2) {
        return ((IFn) SORT.getRawRoot()).invoke(tag2, tag1);
    }
}
