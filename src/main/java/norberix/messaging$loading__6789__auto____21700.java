/*
 * Runs the namespace's ns form: it refers every clojure.core var, then requires three namespaces,
 * with Compiler.LOADER bound to this class's loader for the duration.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.messaging) form: refers clojure.core, requires monitor, data.json and core.async. */
public final class messaging$loading__6789__auto____21700 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding LOADER lets require load the required namespaces through the same class loader
        // that loaded this class.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "norberix.monitor"),
                    Symbol.intern(null, "clojure.data.json"), Symbol.intern(null, "clojure.core.async"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
