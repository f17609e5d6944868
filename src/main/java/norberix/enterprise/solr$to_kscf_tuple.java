package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;

import java.util.Arrays;

/** Splits a core name ks.cf into the list (ks cf); nil unless it has exactly two non-empty parts. */
public final class solr$to_kscf_tuple extends AFunction {
    public Object invoke(Object core) {
        if (core == null) return null;
        String[] parts = core.toString().split("\\.", -1);
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) return null;
        return PersistentList.create(Arrays.asList(parts));
    }
}
