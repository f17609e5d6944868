/*
 * Reads both yaml configs from the dynamic environment. Every path of every tier, under every
 * entry of tiered_storage_options, goes into an insertion-ordered set that is returned as a
 * vector.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The distinct paths of every tier of every tiered_storage_options strategy (dse.yaml, then cassandra.yaml). */
public final class snapshots$get_tier_data_dirs extends AFunction {
    static final Var GET = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    static final Keyword OPTS = RT.keyword(null, "tiered_storage_options"), TIERS = RT.keyword(null, "tiers"),
            PATHS = RT.keyword(null, "paths");

    public Object invoke(Object dec) {
        Set<String> out = new LinkedHashSet<>();
        // dse-yaml is read first, so its paths lead. A path listed twice, in either file, keeps
        // only its first position.
        for (String y : new String[]{"dse-yaml", "cassandra-yaml"}) {
            // A config absent from the environment yields nil, and RT.get on nil gives nil, so
            // that file adds nothing.
            Object yaml = ((IFn) GET.getRawRoot()).invoke(dec, RT.vector(RT.keyword(null, y)));
            // Entries map a strategy name to its settings; only the settings are read.
            for (ISeq s = RT.seq(RT.get(yaml, OPTS)); s != null; s = s.next())
                for (ISeq t = RT.seq(RT.get(((Map.Entry) s.first()).getValue(), TIERS)); t != null; t = t.next())
                    for (ISeq p = RT.seq(RT.get(t.first(), PATHS)); p != null; p = p.next())
                        out.add(String.valueOf(p.first()));
        }
        return PersistentVector.create(out);
    }
}
