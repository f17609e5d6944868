/*
 * Runs the namespace setup. It refers clojure.core and then requires the JMX, cache, environment
 * and messaging namespaces, with the compiler's class loader bound for the duration.
 */
package norberix;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.nodedetails) form: refers clojure.core and requires the namespaces whose vars it calls. */
public final class nodedetails$loading__6789__auto____18318 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");
    public static final AFn const__2 = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader so that require loads the namespaces
        // through it.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__2);
            return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "clojure.java.jmx"),
                    Symbol.intern(null, "norberix.cache"), Symbol.intern(null, "norberix.environment.utils"),
                    Symbol.intern(null, "norberix.messaging"));
        } finally {
            // Pops the binding in finally, keeping push and pop paired even when a require throws.
            Var.popThreadBindings();
        }
    }
}
