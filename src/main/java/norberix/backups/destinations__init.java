/*
 * Initializes the norberix.backups.destinations namespace when the class loads. The static block
 * fills the constants, then pushes the namespace and this class's loader as thread bindings. It
 * then runs load and pops the bindings even if load throws. load switches to the namespace and
 * runs the loading function and three setup functions. It then sets the metadata of
 * get-destination and binds its root.
 */
package norberix.backups;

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

/**
 * Loads the norberix.backups.destinations namespace: the protocol BackupDestination, the multimethod
 * destination-constructor (on the destination's :type) and get-destination.
 */
public class destinations__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__4;

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.destinations__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new destinations$loading__6789__auto____15301()).invoke();
            // const__1 and const__2 are fixed, distinct symbols, so this transaction always runs.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction(new destinations$fn__15303());
            }
            ((IFn) new destinations$fn__15305()).invoke();
            ((IFn) new destinations$fn__15321()).invoke();
            // The metadata is set before the root is bound, so the var already carries its
            // arglists, doc and file when it becomes callable.
            const__3.setMeta((IPersistentMap) const__4);
            const__3.bindRoot(new destinations$get_destination());
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchecked.
            throw Util.sneakyThrow(t);
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "norberix.backups.destinations");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("norberix.backups.destinations", "get-destination");
        // Declares a single arity taking dynamic-environment-component and destination-id.
        const__4 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                Tuple.create(Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "destination-id")))),
                RT.keyword(null, "doc"), "The destination of that id in the agent's conf, built by destination-constructor, or nil.",
                RT.keyword(null, "file"), "norberix/backups/destinations.clj");
    }
}
