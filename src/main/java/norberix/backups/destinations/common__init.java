/*
 * Loads the norberix.backups.destinations.common namespace in the same order as azure__init. The
 * static block fills the fields, pushes namespace and loader bindings, calls load() and pops the
 * bindings in finally. load() runs in-ns, the loading step and the transaction, then sets metadata
 * and binds roots for the two prefix helpers.
 */
package norberix.backups.destinations;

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
 * Initializing this class loads the norberix.backups.destinations.common namespace and binds
 * prefix-maybe and unprefix-maybe.
 */
public class common__init{
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	public static AFn const__12;
	public static Var const__13;
	public static AFn const__16;

	static {
		// Runs before load() because load() reads every field it assigns.
		__init0();
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.destinations.common__init").getClassLoader());
		try {
			load();
		} finally {
			Var.popThreadBindings();
		}
	}

	public static void load() {
		try {
			((IFn)const__0.getRawRoot()).invoke(const__1);
			((IFn)(new common$loading__6789__auto____15471())).invoke();
			// The namespace symbol never equals clojure.core, so the transaction below always
			// runs.
			if(((Symbol)const__1).equals(const__2)) {
			} else {
				LockingTransaction.runInTransaction(new common$fn__15473());
			}
			
			(const__3).setMeta(((IPersistentMap)const__12));
			(const__3).bindRoot(new common$prefix_maybe());
			
			(const__13).setMeta(((IPersistentMap)const__16));
			(const__13).bindRoot(new common$unprefix_maybe());
		} catch(Throwable throwable) {
			throw Util.sneakyThrow(throwable);
		}
	}

	public static void __init0() {
		const__0 = ((Var)RT.var("clojure.core", "in-ns"));
		const__1 = ((AFn)Symbol.intern(null, "norberix.backups.destinations.common"));
		const__2 = ((AFn)Symbol.intern(null, "clojure.core"));
		const__3 = ((Var)RT.var("norberix.backups.destinations.common", "prefix-maybe"));
		// The :doc entry stores the text that clojure.repl/doc prints; both helpers take prefix
		// first and filename second.
		const__12 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "prefix"), Symbol.intern(null, "filename"))})), RT.keyword(null, "doc"), "add prefix to destination path", RT.keyword(null, "line"), Integer.valueOf(6), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/common.clj"}));
		const__13 = ((Var)RT.var("norberix.backups.destinations.common", "unprefix-maybe"));
		const__16 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "prefix"), Symbol.intern(null, "filename"))})), RT.keyword(null, "doc"), "remove prefix from destination path", RT.keyword(null, "line"), Integer.valueOf(14), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/common.clj"}));
	}
}
