/*
 * Runs the namespace's setup under a thread binding of the compiler's loader to this class's
 * loader, so required namespaces resolve through it. It refers clojure.core first, then requires
 * six namespaces in order.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.backups.restore) form: refers clojure.core and requires the namespaces it calls. */
public final class restore$loading__6789__auto____20412 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        // The binding is popped in finally; otherwise a failed require would leave it on this
        // thread's binding stack.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            for (String ns : new String[]{"clojure.java.jmx", "norberix.environment.utils", "norberix.messaging",
                    "norberix.backups.destinations", "norberix.backups.snapshots", "norberix.enterprise.solr"})
                ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, ns));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}
