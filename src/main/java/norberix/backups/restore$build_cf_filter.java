package norberix.backups;

import clojure.lang.AFunction;
import java.util.HashSet;
import java.util.Set;

/** A predicate on table names: true for the tables in column-families, or for every table when none are given. */
public final class restore$build_cf_filter extends AFunction {
    public Object invoke(Object columnFamilies) {
        Set<String> names = new HashSet<>();
        for (Object o : restore$restore.list(columnFamilies)) names.add(restore$restore.name(o));
        return new AFunction() {
            public Object invoke(Object cf) { return names.isEmpty() || names.contains(restore$restore.name(cf)); }
        };
    }
}
