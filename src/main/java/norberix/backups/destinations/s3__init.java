/*
 * Builds the Clojure namespace norberix.backups.destinations.s3 from prepared function classes at
 * the moment the JVM initializes this class. The static block first fills every public static
 * field through __init0, then pushes thread bindings, runs load, and pops the bindings whatever
 * happens. load only reads the fields that __init0 filled, so those two calls must stay in that
 * order. Any Throwable escapes the static initializer, which leaves the class unusable for the
 * rest of that class loader's life.
 */
package norberix.backups.destinations;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the norberix.backups.destinations.s3 namespace when this class is initialized. It interns
 * each var, attaches its metadata, binds its function, and registers two methods on the
 * destination-constructor multimethod.
 */
public class s3__init {
    /**
     * Var for clojure.core/in-ns, called first in load with const__1 to make this namespace
     * current on the running thread.
     */
    public static Var const__0;
    /**
     * Unqualified symbol naming this namespace; Symbol extends AFn, which is why it fits an AFn
     * field and is cast back to Symbol in load.
     */
    public static AFn const__1;
    /**
     * Unqualified symbol clojure.core, compared with const__1 in load to decide whether the
     * transaction step runs.
     */
    public static AFn const__2;
    /**
     * From here on, each Var field is followed by an AFn field holding that var's metadata map;
     * load applies the map with setMeta and then binds the root. const__98 is the exception: it
     * has no map and names a var in norberix.backups.destinations.
     */
    public static Var const__3;
    public static AFn const__12;
    public static Var const__13;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__21;
    public static Var const__22;
    public static AFn const__25;
    public static Var const__26;
    public static AFn const__29;
    public static Var const__30;
    public static AFn const__33;
    public static Var const__34;
    public static AFn const__37;
    public static Var const__38;
    public static AFn const__41;
    public static Var const__42;
    public static AFn const__45;
    public static Var const__46;
    public static AFn const__49;
    public static Var const__50;
    public static AFn const__53;
    public static Var const__54;
    public static AFn const__57;
    public static Var const__58;
    public static AFn const__61;
    public static Var const__62;
    public static AFn const__65;
    public static Var const__66;
    public static AFn const__69;
    public static Var const__70;
    public static AFn const__73;
    public static Var const__74;
    public static AFn const__77;
    public static Var const__78;
    public static AFn const__81;
    public static Var const__82;
    public static AFn const__85;
    public static Var const__86;
    public static AFn const__89;
    public static Var const__90;
    public static AFn const__93;
    public static Var const__94;
    public static AFn const__97;
    /**
     * The root of this var must already be a MultiFn when load reaches its last two statements; an
     * unbound or differently typed root makes the cast throw ClassCastException.
     */
    public static Var const__98;

    static {
        // __init0 must run before load: every field starts null and load dereferences them, so
        // swapping the two calls would throw NullPointerException on the first field access.
        __init0();
        // pushNSandLoader pushes thread-local bindings that include the current namespace and this
        // class's loader, so the in-ns call inside load has a thread binding to change and the
        // caller's namespace comes back once the bindings are popped.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.destinations.s3__init").getClassLoader());
        try {
            load();
        } finally {
            // Popping in finally matches the push above even when load throws; skipping it would
            // leave this thread with the namespace binding from this load.
            Var.popThreadBindings();
        }
    }

