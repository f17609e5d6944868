/*
 * Sets up the namespace: refers clojure.core, then requires clojure.xml and clojure.java.jmx,
 * which supply parse and *connection* to the other functions.
 */
package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.enterprise.solr) form: refers clojure.core and requires clojure.xml and clojure.java.jmx. */
public final class solr$loading__6789__auto____18402 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding Compiler.LOADER to this class's loader makes require load the libraries through
        // that loader. The finally pops the binding even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "clojure.xml"));
            return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "clojure.java.jmx"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
