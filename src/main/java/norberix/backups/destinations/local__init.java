/*
 * Loads the Clojure namespace norberix.backups.destinations.local when this class is initialised.
 * initConstants first interns every var, symbol and metadata map into static fields, and the
 * static block then runs load with the namespace and class loader pushed as thread bindings. load
 * switches into the namespace, runs its loading and setup functions, and gives five function vars
 * their metadata and root values. Finally it registers a "local" method on the
 * destination-constructor multimethod, so that multimethod can dispatch on "local" once this class
 * has loaded.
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
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class local__init {
    /**
     * Each field is filled by initConstants before load reads it, so the two must run in that
     * order.
     */
    public static Var inNsVar;
    public static AFn localNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var buildRsyncProcArgsVar;
    /**
     * Each Meta map pairs with the Var above it and holds its arglists plus line, column and file
     * entries.
     */
    public static AFn buildRsyncProcArgsMeta;
    public static Var stageSnapshotFilesVar;
    public static AFn stageSnapshotFilesMeta;
    public static Var runRsyncVar;
    public static AFn runRsyncMeta;
    public static Var pushRsyncVar;
    public static AFn pushRsyncMeta;
    public static Var pushDirectCopyVar;
    public static AFn pushDirectCopyMeta;
    public static Var destinationConstructorVar;
    
    static {
        // Set up the constants, then load the namespace with this class's loader pushed.
        initConstants();
        // Pushing these bindings makes the code run by load see this namespace and this class's
        // loader.
        clojure.lang.Compiler.pushNSandLoader(
                RT.classForName("norberix.backups.destinations.local__init").getClassLoader()
        );
        try {
            load();
        } finally {
            // Popping in finally removes the pushed bindings even when load throws.
            Var.popThreadBindings();
        }
    }
    
    
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(localNsSymbol);
            ((IFn) new local$loading__6789__auto____19685()).invoke();
            // The two symbols differ here, so the transaction always runs.
            if (!((Symbol) localNsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable) new local$fn__19687());
            }
            // Setting metadata before bindRoot means each var already carries its arglists when it
            // first gets a value.
            Var var = buildRsyncProcArgsVar;
            var.setMeta((IPersistentMap) buildRsyncProcArgsMeta);
            var.bindRoot(new local$build_rsync_proc_args());
            var = stageSnapshotFilesVar;
            var.setMeta((IPersistentMap) stageSnapshotFilesMeta);
            var.bindRoot(new local$stage_snapshot_files());
            var = runRsyncVar;
            var.setMeta((IPersistentMap) runRsyncMeta);
            var.bindRoot(new local$run_rsync());
            var = pushRsyncVar;
            var.setMeta((IPersistentMap) pushRsyncMeta);
            var.bindRoot(new local$push_rsync());
            var = pushDirectCopyVar;
            var.setMeta((IPersistentMap) pushDirectCopyMeta);
            var.bindRoot(new local$push_direct_copy());
            ((IFn) new local$fn__19744()).invoke();
            ((MultiFn) destinationConstructorVar.getRawRoot()).addMethod("local", (IFn) new local$fn__19793());
        } catch (Throwable thrown) {
            // rethrow lets the original Throwable propagate unchanged, with no checked-exception
            // wrapper.
            throw rethrow(thrown);
        }
    }
    
    public static void initConstants() {
        // RT.var interns the var, creating it unbound if it does not exist, so every Var field
        // here is non-null even before load binds a root.
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        localNsSymbol = (AFn) Symbol.intern(null, "norberix.backups.destinations.local");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        buildRsyncProcArgsVar = (Var) RT.var("norberix.backups.destinations.local", "build-rsync-proc-args");
        // The arglists value is a one-element list, because each function here declares a single
        // arity.
        buildRsyncProcArgsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
                Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "staging-dir"), Symbol.intern(null, "base-path"), Symbol.intern(null, "throttle-bytes-per-second"))})), RT.keyword(null, "line"), 22, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/destinations/local.clj");
        stageSnapshotFilesVar = (Var) RT.var("norberix.backups.destinations.local", "stage-snapshot-files");
        stageSnapshotFilesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
                Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dest"), Symbol.intern(null, "entity-list"), Symbol.intern(null, "staging-dir"))})), RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/destinations/local.clj");
        runRsyncVar = (Var) RT.var("norberix.backups.destinations.local", "run-rsync");
        runRsyncMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                Symbol.intern(null, "dest"), Symbol.intern(null, "staging-dir"), Symbol.intern(null, "per-success"), Symbol.intern(null, "base-path"), Symbol.intern(null, "throttle-bytes-per-second"))})), RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/destinations/local.clj");
        pushRsyncVar = (Var) RT.var("norberix.backups.destinations.local", "push-rsync");
        pushRsyncMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                Symbol.intern(null, "dest"), Symbol.intern(null, "entity-list"), Symbol.intern(null, "per-success"), Symbol.intern(null, "base-path"), Symbol.intern(null, "throttle-bytes-per-second"))})), RT.keyword(null, "line"), 49, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/destinations/local.clj");
        pushDirectCopyVar = (Var) RT.var("norberix.backups.destinations.local", "push-direct-copy");
        pushDirectCopyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                Symbol.intern(null, "dest"), Symbol.intern(null, "entity-list"), Symbol.intern(null, "per-success"), Symbol.intern(null, "base-path"), Symbol.intern(null, "throttle-bytes-per-second"), Symbol.intern(null, "work-executor-pool"))})), RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/destinations/local.clj");
        // This var belongs to the parent namespace norberix.backups.destinations, not to the local
        // one.
        destinationConstructorVar = (Var) RT.var("norberix.backups.destinations", "destination-constructor");
    }
    
    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * as-is. The RuntimeException return type only lets callers write "throw rethrow(t)"; this
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
