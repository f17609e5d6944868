package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The kscf-map limited to the keyspaces, when some are given. */
public final class snapshots$kscf_map_filter extends AFunction {
    static final Var SELECT = RT.var("clojure.core", "select-keys");

    public Object invoke(Object kscfMap, Object keyspaces) {
        return RT.seq(keyspaces) == null ? kscfMap : ((IFn) SELECT.getRawRoot()).invoke(kscfMap, keyspaces);
    }
}
