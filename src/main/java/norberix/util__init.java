/*
 * Static initialisation runs the namespace load once, when the class is first initialised. __init0
 * fills the constants first, because load reads them. The namespace and loader bindings are pushed
 * around load and popped in finally. load switches to norberix.util, refers clojure.core, records
 * the namespace in *loaded-libs* unless its symbol equals clojure.core, and then gives
 * replace-templates its metadata and its function.
 */
package norberix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/** Loads the norberix.util namespace and binds replace-templates. */
public class util__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__4;

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.util__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new util$loading__6789__auto____101()).invoke();
            // The registration transaction runs only when the namespace symbol differs from
            // clojure.core.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction(new util$fn__103());
            }
            // Metadata goes on before the root is bound, so :doc and :arglists are already present
            // once the var has a value.
            const__3.setMeta((IPersistentMap) const__4);
            const__3.bindRoot(new util$replace_templates());
        } catch (Throwable t) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            throw Util.sneakyThrow(t);
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "norberix.util");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("norberix.util", "replace-templates");
        const__4 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "template"), Symbol.intern(null, "data")))),
                RT.keyword(null, "doc"), "Fills each {key} of the template with the value of :key in data; a key without a value stays.", RT.keyword(null, "file"), "norberix/util.clj");
    }
}
