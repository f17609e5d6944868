/*
 * Loads the norberix.backups.destinations.azure namespace into the Clojure runtime as a side
 * effect of class initialization. The static block fills the const fields, pushes namespace and
 * loader bindings, runs load() and pops the bindings again. load() switches to the namespace with
 * in-ns and runs the namespace's loading step. It then gives each Var its metadata map and a new
 * function object as root, in a fixed order, and ends by adding a method to a multimethod held by
 * another namespace. __init0 must run before load(), because load() reads only the fields that
 * __init0 assigns.
 */
package norberix.backups.destinations;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Initializing this class loads the norberix.backups.destinations.azure namespace. It binds every
 * Var of that namespace to its function object, then registers the "azure" destination. Calling
 * load() again rebinds every root and adds the method again.
 */
public class azure__init{
	/**
	 * const__0 holds clojure.core/in-ns, const__1 the symbol of this namespace and const__2 the
	 * symbol clojure.core; load() compares the last two to decide whether the transaction step
	 * runs.
	 */
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	/**
	 * From here on each Var field is followed by an AFn field holding the metadata map that load()
	 * sets on that Var; pair them by order, since the numeric suffixes are not consecutive.
	 */
	public static Var const__3;
	public static AFn const__12;
	public static Var const__13;
	public static AFn const__16;
	public static Var const__17;
	public static AFn const__20;
	public static Var const__21;
	public static AFn const__24;
	public static Var const__25;
	public static AFn const__28;
	public static Var const__29;
	public static AFn const__32;
	public static Var const__33;
	public static AFn const__36;
	public static Var const__37;
	public static AFn const__40;
	public static Var const__41;
	public static AFn const__44;
	public static Var const__45;
	public static AFn const__48;
	public static Var const__49;
	public static AFn const__52;
	public static Var const__53;
	public static AFn const__56;
	public static Var const__57;
	public static AFn const__60;
	public static Var const__61;
	public static AFn const__64;
	public static Var const__65;
	public static AFn const__68;
	public static Var const__69;
	public static AFn const__72;
	public static Var const__73;
	public static AFn const__76;
	public static Var const__77;
	public static AFn const__80;
	public static Var const__81;
	public static AFn const__84;
	public static Var const__85;
	public static AFn const__88;
	public static Var const__89;
	public static AFn const__92;
	/**
	 * Var of the parent namespace whose root load() casts to MultiFn, so that namespace must be
	 * loaded first or the cast throws ClassCastException.
	 */
	public static Var const__93;

	static {
		// Fills the fields before load() reads them; with the fields still null, the first
		// getRawRoot call in load() would throw NullPointerException.
		__init0();
		// Pushes thread bindings for the current namespace and for the class loader of this class,
		// so the in-ns call inside load() changes a thread-local binding rather than a global
		// root.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.destinations.azure__init").getClassLoader());
		try {
			load();
		} finally {
			// Popping in finally keeps the thread's binding stack balanced even when load()
			// throws, so a failed load does not leave this namespace bound as current for the
			// caller.
			Var.popThreadBindings();
		}
	}

