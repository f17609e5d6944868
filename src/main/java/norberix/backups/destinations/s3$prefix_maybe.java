package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The object key of filename under the destination's prefix (common/prefix-maybe). */
public final class s3$prefix_maybe extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.common", "prefix-maybe");

    public Object invoke(Object prefix, Object filename) {
        return ((IFn) const__0.getRawRoot()).invoke(prefix, filename);
    }
}
