/*
 * Sets up the norberix.backups.destinations.azure namespace when it loads. It refers clojure.core,
 * then requires the destinations, common, SDK and clojure.data.json namespaces. While it does so,
 * Compiler.LOADER is bound to this class's class loader, so the required namespaces load through
 * that loader.
 */
package norberix.backups.destinations;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.backups.destinations.azure) form: refers clojure.core, requires the destinations, common, the SDK protocol and clojure.data.json. */
public final class azure$loading__6789__auto____20007 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");
    public static final AFn const__2 = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // The binding is pushed before refer and require and popped in finally, so it never
        // outlives the load, even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__2);
            return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "norberix.backups.destinations"),
                    Symbol.intern(null, "norberix.backups.destinations.common"),
                    Symbol.intern(null, "norberix.backups.destinations.azure.sdk"), Symbol.intern(null, "clojure.data.json"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
