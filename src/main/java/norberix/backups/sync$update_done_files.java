package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Counts one more file done for the table ks-name/cf-name in the composed-ent atom; returns the atom's new value. */
public final class sync$update_done_files extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "update-in");
    public static final Var const__1 = RT.var("clojure.core", "fnil");
    public static final Var const__2 = RT.var("clojure.core", "inc");
    public static final Keyword const__3 = RT.keyword(null, "done");

    public Object invoke(Object composedEnt, Object cfName, Object ksName) {
        IFn inc = (IFn) ((IFn) const__1.getRawRoot()).invoke(const__2.getRawRoot(), 0L);
        return ((Atom) composedEnt).swap((IFn) const__0.getRawRoot(), RT.vector(ksName, cfName, const__3), inc);
    }
}
