/*
 * Sets up the azure sdk namespace. With the compiler's class loader bound to this class's loader,
 * it refers clojure.core and imports BlobServiceClient, then restores the bindings.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The (ns norberix.backups.destinations.azure.sdk) form: refers clojure.core and imports the Azure SDK type. */
public final class sdk$loading__6789__auto____20009 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // Binding Compiler.LOADER lets classes loaded during setup be found through the loader
        // that loaded this namespace.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return clojure.lang.Namespace.findOrCreate(Symbol.intern("norberix.backups.destinations.azure.sdk"))
                    .importClass(RT.classForName("com.azure.storage.blob.BlobServiceClient"));
        } finally {
            // Popping in finally keeps the binding frames balanced even when refer or the import
            // throws.
            Var.popThreadBindings();
        }
    }
}
