/*
 * Merges the JMX-reported data directories with the tier directories and drops duplicates while
 * keeping first-seen order. Only directories passing check-perms with its default read, write and
 * execute tests are kept.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.LinkedHashSet;
import java.util.Set;

/** The node's data directories and tier directories that the agent may read, write and enter. */
public final class snapshots$get_data_dirs extends AFunction {
    static final Var CASS = RT.var("norberix.backups.snapshots", "get-cass-data-dirs"),
            TIER = RT.var("norberix.backups.snapshots", "get-tier-data-dirs"),
            CHECK = RT.var("norberix.backups.snapshots", "check-perms");

    public Object invoke(Object jmxPool, Object dec) {
        Set<Object> dirs = new LinkedHashSet<>();
        for (ISeq s = RT.seq(((IFn) CASS.getRawRoot()).invoke(jmxPool)); s != null; s = s.next()) dirs.add(s.first());
        for (ISeq s = RT.seq(((IFn) TIER.getRawRoot()).invoke(dec)); s != null; s = s.next()) dirs.add(s.first());
        // check-perms logs each rejected directory; the result may be empty when none pass.
        dirs.removeIf(d -> !RT.booleanCast(((IFn) CHECK.getRawRoot()).invoke(d)));
        return PersistentVector.create(dirs);
    }
}
