/*
 * Sets up the namespace. It refers clojure.core's names, then requires five namespaces in one
 * call. During this, the compiler's LOADER is bound to this class's loader, so the required code
 * loads through it.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.metrics.jmx) form: refers clojure.core and requires the namespaces the metrics code calls. */
public final class jmx$loading__6789__auto____21253 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "clojure.java.jmx"),
                    Symbol.intern(null, "norberix.cache"), Symbol.intern(null, "norberix.util"),
                    Symbol.intern(null, "norberix.environment.utils"), Symbol.intern(null, "norberix.messaging"));
        } finally {
            // Popped in finally so the loader binding does not stay on the caller's thread, even
            // when a require throws.
            Var.popThreadBindings();
        }
    }
}
