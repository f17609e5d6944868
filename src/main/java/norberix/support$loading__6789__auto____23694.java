/*
 * Runs the namespace's load-time setup with Compiler.LOADER bound to this class's class loader, so
 * the namespaces it requires are loaded through that loader; it refers clojure.core, then requires
 * four namespaces in turn.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.support) form: refers clojure.core, requires utils, monitor, the Solr namespace and clojure.java.jmx. */
public final class support$loading__6789__auto____23694 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        // The binding is popped in finally so it is removed even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            IFn require = (IFn) const__1.getRawRoot();
            require.invoke(Symbol.intern(null, "clojure.java.jmx"));
            require.invoke(Symbol.intern(null, "norberix.monitor"));
            require.invoke(Symbol.intern(null, "norberix.environment.utils"));
            // The last require's value is what this function returns.
            return require.invoke(Symbol.intern(null, "norberix.enterprise.solr"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
