/*
 * Adds the symbol norberix.backups.destinations.azure to clojure.core's *loaded-libs* ref by
 * commuting conj into it.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Registers norberix.backups.destinations.azure in *loaded-libs*. */
public final class azure$fn__20205 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = RT.var("clojure.core", "conj");

    public Object invoke() {
        // const__1.get() yields the ref itself; commute needs a running transaction around this
        // call.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.get(), const__2.getRawRoot(),
                Symbol.intern(null, "norberix.backups.destinations.azure"));
    }
}
