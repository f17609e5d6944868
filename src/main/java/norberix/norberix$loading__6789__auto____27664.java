/*
 * Runs the namespace's setup: with Compiler.LOADER bound to this class's class loader, it refers
 * clojure.core into the current namespace and then requires fourteen namespaces in the listed
 * order, unbinding the loader afterwards even if a require throws.
 */
package norberix;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.norberix (:gen-class)) form: refers clojure.core and requires the namespaces -main starts and those that serve the monitoring server's requests. */
public final class norberix$loading__6789__auto____27664 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");
    public static final AFn const__2 = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // Binding the loader to this class's own loader makes the required namespaces load from
        // the same class path as this class, not from the thread's context loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__2);
            // Returns what require returns; a failure in any namespace stops the rest and
            // propagates to the caller.
            return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern(null, "clojure.java.jmx"),
                    Symbol.intern(null, "norberix.environment.utils"),
                    Symbol.intern(null, "norberix.cassandra-client"),
                    Symbol.intern(null, "norberix.backups.destinations.local"),
                    Symbol.intern(null, "norberix.backups.destinations.s3"),
                    Symbol.intern(null, "norberix.backups.sync"),
                    Symbol.intern(null, "norberix.messaging"),
                    Symbol.intern(null, "norberix.metrics.jmx"),
                    Symbol.intern(null, "norberix.nodedetails"),
                    Symbol.intern(null, "norberix.backups.destinations.azure"),
                    Symbol.intern(null, "norberix.backups.snapshots"),
                    Symbol.intern(null, "norberix.backups.restore"),
                    Symbol.intern(null, "norberix.backups.pit"),
                    Symbol.intern(null, "norberix.support"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