	/**
	 * A throw at any step stops the remaining steps, so later Vars keep whatever root they had
	 * before, or stay unbound on a first load.
	 */
	public static void load() {
		// One try covers every step so that any Throwable, checked or not, leaves through
		// sneakyThrow.
		try {
			((IFn)const__0.getRawRoot()).invoke(const__1);
			((IFn)(new azure$loading__6789__auto____20007())).invoke();
			// const__1 is the azure namespace symbol, which never equals clojure.core, so this
			// branch is empty here and the transaction in the else branch always runs.
			if(((Symbol)const__1).equals(const__2)) {
			} else {
				// LockingTransaction retries its body when another transaction conflicts, so the
				// function passed here can run more than once before it commits.
				LockingTransaction.runInTransaction(new azure$fn__20205());
			}
			
			(const__3).setMeta(((IPersistentMap)const__12));
			(const__3).bindRoot(new azure$get_sas_token());
			
			(const__13).setMeta(((IPersistentMap)const__16));
			(const__13).bindRoot(new azure$az_proc_env());
			
			(const__17).setMeta(((IPersistentMap)const__20));
			(const__17).bindRoot(new azure$azcopy_proc_env());
			
			(const__21).setMeta(((IPersistentMap)const__24));
			(const__21).bindRoot(new azure$list_contents_sdk());
			
			(const__25).setMeta(((IPersistentMap)const__28));
			(const__25).bindRoot(new azure$walk_contents_sdk_BANG_());
			
			(const__29).setMeta(((IPersistentMap)const__32));
			(const__29).bindRoot(new azure$exists_sdk_BANG__QMARK_());
			
			(const__33).setMeta(((IPersistentMap)const__36));
			(const__33).bindRoot(new azure$get_size_sdk_BANG_());
			
			(const__37).setMeta(((IPersistentMap)const__40));
			(const__37).bindRoot(new azure$delete_blob_sdk_BANG_());
			
			(const__41).setMeta(((IPersistentMap)const__44));
			(const__41).bindRoot(new azure$delete_dir_sdk_BANG_());
			
			(const__45).setMeta(((IPersistentMap)const__48));
			(const__45).bindRoot(new azure$download_file_cli());
			
			(const__49).setMeta(((IPersistentMap)const__52));
			(const__49).bindRoot(new azure$parse_progress_cli());
			
			(const__53).setMeta(((IPersistentMap)const__56));
			(const__53).bindRoot(new azure$get_cap_mbps());
			
			(const__57).setMeta(((IPersistentMap)const__60));
			(const__57).bindRoot(new azure$validate_log_level());
			
			(const__61).setMeta(((IPersistentMap)const__64));
			(const__61).bindRoot(new azure$get_log_level());
			
			(const__65).setMeta(((IPersistentMap)const__68));
			(const__65).bindRoot(new azure$az_perf_tune_env());
			
			(const__69).setMeta(((IPersistentMap)const__72));
			(const__69).bindRoot(new azure$download_file_azcopy());
			
			(const__73).setMeta(((IPersistentMap)const__76));
			(const__73).bindRoot(new azure$parse_progress_azcopy());
			
			(const__77).setMeta(((IPersistentMap)const__80));
			(const__77).bindRoot(new azure$push_cli_BANG_());
			
			(const__81).setMeta(((IPersistentMap)const__84));
			(const__81).bindRoot(new azure$push_azcopy_BANG_());
			
			(const__85).setMeta(((IPersistentMap)const__88));
			(const__85).bindRoot(new azure$get_json_remote_sdk());
			
			((IFn)(new azure$fn__20346())).invoke();
			
			(const__89).setMeta(((IPersistentMap)const__92));
			(const__89).bindRoot(new azure$get_endpoint());
			
			// register the "azure" destination with the destination-constructor multimethod
			((MultiFn)const__93.getRawRoot()).addMethod("azure", new azure$fn__20401());
		} catch(Throwable throwable) {
			// sneakyThrow rethrows the original Throwable without declaring it, so callers see its
			// real type; a non-Error exception escaping the static block then surfaces as
			// ExceptionInInitializerError.
			throw Util.sneakyThrow(throwable);
		}
	}

