/*
 * Runs the namespace's opening steps with the compiler's class loader bound to this class's
 * loader. It refers clojure.core, then requires the async, util, environment, messaging,
 * destinations, sync and snapshots namespaces in one call.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.backups.pit) form: refers clojure.core and requires the namespaces whose vars it calls. */
public final class pit$loading__6789__auto____18264 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding Compiler.LOADER means classes loaded during these requires come through the same
        // loader as this class. The finally block pops the binding even when a require throws,
        // which keeps the thread's bindings balanced.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            return ((IFn) const__1.getRawRoot()).applyTo(RT.seq(RT.vector(Symbol.intern(null, "clojure.core.async"),
                    Symbol.intern(null, "norberix.util"), Symbol.intern(null, "norberix.environment.utils"),
                    Symbol.intern(null, "norberix.messaging"), Symbol.intern(null, "norberix.backups.destinations"),
                    Symbol.intern(null, "norberix.backups.sync"), Symbol.intern(null, "norberix.backups.snapshots"))));
        } finally {
            Var.popThreadBindings();
        }
    }
}