    /**
     * Runs each step in declared order and passes any Throwable through rethrow$ without a
     * checked-exception declaration; every var it touches was created in __init0, so calling it
     * before that step fails on a null field.
     */
    public static void load() {
        // Switching into the namespace comes first, so the vars bound below belong to
        // norberix.backups.destinations.s3 and not to the caller's namespace.
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)(new s3$loading__6789__auto____19797())).invoke();
            // const__1 and const__2 are fixed symbols with different names, so this test is true
            // and the callable runs on every load; the check skips it only when the namespace
            // being loaded is clojure.core itself.
            if(!((Symbol)const__1).equals(const__2)) {
                // runInTransaction runs the callable as a ref transaction, retrying it on
                // conflict, so any refs it changes are updated atomically.
                LockingTransaction.runInTransaction((Callable)(new s3$fn__19799()));
            }

            // setMeta installs the prepared map, including :private where present, before the root
            // is bound; bindRoot then sets the value seen by every thread that has no binding of
            // its own.
            const__3.setMeta((IPersistentMap)const__12);
            // Each bindRoot installs a new instance of the function class named after the var;
            // callers that read the var at call time get this instance from then on.
            const__3.bindRoot(new s3$get_individual_file_size());
            const__13.setMeta((IPersistentMap)const__16);
            const__13.bindRoot(new s3$prefix_maybe());
            const__17.setMeta((IPersistentMap)const__21);
            // The var keeps its underscore spelling from __init0; the single empty arglist in its
            // metadata records a function called with no arguments.
            const__17.bindRoot(new s3$use_cli_QMARK_());
            const__22.setMeta((IPersistentMap)const__25);
            const__22.bindRoot(new s3$put_throttled());
            const__26.setMeta((IPersistentMap)const__29);
            // put-throttled and put-unthrottled share one arglist shape (dest, local-path,
            // remote-path), and both are private.
            const__26.bindRoot(new s3$put_unthrottled());
            const__30.setMeta((IPersistentMap)const__33);
            const__30.bindRoot(new s3$parse_output());
            const__34.setMeta((IPersistentMap)const__37);
            const__34.bindRoot(new s3$add_to_entity_map());
            const__38.setMeta((IPersistentMap)const__41);
            const__38.bindRoot(new s3$target_directory());
            const__42.setMeta((IPersistentMap)const__45);
            const__42.bindRoot(new s3$should_use_cp());
            const__46.setMeta((IPersistentMap)const__49);
            // Its metadata lists two arglists, with and without allow-acceleration; arglists only
            // describe calls, so the arities actually accepted are those of the bound function
            // object.
            const__46.bindRoot(new s3$build_cli_proc_args());
            const__50.setMeta((IPersistentMap)const__53);
            const__50.bindRoot(new s3$build_cp_args());
            const__54.setMeta((IPersistentMap)const__57);
            const__54.bindRoot(new s3$build_cli_proc_env());
            const__58.setMeta((IPersistentMap)const__61);
            const__58.bindRoot(new s3$exec_cli_request());
            const__62.setMeta((IPersistentMap)const__65);
            const__62.bindRoot(new s3$bucket_region_request_cli());
            const__66.setMeta((IPersistentMap)const__69);
            // bucket-region-request is private while bucket-region-request-cli above is public;
            // the private one also takes an extra s3service argument first.
            const__66.bindRoot(new s3$bucket_region_request());
            const__70.setMeta((IPersistentMap)const__73);
            const__70.bindRoot(new s3$download_file_cli());
            const__74.setMeta((IPersistentMap)const__77);
            const__74.bindRoot(new s3$push_experimental());
            const__78.setMeta((IPersistentMap)const__81);
            const__78.bindRoot(new s3$valid_bucket_name_QMARK_());
            const__82.setMeta((IPersistentMap)const__85);
            const__82.bindRoot(new s3$valid_prefix_QMARK_());
            const__86.setMeta((IPersistentMap)const__89);
            const__86.bindRoot(new s3$auto_create_bucket_BANG_());
            const__90.setMeta((IPersistentMap)const__93);
            // auto-create-bucket! is bound before valid-bucket-exists!?; both are private, so code
            // in other namespaces cannot refer to them by plain symbol, only by looking up the
            // var.
            const__90.bindRoot(new s3$valid_bucket_exists_BANG__QMARK_());
            ((IFn)(new s3$fn__19896())).invoke();
            // The argument-less function invoked just above runs after valid-bucket-exists!? is
            // bound and before destination-s3-options, so it can only see vars of this namespace
            // that were bound by then.
            const__94.setMeta((IPersistentMap)const__97);
            // After this binding, two methods go onto the destination-constructor multimethod: a
            // dispatch value equal to the string "s3" or "genericS3" selects the matching
            // function, and addMethod replaces any method already held for that value.
            const__94.bindRoot(new s3$destination_s3_options());
            ((MultiFn)const__98.getRawRoot()).addMethod("s3", (IFn)(new s3$fn__19991()));
            ((MultiFn)const__98.getRawRoot()).addMethod("genericS3", (IFn)(new s3$fn__20000()));
        } catch (Throwable undeclared$) {
            // rethrow$ never returns; wrapping it in throw lets Java's flow analysis see the catch
            // block end. The Throwable leaves load unchanged, and if it is not an Error the static
            // block surfaces it wrapped in ExceptionInInitializerError.
            throw rethrow$(undeclared$);
        }

    }

    /**
     * Fills every static field before load uses them. RT.var finds or interns each var by
     * namespace and name, so afterwards each var exists but has no root yet; calling an unbound
     * var throws IllegalStateException.
     */
    public static void __init0() {
        // RT.var returns the existing in-ns var, since clojure.core is loaded by the runtime
        // before this class can run.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace gives an unqualified symbol, here the whole dotted
        // namespace name as one symbol.
        const__1 = (AFn)(Symbol.intern((String)null, "norberix.backups.destinations.s3"));
        const__2 = (AFn)(Symbol.intern((String)null, "clojure.core"));
        const__3 = (Var)RT.var("norberix.backups.destinations.s3", "get-individual-file-size");
        // Each metadata map is built with mapUniqueKeys, which takes its keys as distinct without
        // checking; :arglists is a list with one vector per arity, built by Tuple.create, so this
        // one holds a single three-symbol vector.
        const__12 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "s3-service"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "filename")))), Keyword.intern((String)null, "line"), Integer.valueOf(26), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__13 = (Var)RT.var("norberix.backups.destinations.s3", "prefix-maybe");
        const__16 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "prefix"), Symbol.intern((String)null, "filename")))), Keyword.intern((String)null, "line"), Integer.valueOf(34), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__17 = (Var)RT.var("norberix.backups.destinations.s3", "use_cli?");
        // Here :arglists holds one empty vector, and the map adds a :doc string that doc lookups
        // on the var will show.
        const__21 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), Keyword.intern((String)null, "doc"), "This function will return true if the use_s3_cli configuration option is set to true", Keyword.intern((String)null, "line"), Integer.valueOf(39), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__22 = (Var)RT.var("norberix.backups.destinations.s3", "put-throttled");
        const__25 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "local-path"), Symbol.intern((String)null, "remote-path")))), Keyword.intern((String)null, "line"), Integer.valueOf(44), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__26 = (Var)RT.var("norberix.backups.destinations.s3", "put-unthrottled");
        const__29 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "local-path"), Symbol.intern((String)null, "remote-path")))), Keyword.intern((String)null, "line"), Integer.valueOf(59), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__30 = (Var)RT.var("norberix.backups.destinations.s3", "parse-output");
        // parse-output gets no :private key, so it is public and can be referred to from other
        // namespaces; the same holds for each later map without :private.
        const__33 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "output"), Symbol.intern((String)null, "entity-map"), Symbol.intern((String)null, "per-success")))), Keyword.intern((String)null, "line"), Integer.valueOf(68), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__34 = (Var)RT.var("norberix.backups.destinations.s3", "add-to-entity-map");
        const__37 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "entity-map"), Symbol.intern((String)null, "entity")))), Keyword.intern((String)null, "line"), Integer.valueOf(73), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__38 = (Var)RT.var("norberix.backups.destinations.s3", "target-directory");
        const__41 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest")))), Keyword.intern((String)null, "line"), Integer.valueOf(79), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__42 = (Var)RT.var("norberix.backups.destinations.s3", "should-use-cp");
        const__45 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "entity-list")))), Keyword.intern((String)null, "line"), Integer.valueOf(84), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__46 = (Var)RT.var("norberix.backups.destinations.s3", "build-cli-proc-args");
        // Two vectors in the arglists list record two arities, two and three symbols long.
        const__49 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "cmd-args")), Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "cmd-args"), Symbol.intern((String)null, "allow-acceleration")))), Keyword.intern((String)null, "line"), Integer.valueOf(88), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__50 = (Var)RT.var("norberix.backups.destinations.s3", "build-cp-args");
        const__53 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "use-cp"), Symbol.intern((String)null, "origin-directory")))), Keyword.intern((String)null, "line"), Integer.valueOf(103), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__54 = (Var)RT.var("norberix.backups.destinations.s3", "build-cli-proc-env");
        const__57 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest")))), Keyword.intern((String)null, "line"), Integer.valueOf(115), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__58 = (Var)RT.var("norberix.backups.destinations.s3", "exec-cli-request");
        const__61 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "cmd-args"), Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "out-fn")))), Keyword.intern((String)null, "doc"), "Build the environment and execute the cli command", Keyword.intern((String)null, "line"), Integer.valueOf(125), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__62 = (Var)RT.var("norberix.backups.destinations.s3", "bucket-region-request-cli");
        const__65 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "dest")))), Keyword.intern((String)null, "doc"), "This function fetches the bucket region using the aws cli", Keyword.intern((String)null, "line"), Integer.valueOf(144), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__66 = (Var)RT.var("norberix.backups.destinations.s3", "bucket-region-request");
        const__69 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "s3service"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "dest")))), Keyword.intern((String)null, "doc"), "This is a helper function to get the bucket region", Keyword.intern((String)null, "line"), Integer.valueOf(161), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__70 = (Var)RT.var("norberix.backups.destinations.s3", "download-file-cli");
        const__73 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "local-file"), Symbol.intern((String)null, "remote-filename"), Symbol.intern((String)null, "compressed")))), Keyword.intern((String)null, "line"), Integer.valueOf(169), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__74 = (Var)RT.var("norberix.backups.destinations.s3", "push-experimental");
        const__77 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "per-success")))), Keyword.intern((String)null, "line"), Integer.valueOf(191), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__78 = (Var)RT.var("norberix.backups.destinations.s3", "valid-bucket-name?");
        const__81 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "bucket")))), Keyword.intern((String)null, "doc"), "http://docs.aws.amazon.com/AmazonS3/latest/dev/BucketRestrictions.html", Keyword.intern((String)null, "line"), Integer.valueOf(205), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__82 = (Var)RT.var("norberix.backups.destinations.s3", "valid-prefix?");
        const__85 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "prefix")))), Keyword.intern((String)null, "doc"), "https://docs.aws.amazon.com/AmazonS3/latest/dev/UsingMetadata.html#object-keys", Keyword.intern((String)null, "line"), Integer.valueOf(213), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__86 = (Var)RT.var("norberix.backups.destinations.s3", "auto-create-bucket!");
        // The :doc string spans several lines, and its embedded newlines and leading spaces are
        // stored as written.
        const__89 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "s3service"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "with-acceleration-mode")))), Keyword.intern((String)null, "doc"), "creates a bucket with acceleration mode as part of `valid-bucket-exists!?` returns true if no exceptions occur during creation\n\n  Notes from S3.py shim:\n\n  There have been cases where the exists call returns a 404 even though the bucket does exist. It looks like this might\n  be the default behavior in cases where the S3 request starts taking too longer internally. If we try to create a\n  bucket and it results in an error that the creds already owns the bucket, then consider it a success.", Keyword.intern((String)null, "line"), Integer.valueOf(220), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__90 = (Var)RT.var("norberix.backups.destinations.s3", "valid-bucket-exists!?");
        // Tuple.create takes at most six elements, so the six-symbol arglist uses it while the
        // seven-symbol one is built with RT.vector; both yield persistent vectors.
        const__93 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "private"), Boolean.TRUE, Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "region"), Symbol.intern((String)null, "access_key"), Symbol.intern((String)null, "secret_key"), Symbol.intern((String)null, "s3_opts")), RT.vector(new Object[]{Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "region"), Symbol.intern((String)null, "access_key"), Symbol.intern((String)null, "secret_key"), Symbol.intern((String)null, "s3_opts"), Symbol.intern((String)null, "auto-create-bucket")}))), Keyword.intern((String)null, "doc"), "This will check if the bucket exists as well as if the aws credentials are valid\n\n  When a bucket does not exist the default behavior is to attempt to create and configure it\n  unless explicitly called with `auto-create-bucket` false", Keyword.intern((String)null, "line"), Integer.valueOf(247), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        const__94 = (Var)RT.var("norberix.backups.destinations.s3", "destination-s3-options");
        // A single arglist of seven symbols, again built with RT.vector because it exceeds
        // Tuple.create's six-element limit.
        const__97 = (AFn)(RT.mapUniqueKeys(Keyword.intern((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[]{Symbol.intern((String)null, "endpoint"), Symbol.intern((String)null, "connection-timeout"), Symbol.intern((String)null, "max-retry-count"), Symbol.intern((String)null, "acceleration_mode"), Symbol.intern((String)null, "proxy-host"), Symbol.intern((String)null, "proxy-port"), Symbol.intern((String)null, "path-style-access")}))), Keyword.intern((String)null, "doc"), "Helper to create S3 Service options", Keyword.intern((String)null, "line"), Integer.valueOf(416), Keyword.intern((String)null, "column"), Integer.valueOf(1), Keyword.intern((String)null, "file"), "norberix/backups/destinations/s3.clj"));
        // RT.var interns this var if it is absent, so the lookup succeeds even when
        // norberix.backups.destinations is not loaded; the failure then comes later, from the
        // MultiFn cast in load.
        const__98 = (Var)RT.var("norberix.backups.destinations", "destination-constructor");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the given Throwable is thrown as is, checked or
        // not, and no RuntimeException is ever returned; the return type only lets callers write
        // throw rethrow$(...).
        throw (T) thrown;
    }
}