	/**
	 * RT.var interns each Var in its namespace, creating the namespace and the Var when absent, so
	 * this method only resolves names and builds metadata maps and invokes none of the namespace's
	 * functions.
	 */
	public static void __init0() {
		const__0 = ((Var)RT.var("clojure.core", "in-ns"));
		const__1 = ((AFn)Symbol.intern(null, "norberix.backups.destinations.azure"));
		const__2 = ((AFn)Symbol.intern(null, "clojure.core"));
		// Metadata carrying :private true marks a Var private, as for get-sas-token; maps without
		// the key, such as the one for az-proc-env, leave the Var public.
		const__3 = ((Var)RT.var("norberix.backups.destinations.azure", "get-sas-token"));
		// The :arglists value records a single arity taking az-dest, while :line, :column and
		// :file point into azure.clj as source position metadata.
		const__12 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"))})), RT.keyword(null, "line"), Integer.valueOf(23), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__13 = ((Var)RT.var("norberix.backups.destinations.azure", "az-proc-env"));
		const__16 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"))})), RT.keyword(null, "line"), Integer.valueOf(32), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__17 = ((Var)RT.var("norberix.backups.destinations.azure", "azcopy-proc-env"));
		const__20 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"))})), RT.keyword(null, "line"), Integer.valueOf(64), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__21 = ((Var)RT.var("norberix.backups.destinations.azure", "list-contents-sdk"));
		// list-contents-sdk and walk-contents-sdk! both declare one private arity of az-dest then
		// prefix.
		const__24 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "prefix"))})), RT.keyword(null, "line"), Integer.valueOf(82), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__25 = ((Var)RT.var("norberix.backups.destinations.azure", "walk-contents-sdk!"));
		const__28 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "prefix"))})), RT.keyword(null, "line"), Integer.valueOf(96), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__29 = ((Var)RT.var("norberix.backups.destinations.azure", "exists-sdk!?"));
		const__32 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), Integer.valueOf(107), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__33 = ((Var)RT.var("norberix.backups.destinations.azure", "get-size-sdk!"));
		const__36 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), Integer.valueOf(111), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__37 = ((Var)RT.var("norberix.backups.destinations.azure", "delete-blob-sdk!"));
		const__40 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), Integer.valueOf(115), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__41 = ((Var)RT.var("norberix.backups.destinations.azure", "delete-dir-sdk!"));
		const__44 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "dir"))})), RT.keyword(null, "line"), Integer.valueOf(119), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__45 = ((Var)RT.var("norberix.backups.destinations.azure", "download-file-cli"));
		// download-file-cli and download-file-azcopy declare the same four parameters in the same
		// order, az-dest, local-file, remote-filename and compressed.
		const__48 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "local-file"), Symbol.intern(null, "remote-filename"), Symbol.intern(null, "compressed"))})), RT.keyword(null, "line"), Integer.valueOf(123), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__49 = ((Var)RT.var("norberix.backups.destinations.azure", "parse-progress-cli"));
		const__52 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "entity-map"), Symbol.intern(null, "per-success"))})), RT.keyword(null, "line"), Integer.valueOf(140), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__53 = ((Var)RT.var("norberix.backups.destinations.azure", "get-cap-mbps"));
		// Tuple.create() with no arguments yields an empty vector, recording a zero-argument arity
		// for get-cap-mbps; get-log-level and az-perf-tune-env use the same form.
		const__56 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), Integer.valueOf(155), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__57 = ((Var)RT.var("norberix.backups.destinations.azure", "validate-log-level"));
		const__60 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "level"))})), RT.keyword(null, "line"), Integer.valueOf(161), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__61 = ((Var)RT.var("norberix.backups.destinations.azure", "get-log-level"));
		const__64 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), Integer.valueOf(170), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__65 = ((Var)RT.var("norberix.backups.destinations.azure", "az-perf-tune-env"));
		const__68 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), Integer.valueOf(175), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__69 = ((Var)RT.var("norberix.backups.destinations.azure", "download-file-azcopy"));
		const__72 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "local-file"), Symbol.intern(null, "remote-filename"), Symbol.intern(null, "compressed"))})), RT.keyword(null, "line"), Integer.valueOf(184), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__73 = ((Var)RT.var("norberix.backups.destinations.azure", "parse-progress-azcopy"));
		// parse-progress-azcopy takes output as an extra first parameter ahead of the entity-map
		// and per-success pair that parse-progress-cli takes.
		const__76 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "output"), Symbol.intern(null, "entity-map"), Symbol.intern(null, "per-success"))})), RT.keyword(null, "line"), Integer.valueOf(206), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__77 = ((Var)RT.var("norberix.backups.destinations.azure", "push-cli!"));
		// push-cli! and push-azcopy! declare the same three parameters, az-dest, entity-list and
		// per-success.
		const__80 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "entity-list"), Symbol.intern(null, "per-success"))})), RT.keyword(null, "line"), Integer.valueOf(211), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__81 = ((Var)RT.var("norberix.backups.destinations.azure", "push-azcopy!"));
		const__84 = ((AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "az-dest"), Symbol.intern(null, "entity-list"), Symbol.intern(null, "per-success"))})), RT.keyword(null, "line"), Integer.valueOf(232), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__85 = ((Var)RT.var("norberix.backups.destinations.azure", "get-json-remote-sdk"));
		// get-json-remote-sdk names its first parameter dest instead of az-dest, unlike the other
		// SDK helpers here.
		const__88 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dest"), Symbol.intern(null, "filename"))})), RT.keyword(null, "line"), Integer.valueOf(282), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		const__89 = ((Var)RT.var("norberix.backups.destinations.azure", "get-endpoint"));
		const__92 = ((AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "endpoint"))})), RT.keyword(null, "line"), Integer.valueOf(343), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/backups/destinations/azure.clj"}));
		// Interning here only yields the Var object; whether its root is a MultiFn is checked only
		// later, when load() casts it.
		const__93 = ((Var)RT.var("norberix.backups.destinations", "destination-constructor"));
	}
}
