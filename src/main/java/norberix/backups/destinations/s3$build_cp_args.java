package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The aws s3 arguments that copy (use-cp) or sync the tree of origin-directory to the destination's root. */
public final class s3$build_cp_args extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "target-directory");

    public Object invoke(Object dest, Object useCp, Object originDirectory) {
        Object target = ((IFn) const__0.getRawRoot()).invoke(dest);
        String origin = originDirectory.toString().replaceAll("/+$", "") + "/";
        return RT.booleanCast(useCp)
                ? RT.vector("s3", "cp", "--recursive", "--no-progress", origin, target)
                : RT.vector("s3", "sync", "--no-progress", origin, target);
    }
}
