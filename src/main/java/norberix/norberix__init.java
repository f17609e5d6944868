/*
 * The static initializer fills the const fields, pushes namespace and loader bindings, runs load
 * and pops the bindings in finally. load switches to norberix.norberix, runs namespace setup and a
 * transactional step, then gives -stop and -main their metadata maps before binding each root.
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
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the norberix.norberix namespace and binds its -stop and -main Vars.
 */
public class norberix__init {


static {
    // Must run before load, since load reads const__0 through const__15 and would meet null fields
    // otherwise.
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.norberix__init").getClassLoader());
    try {
        load();
    } finally {
        // Restores the thread's prior namespace and loader bindings whether load succeeds or
        // throws.
        Var.popThreadBindings();
    }
}
public static void load() {
try{
 //(clojure.core/in-ns (quote norberix.norberix))
	((IFn)(const__0.getRawRoot())).invoke(const__1);
    // namespace setup
    ((IFn)(new norberix$loading__6789__auto____27664())).invoke();
    // skipped when the namespace is clojure.core itself
    if(!((Symbol)const__1).equals(const__2))
        {
          // Runs norberix$fn__27666 inside a LockingTransaction, so its ref changes commit or
          // retry together.
          LockingTransaction.runInTransaction(new norberix$fn__27666());    }

//     (clojure.core/defn -stop ...)
    Var stop = const__3;
    stop.setMeta((IPersistentMap) const__11);
    // Metadata is attached first, then one shared instance of the -stop function becomes the root.
    stop.bindRoot(new norberix$_stop());

 //(clojure.core/defn -main
 //        ...)
    Var main = const__12;
    main.setMeta((IPersistentMap) const__15);
    // Both -stop and -main accept any number of arguments, per the [& args] arglists in const__11
    // and const__15.
    main.bindRoot(new norberix$_main());

    // Any Throwable is rethrown unchanged through sneakyThrow, so checked exceptions are not
    // wrapped.
    return;}catch (Throwable e) {
    	throw sneakyThrow(e);
    }

}
public static void __init0()
{
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern(null, "norberix.norberix");
        const__2 = (AFn)Symbol.intern(null, "clojure.core");
        const__3 = (Var)RT.var("norberix.norberix", "-stop");
        // The & symbol in the arglist marks args as a rest parameter collecting all arguments.
        const__11 = (AFn)RT.map(
                                   RT.keyword(null, "arglists"),
                                   PersistentList.create(Arrays.asList(new Object[]{
                                           Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
                                   RT.keyword(null, "line"), 17,
                                   RT.keyword(null, "column"), 3,
                                   RT.keyword(null, "file"), "norberix/norberix.clj");
        const__12 = (Var)RT.var("norberix.norberix", "-main");
        const__15 = (AFn)RT.map(RT.keyword(null, "arglists"),
                                   PersistentList.create(Arrays.asList(new Object[]{
                                           Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
                                   RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 3,
                                   RT.keyword(null, "file"), "norberix/norberix.clj");
    }
static public Var const__0;
static public AFn const__1;
static public AFn const__2;
static public Var const__3;
static public AFn const__11;
static public Var const__12;
static public AFn const__15;
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Erasure removes the cast to T, so the caught throwable is rethrown as is.
        throw (T)t;     }
	}
