/*
 * Class initialisation first sets up the Vars, symbols and metadata. With the namespace and loader
 * bindings pushed, it then switches to norberix.cache, refers clojure.core, records the namespace
 * in *loaded-libs* and binds make-cache to a new function object.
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

/** Loads the norberix.cache namespace and binds make-cache. */
public class cache__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__4;

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.cache__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed just before load, even when load throws.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new cache$loading__6789__auto____201()).invoke();
            // The two symbols differ, so the registration always runs here.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction(new cache$fn__203());
            }
            // The metadata, holding make-cache's empty arglist, doc and source file, is set before
            // the root is bound.
            const__3.setMeta((IPersistentMap) const__4);
            const__3.bindRoot(new cache$make_cache());
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown without wrapping.
            throw Util.sneakyThrow(t);
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "norberix.cache");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("norberix.cache", "make-cache");
        const__4 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())),
                RT.keyword(null, "doc"), "A new, empty cache: an atom holding a map.", RT.keyword(null, "file"), "norberix/cache.clj");
    }
}
