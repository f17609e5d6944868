/*
 * Loads the Clojure namespace norberix.support into the runtime when the JVM initializes this
 * class, and defines each of its vars. The static block first runs __init0 and then __init1, which
 * intern every var and build the metadata maps into the static fields. It then pushes thread
 * bindings for the current namespace and the class loader, calls load(), and pops those bindings
 * in a finally block. load() switches to the namespace with in-ns and runs two setup function
 * objects. It then walks the vars in a fixed order, attaching metadata before binding each root,
 * and every root is a new function object except metric-registry's, which is the value returned by
 * norberix.monitor/get-registry.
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
import java.util.concurrent.Callable;

/**
 * Holds the vars and metadata maps of the norberix.support namespace. The static initializer
 * creates them and binds each var's root. Each var in this namespace gets a Var field and, except
 * in-ns and get-registry, a matching metadata field.
 */
public class support__init {
    /**
     * The clojure.core/in-ns var. load() reads it through getRawRoot, so a thread-local rebinding
     * of in-ns is not seen. in-ns changes *ns* with set!, which Clojure allows only while *ns* has
     * a thread binding; the push in the static block supplies that binding.
     */
    public static Var VAR_IN_NS;
    /**
     * Symbol naming this namespace, passed to in-ns and compared against SYM_CLOJURE_CORE in
     * load(). Both symbols are built with a null namespace part, so the whole dotted text is the
     * symbol's name.
     */
    public static AFn SYM_SUPPORT;
    /**
     * Used only for the equality test in load(). Symbol.equals compares the namespace part and the
     * name, and the names here differ, so the test never matches and the transaction step runs on
     * every load.
     */
    public static AFn SYM_CLOJURE_CORE;
    /**
     * Interned in __init0 with no root and left that way until load() reaches its bindRoot;
     * anything that reads the root before then gets Clojure's Unbound placeholder rather than a
     * registry.
     */
    public static Var VAR_METRIC_REGISTRY;
    /**
     * Metadata for metric-registry holds only the source-position keys and no :arglists, which
     * matches a var that holds a value rather than a function.
     */
    public static AFn META_METRIC_REGISTRY;
    /**
     * Var in norberix.monitor; this class only invokes its root and never sets its metadata or
     * root, so it has no META field.
     */
    public static Var VAR_GET_REGISTRY;
    /**
     * From here on the fields come in pairs: each Var is filled in __init0 or __init1 by RT.var
     * under "norberix.support", and load() passes the matching META map to setMeta right before
     * that var's bindRoot.
     */
    public static Var VAR_GET_DATESTAMP;
    /**
     * Each META map has :line, :column and :file keys giving where the var is defined in
     * norberix/support.clj, plus :arglists and, for some vars, :doc or :private.
     */
    public static AFn META_GET_DATESTAMP;
    public static Var VAR_MK_TMP_DIR;
    public static AFn META_MK_TMP_DIR;
    /**
     * Its metadata carries :private true, so other namespaces cannot refer to this var by its
     * unqualified name through refer or use, though it stays reachable through the Var object
     * itself.
     */
    public static Var VAR_OBFUSCATE_JMX_PWD;
    public static AFn META_OBFUSCATE_JMX_PWD;
    public static Var VAR_SAFE_SH;
    public static AFn META_SAFE_SH;
    /**
     * get-heap-stats, get-process-limits, get-blockdev-report, ntpstat and ntptime all record a
     * single empty parameter vector, meaning zero arguments.
     */
    public static Var VAR_GET_HEAP_STATS;
    public static AFn META_GET_HEAP_STATS;
    public static Var VAR_GET_PROCESS_LIMITS;
    public static AFn META_GET_PROCESS_LIMITS;
    /**
     * create-dsetool-args and create-nodetool-args declare the same five-parameter arglist, from
     * jmx_host through jmx_pass.
     */
    public static Var VAR_CREATE_DSETOOL_ARGS;
    public static AFn META_CREATE_DSETOOL_ARGS;
    /**
     * dsetool, dse-client-tool and nodetool all declare the same two-parameter arglist,
     * dynamic-environment-component then cmd.
     */
    public static Var VAR_DSETOOL;
    public static AFn META_DSETOOL;
    public static Var VAR_DSE_CLIENT_TOOL;
    public static AFn META_DSE_CLIENT_TOOL;
    public static Var VAR_CREATE_NODETOOL_ARGS;
    public static AFn META_CREATE_NODETOOL_ARGS;
    public static Var VAR_NODETOOL;
    public static AFn META_NODETOOL;
    public static Var VAR_GET_BLOCKDEV_REPORT;
    public static AFn META_GET_BLOCKDEV_REPORT;
    /**
     * get-driver-metadata, get-driver-schema and get-solr-core-info each declare a single session
     * parameter.
     */
    public static Var VAR_GET_DRIVER_METADATA;
    public static AFn META_GET_DRIVER_METADATA;
    public static Var VAR_GET_SSTABLE_FORMAT_VERSION;
    public static AFn META_GET_SSTABLE_FORMAT_VERSION;
    public static Var VAR_GET_DRIVER_SCHEMA;
    public static AFn META_GET_DRIVER_SCHEMA;
    public static Var VAR_NTPSTAT;
    public static AFn META_NTPSTAT;
    public static Var VAR_NTPTIME;
    public static AFn META_NTPTIME;
    /**
     * data-collectors and make-support-tarball declare the same four parameters in the same order.
     */
    public static Var VAR_DATA_COLLECTORS;
    public static AFn META_DATA_COLLECTORS;
    /**
     * The Clojure name ends in a question mark; the bound function class spells that as _QMARK_,
     * while this field uses a _P suffix.
     */
    public static Var VAR_CASSANDRA_SYSTEM_LOG_EXISTS_P;
    public static AFn META_CASSANDRA_SYSTEM_LOG_EXISTS_P;
    public static Var VAR_GET_CASSANDRA_GC_LOGS;
    public static AFn META_GET_CASSANDRA_GC_LOGS;
    public static Var VAR_GET_AGENT_LOG_IF_EXISTS;
    public static AFn META_GET_AGENT_LOG_IF_EXISTS;
    public static Var VAR_GET_AGENT_ROLLOVER_LOGS;
    public static AFn META_GET_AGENT_ROLLOVER_LOGS;
    public static Var VAR_GET_SOLR_CORE_INFO;
    public static AFn META_GET_SOLR_CORE_INFO;
    public static Var VAR_GET_SOLR_TOMCAT_LOGS;
    public static AFn META_GET_SOLR_TOMCAT_LOGS;
    public static Var VAR_GET_INSIGHTS_DIR;
    public static AFn META_GET_INSIGHTS_DIR;
    public static Var VAR_INSIGHTS_FILES;
    public static AFn META_INSIGHTS_FILES;
    /**
     * included-files takes three parameters; its docstring describes a map from tarball paths to
     * sequences of no-arg functions.
     */
    public static Var VAR_INCLUDED_FILES;
    public static AFn META_INCLUDED_FILES;
    public static Var VAR_VECTORIZE_FN_MAP;
    public static AFn META_VECTORIZE_FN_MAP;
    /**
     * The var's Clojure name is path-vector->file; the arrow becomes __GT_ in both this field name
     * and the function class name.
     */
    public static Var VAR_PATH_VECTOR__GT_FILE;
    public static AFn META_PATH_VECTOR__GT_FILE;
    public static Var VAR_ADD_TO_TARBALL;
    public static AFn META_ADD_TO_TARBALL;
    public static Var VAR_SIZE_OF_DIAGNOSTIC_FILES;
    public static AFn META_SIZE_OF_DIAGNOSTIC_FILES;
    public static Var VAR_CHECK_IF_SPACE_AVAILABLE;
    public static AFn META_CHECK_IF_SPACE_AVAILABLE;
    public static Var VAR_DIAGNOSTIC_FILE_SIZE;
    public static AFn META_DIAGNOSTIC_FILE_SIZE;
    public static Var VAR_INSIGHTS_FILE_SIZE;
    public static AFn META_INSIGHTS_FILE_SIZE;
    /**
     * add-included-files takes an append-fn in addition to the environment, database and wrapper
     * arguments.
     */
    public static Var VAR_ADD_INCLUDED_FILES;
    public static AFn META_ADD_INCLUDED_FILES;
    public static Var VAR_ENSURE_STR;
    public static AFn META_ENSURE_STR;
    public static Var VAR_MAKE_INSIGHTS_TARBALL;
    public static AFn META_MAKE_INSIGHTS_TARBALL;
    /**
     * Last var bound by load(), so it gets a root only after every other var in this namespace has
     * one.
     */
    public static Var VAR_MAKE_SUPPORT_TARBALL;
    public static AFn META_MAKE_SUPPORT_TARBALL;

    static {
        // Must run before load(), because load() reads every static field. With the order
        // reversed, VAR_IN_NS would still be null and the first invoke would throw a
        // NullPointerException.
        __init0();
        // Fills the metadata for get-agent-rollover-logs, whose var was interned at the end of
        // __init0, and all later pairs; both init methods must finish before load().
        __init1();
        // RT.classForName on this same class, called from its own static initializer on the same
        // thread, returns the class without starting initialization again, as the JVM rules for
        // recursive initialization require. pushNSandLoader then binds *ns* to its current value
        // and makes this class's loader the one used while load() runs.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.support__init").getClassLoader());
        // The try pairs the push above with the pop below.
        try {
            load();
        } finally {
            // Pops the frame pushed above even when load() throws, so the thread's *ns* returns to
            // its earlier value instead of staying on norberix.support.
            Var.popThreadBindings();
        }
    }

    /**
     * Public and static, so it can also be called apart from class initialization, and each
     * bindRoot then replaces the roots with new function objects. Called that way, in-ns still
     * needs a thread binding of *ns* from the caller, or its set! throws IllegalStateException.
     */
    public static void load() {
        try {
            ((IFn) VAR_IN_NS.getRawRoot()).invoke(SYM_SUPPORT);
            ((IFn) new support$loading__6789__auto____23694()).invoke();
            if (!((Symbol) SYM_SUPPORT).equals(SYM_CLOJURE_CORE)) {
                // The callable runs inside a Clojure STM transaction through runInTransaction,
                // which may retry it if a conflicting ref change occurs. Its return value is
                // discarded, and anything it throws reaches the catch below.
                LockingTransaction.runInTransaction((Callable) new support$fn__23696());
            }
            // metric-registry gets its metadata first and then its root. The call that produces
            // the root runs inside this method, so if it fails, every function var bound after it
            // stays unbound.
            Var var = VAR_METRIC_REGISTRY;
            var.setMeta((IPersistentMap) META_METRIC_REGISTRY);
            // Calls norberix.monitor/get-registry once, at load time, with the key "support". That
            // var must already have a root here. If it is still unbound, its root throws
            // IllegalStateException when invoked and the whole class initialization fails. Later
            // changes to get-registry do not affect the value already stored.
            var.bindRoot(((IFn) VAR_GET_REGISTRY.getRawRoot()).invoke("support"));
            // The same two-step pattern repeats for each var. Var.setMeta replaces the whole
            // metadata map and then adds the var's :name and :ns back, which is why none of the
            // META maps carry those keys; bindRoot then installs a new function instance as the
            // root.
            VAR_GET_DATESTAMP.setMeta((IPersistentMap) META_GET_DATESTAMP);
            // bindRoot changes only the root value; a thread holding a dynamic binding of the var
            // keeps seeing its bound value.
            VAR_GET_DATESTAMP.bindRoot(new support$get_datestamp());
            VAR_MK_TMP_DIR.setMeta((IPersistentMap) META_MK_TMP_DIR);
            VAR_MK_TMP_DIR.bindRoot(new support$mk_tmp_dir());
            VAR_OBFUSCATE_JMX_PWD.setMeta((IPersistentMap) META_OBFUSCATE_JMX_PWD);
            // The private var is bound like any other; :private only affects how the var is
            // resolved from other namespaces, not its root.
            VAR_OBFUSCATE_JMX_PWD.bindRoot(new support$obfuscate_jmx_pwd());
            VAR_SAFE_SH.setMeta((IPersistentMap) META_SAFE_SH);
            VAR_SAFE_SH.bindRoot(new support$safe_sh());
            VAR_GET_HEAP_STATS.setMeta((IPersistentMap) META_GET_HEAP_STATS);
            VAR_GET_HEAP_STATS.bindRoot(new support$get_heap_stats());
            VAR_GET_PROCESS_LIMITS.setMeta((IPersistentMap) META_GET_PROCESS_LIMITS);
            VAR_GET_PROCESS_LIMITS.bindRoot(new support$get_process_limits());
            VAR_CREATE_DSETOOL_ARGS.setMeta((IPersistentMap) META_CREATE_DSETOOL_ARGS);
            VAR_CREATE_DSETOOL_ARGS.bindRoot(new support$create_dsetool_args());
            VAR_DSETOOL.setMeta((IPersistentMap) META_DSETOOL);
            // Each root is a new instance, so after a second call of load(), any code that kept
            // the old function object still holds that old instance.
            VAR_DSETOOL.bindRoot(new support$dsetool());
            VAR_DSE_CLIENT_TOOL.setMeta((IPersistentMap) META_DSE_CLIENT_TOOL);
            VAR_DSE_CLIENT_TOOL.bindRoot(new support$dse_client_tool());
            VAR_CREATE_NODETOOL_ARGS.setMeta((IPersistentMap) META_CREATE_NODETOOL_ARGS);
            VAR_CREATE_NODETOOL_ARGS.bindRoot(new support$create_nodetool_args());
            VAR_NODETOOL.setMeta((IPersistentMap) META_NODETOOL);
            VAR_NODETOOL.bindRoot(new support$nodetool());
            VAR_GET_BLOCKDEV_REPORT.setMeta((IPersistentMap) META_GET_BLOCKDEV_REPORT);
            VAR_GET_BLOCKDEV_REPORT.bindRoot(new support$get_blockdev_report());
            VAR_GET_DRIVER_METADATA.setMeta((IPersistentMap) META_GET_DRIVER_METADATA);
            VAR_GET_DRIVER_METADATA.bindRoot(new support$get_driver_metadata());
            VAR_GET_SSTABLE_FORMAT_VERSION.setMeta((IPersistentMap) META_GET_SSTABLE_FORMAT_VERSION);
            VAR_GET_SSTABLE_FORMAT_VERSION.bindRoot(new support$get_sstable_format_version());
            VAR_GET_DRIVER_SCHEMA.setMeta((IPersistentMap) META_GET_DRIVER_SCHEMA);
            VAR_GET_DRIVER_SCHEMA.bindRoot(new support$get_driver_schema());
            VAR_NTPSTAT.setMeta((IPersistentMap) META_NTPSTAT);
            VAR_NTPSTAT.bindRoot(new support$ntpstat());
            VAR_NTPTIME.setMeta((IPersistentMap) META_NTPTIME);
            VAR_NTPTIME.bindRoot(new support$ntptime());
            VAR_DATA_COLLECTORS.setMeta((IPersistentMap) META_DATA_COLLECTORS);
            VAR_DATA_COLLECTORS.bindRoot(new support$data_collectors());
            VAR_CASSANDRA_SYSTEM_LOG_EXISTS_P.setMeta((IPersistentMap) META_CASSANDRA_SYSTEM_LOG_EXISTS_P);
            // The function class name spells the question mark of cassandra-system-log-exists? as
            // _QMARK_.
            VAR_CASSANDRA_SYSTEM_LOG_EXISTS_P.bindRoot(new support$cassandra_system_log_exists_QMARK_());
            VAR_GET_CASSANDRA_GC_LOGS.setMeta((IPersistentMap) META_GET_CASSANDRA_GC_LOGS);
            VAR_GET_CASSANDRA_GC_LOGS.bindRoot(new support$get_cassandra_gc_logs());
            VAR_GET_AGENT_LOG_IF_EXISTS.setMeta((IPersistentMap) META_GET_AGENT_LOG_IF_EXISTS);
            VAR_GET_AGENT_LOG_IF_EXISTS.bindRoot(new support$get_agent_log_if_exists());
            VAR_GET_AGENT_ROLLOVER_LOGS.setMeta((IPersistentMap) META_GET_AGENT_ROLLOVER_LOGS);
            VAR_GET_AGENT_ROLLOVER_LOGS.bindRoot(new support$get_agent_rollover_logs());
            VAR_GET_SOLR_CORE_INFO.setMeta((IPersistentMap) META_GET_SOLR_CORE_INFO);
            VAR_GET_SOLR_CORE_INFO.bindRoot(new support$get_solr_core_info());
            VAR_GET_SOLR_TOMCAT_LOGS.setMeta((IPersistentMap) META_GET_SOLR_TOMCAT_LOGS);
            VAR_GET_SOLR_TOMCAT_LOGS.bindRoot(new support$get_solr_tomcat_logs());
            VAR_GET_INSIGHTS_DIR.setMeta((IPersistentMap) META_GET_INSIGHTS_DIR);
            VAR_GET_INSIGHTS_DIR.bindRoot(new support$get_insights_dir());
            VAR_INSIGHTS_FILES.setMeta((IPersistentMap) META_INSIGHTS_FILES);
            VAR_INSIGHTS_FILES.bindRoot(new support$insights_files());
            VAR_INCLUDED_FILES.setMeta((IPersistentMap) META_INCLUDED_FILES);
            VAR_INCLUDED_FILES.bindRoot(new support$included_files());
            VAR_VECTORIZE_FN_MAP.setMeta((IPersistentMap) META_VECTORIZE_FN_MAP);
            VAR_VECTORIZE_FN_MAP.bindRoot(new support$vectorize_fn_map());
            VAR_PATH_VECTOR__GT_FILE.setMeta((IPersistentMap) META_PATH_VECTOR__GT_FILE);
            // The class name path_vector__GT_file spells the -> of path-vector->file as __GT_.
            VAR_PATH_VECTOR__GT_FILE.bindRoot(new support$path_vector__GT_file());
            VAR_ADD_TO_TARBALL.setMeta((IPersistentMap) META_ADD_TO_TARBALL);
            VAR_ADD_TO_TARBALL.bindRoot(new support$add_to_tarball());
            VAR_SIZE_OF_DIAGNOSTIC_FILES.setMeta((IPersistentMap) META_SIZE_OF_DIAGNOSTIC_FILES);
            VAR_SIZE_OF_DIAGNOSTIC_FILES.bindRoot(new support$size_of_diagnostic_files());
            VAR_CHECK_IF_SPACE_AVAILABLE.setMeta((IPersistentMap) META_CHECK_IF_SPACE_AVAILABLE);
            VAR_CHECK_IF_SPACE_AVAILABLE.bindRoot(new support$check_if_space_available());
            VAR_DIAGNOSTIC_FILE_SIZE.setMeta((IPersistentMap) META_DIAGNOSTIC_FILE_SIZE);
            VAR_DIAGNOSTIC_FILE_SIZE.bindRoot(new support$diagnostic_file_size());
            VAR_INSIGHTS_FILE_SIZE.setMeta((IPersistentMap) META_INSIGHTS_FILE_SIZE);
            VAR_INSIGHTS_FILE_SIZE.bindRoot(new support$insights_file_size());
            VAR_ADD_INCLUDED_FILES.setMeta((IPersistentMap) META_ADD_INCLUDED_FILES);
            VAR_ADD_INCLUDED_FILES.bindRoot(new support$add_included_files());
            VAR_ENSURE_STR.setMeta((IPersistentMap) META_ENSURE_STR);
            VAR_ENSURE_STR.bindRoot(new support$ensure_str());
            VAR_MAKE_INSIGHTS_TARBALL.setMeta((IPersistentMap) META_MAKE_INSIGHTS_TARBALL);
            // make-insights-tarball is bound just before make-support-tarball, which is the final
            // step of load().
            VAR_MAKE_INSIGHTS_TARBALL.bindRoot(new support$make_insights_tarball());
            VAR_MAKE_SUPPORT_TARBALL.setMeta((IPersistentMap) META_MAKE_SUPPORT_TARBALL);
            VAR_MAKE_SUPPORT_TARBALL.bindRoot(new support$make_support_tarball());
        } catch (Throwable undeclared$) {
            // When load() runs from the static block, a non-Error throwable leaving the
            // initializer is wrapped by the JVM in ExceptionInInitializerError, an Error passes
            // through as is, and later uses of the class fail with NoClassDefFoundError. Called
            // directly, load() hands the original throwable to its caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Interns the vars and builds the metadata maps in the same order load() binds them. It only
     * sets fields and binds no roots. Because RT.var creates missing namespaces and vars, nothing
     * here needs norberix.support to exist beforehand.
     */
    public static void __init0() {
        // Looks up in-ns in clojure.core, which RT's own static initialization has already loaded
        // by the time RT can be used.
        VAR_IN_NS = (Var) RT.var("clojure.core", "in-ns");
        SYM_SUPPORT = (AFn) Symbol.intern(null, "norberix.support");
        SYM_CLOJURE_CORE = (AFn) Symbol.intern(null, "clojure.core");
        // metric-registry takes its value in load() from norberix.monitor/get-registry. Unlike the
        // other vars here, its root is data, not a function.
        VAR_METRIC_REGISTRY = (Var) RT.var("norberix.support", "metric-registry");
        // RT.map takes alternating keys and values, so the argument count must stay even. Here the
        // three pairs become a map with :line, :column and :file, and the keywords come from
        // RT.keyword, which interns them.
        META_METRIC_REGISTRY = (AFn) RT.map(
                RT.keyword(null, "line"), 35,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        // RT.var finds or creates both the namespace and the var. If norberix.monitor has not been
        // loaded yet, this creates an unbound var rather than failing. The failure is deferred to
        // the invoke in load().
        VAR_GET_REGISTRY = (Var) RT.var("norberix.monitor", "get-registry");
        VAR_GET_DATESTAMP = (Var) RT.var("norberix.support", "get-datestamp");
        // :arglists is a list of parameter vectors, one per arity. Tuple.create() with no
        // arguments gives the empty vector, so this records ([]) for a zero-argument function.
        META_GET_DATESTAMP = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "line"), 37,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_MK_TMP_DIR = (Var) RT.var("norberix.support", "mk-tmp-dir");
        // One vector with one symbol records ([local-ip]), a single one-argument arity.
        META_MK_TMP_DIR = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "local-ip")) })),
                RT.keyword(null, "line"), 40,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_OBFUSCATE_JMX_PWD =
                (Var) RT.var("norberix.support", "obfuscate-jmx-pwd");
        // :private true comes first here, but key order in RT.map does not matter for lookup.
        META_OBFUSCATE_JMX_PWD = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "cmdstring")) })),
                RT.keyword(null, "line"), 46,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_SAFE_SH = (Var) RT.var("norberix.support", "safe-sh");
        META_SAFE_SH = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "cmd")) })),
                RT.keyword(null, "line"), 50,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_HEAP_STATS = (Var) RT.var("norberix.support", "get-heap-stats");
        META_GET_HEAP_STATS = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "line"), 65,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_PROCESS_LIMITS =
                (Var) RT.var("norberix.support", "get-process-limits");
        META_GET_PROCESS_LIMITS = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "line"), 68,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_CREATE_DSETOOL_ARGS =
                (Var) RT.var("norberix.support", "create-dsetool-args");
        // A five-element Tuple gives the vector [jmx_host jmx_port jmx_usessl jmx_user jmx_pass]
        // as the only arity.
        META_CREATE_DSETOOL_ARGS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "jmx_host"), Symbol.intern(null, "jmx_port"),
                                Symbol.intern(null, "jmx_usessl"),
                                Symbol.intern(null, "jmx_user"), Symbol.intern(null, "jmx_pass")) })),
                RT.keyword(null, "line"), 73,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_DSETOOL = (Var) RT.var("norberix.support", "dsetool");
        META_DSETOOL = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "cmd")) })),
                RT.keyword(null, "line"), 84,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_DSE_CLIENT_TOOL =
                (Var) RT.var("norberix.support", "dse-client-tool");
        META_DSE_CLIENT_TOOL = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "cmd")) })),
                RT.keyword(null, "line"), 96,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_CREATE_NODETOOL_ARGS =
                (Var) RT.var("norberix.support", "create-nodetool-args");
        META_CREATE_NODETOOL_ARGS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "jmx_host"), Symbol.intern(null, "jmx_port"),
                                Symbol.intern(null, "jmx_usessl"),
                                Symbol.intern(null, "jmx_user"), Symbol.intern(null, "jmx_pass")) })),
                RT.keyword(null, "line"), 103,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_NODETOOL = (Var) RT.var("norberix.support", "nodetool");
        META_NODETOOL = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "cmd")) })),
                RT.keyword(null, "line"), 114,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_BLOCKDEV_REPORT =
                (Var) RT.var("norberix.support", "get-blockdev-report");
        META_GET_BLOCKDEV_REPORT = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "line"), 126,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_DRIVER_METADATA =
                (Var) RT.var("norberix.support", "get-driver-metadata");
        // Besides the arglist, this map has a :doc entry, the string that clojure.repl/doc shows
        // for the var.
        META_GET_DRIVER_METADATA = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "session")) })),
                RT.keyword(null, "doc"),
                "Return a formatted string containing information similar to the output of 'cqlsh describe_cluster'",
                RT.keyword(null, "line"), 132,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_SSTABLE_FORMAT_VERSION =
                (Var) RT.var("norberix.support", "get-sstable-format-version");
        // A single-vector arglist whose only parameter is dynamic-environment-component, plus a
        // :doc string.
        META_GET_SSTABLE_FORMAT_VERSION = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component")) })),
                RT.keyword(null, "doc"), "Return format and version of the SSTables of the running cluster",
                RT.keyword(null, "line"), 147,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_DRIVER_SCHEMA =
                (Var) RT.var("norberix.support", "get-driver-schema");
        META_GET_DRIVER_SCHEMA = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "session")) })),
                RT.keyword(null, "doc"), "Return string containing schema information for ALL keyspaces",
                RT.keyword(null, "line"), 156,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_NTPSTAT = (Var) RT.var("norberix.support", "ntpstat");
        META_NTPSTAT = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "line"), 168,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_NTPTIME = (Var) RT.var("norberix.support", "ntptime");
        META_NTPTIME = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "line"), 172,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_DATA_COLLECTORS =
                (Var) RT.var("norberix.support", "data-collectors");
        // data-collectors records one arity with four parameters, ending with wrapper-fn.
        META_DATA_COLLECTORS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "monitored-database"), Symbol.intern(null, "storage-database"),
                                Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "line"), 176,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_CASSANDRA_SYSTEM_LOG_EXISTS_P =
                (Var) RT.var("norberix.support", "cassandra-system-log-exists?");
        META_CASSANDRA_SYSTEM_LOG_EXISTS_P = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component")) })),
                RT.keyword(null, "line"), 243,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_CASSANDRA_GC_LOGS =
                (Var) RT.var("norberix.support", "get-cassandra-gc-logs");
        META_GET_CASSANDRA_GC_LOGS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component")) })),
                RT.keyword(null, "line"), 249,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_AGENT_LOG_IF_EXISTS =
                (Var) RT.var("norberix.support", "get-agent-log-if-exists");
        META_GET_AGENT_LOG_IF_EXISTS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component")) })),
                RT.keyword(null, "line"), 256,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_AGENT_ROLLOVER_LOGS =
                (Var) RT.var("norberix.support", "get-agent-rollover-logs");
    }

    public static void __init1() {
        // Starts with the metadata for the var interned as the last step of __init0, so __init0
        // must run first for that pair to be complete before load().
        META_GET_AGENT_ROLLOVER_LOGS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component")) })),
                RT.keyword(null, "line"), 262,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_SOLR_CORE_INFO =
                (Var) RT.var("norberix.support", "get-solr-core-info");
        // Doc strings are stored verbatim, including their embedded newlines and leading spaces.
        META_GET_SOLR_CORE_INFO = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "session")) })),
                RT.keyword(null, "doc"),
                "Retrieve Solr information from Solr API.  Create a directory for every core and try\n   to obtain Solr schema and config for that core, storing the results in the core's\n   directory.",
                RT.keyword(null, "line"), 269,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_SOLR_TOMCAT_LOGS =
                (Var) RT.var("norberix.support", "get-solr-tomcat-logs");
        // Records ([]) and a doc string; the arglist says the function takes no parameters.
        META_GET_SOLR_TOMCAT_LOGS = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword(null, "doc"),
                "Generates a lazy sequence of 0 arity functions that will evaluate to the name of a Solr\n  Tomcat log file that should be included in the tarball.",
                RT.keyword(null, "line"), 292,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_GET_INSIGHTS_DIR =
                (Var) RT.var("norberix.support", "get-insights-dir");
        // get-insights-dir and insights-files share the parameter pair
        // dynamic-environment-component and wrapper-fn.
        META_GET_INSIGHTS_DIR = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "line"), 302,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_INSIGHTS_FILES =
                (Var) RT.var("norberix.support", "insights-files");
        META_INSIGHTS_FILES = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "line"), 313,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_INCLUDED_FILES =
                (Var) RT.var("norberix.support", "included-files");
        META_INCLUDED_FILES = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "monitored-database"), Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "doc"),
                "Generate a map of paths within the diagnostic tarball to a sequence of no-arg functions.  These functions\n  should return a File object representing a file or directory to add to the diagnostic tarball.",
                RT.keyword(null, "line"), 317,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_VECTORIZE_FN_MAP =
                (Var) RT.var("norberix.support", "vectorize-fn-map");
        // vectorize-fn-map has one parameter, mmap. The map and vector in its doc are plain text
        // inside the string and are not evaluated.
        META_VECTORIZE_FN_MAP = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "mmap")) })),
                RT.keyword(null, "doc"),
                "Flattens our nested map of\n\n       {:a {:b 'foo'\n            :c 'bar'}}\n   to\n       [[:a :b 'foo']\n        [:a :c 'bar']]",
                RT.keyword(null, "line"), 348,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_PATH_VECTOR__GT_FILE =
                (Var) RT.var("norberix.support", "path-vector->file");
        META_PATH_VECTOR__GT_FILE = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "base-dir"), Symbol.intern(null, "path-vector")) })),
                RT.keyword(null, "line"), 364,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_ADD_TO_TARBALL =
                (Var) RT.var("norberix.support", "add-to-tarball");
        // add-to-tarball records three parameters in the order tarball-name, file-obj, dest-path.
        META_ADD_TO_TARBALL = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "tarball-name"), Symbol.intern(null, "file-obj"),
                                Symbol.intern(null, "dest-path")) })),
                RT.keyword(null, "doc"),
                "Add a file-obj or directory (recursively) to a tarball at the given path.",
                RT.keyword(null, "line"), 369,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        // size-of-diagnostic-files records a single file-map parameter and a doc string.
        VAR_SIZE_OF_DIAGNOSTIC_FILES =
                (Var) RT.var("norberix.support", "size-of-diagnostic-files");
        META_SIZE_OF_DIAGNOSTIC_FILES = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "file-map")) })),
                RT.keyword(null, "doc"), "Gives a size in bytes for all the files in included-files",
                RT.keyword(null, "line"), 399,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_CHECK_IF_SPACE_AVAILABLE =
                (Var) RT.var("norberix.support", "check-if-space-available");
        // check-if-space-available records space-available before space-needed; in this class only
        // this metadata shows that order.
        META_CHECK_IF_SPACE_AVAILABLE = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "space-available"),
                                Symbol.intern(null, "space-needed")) })),
                RT.keyword(null, "line"), 414,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_DIAGNOSTIC_FILE_SIZE =
                (Var) RT.var("norberix.support", "diagnostic-file-size");
        // diagnostic-file-size takes three parameters, the same as add-included-files minus
        // append-fn.
        META_DIAGNOSTIC_FILE_SIZE = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "monitored-database"), Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "doc"),
                "Gets the size of needed for doing diagnostic files, or errors if there's not enough space.",
                RT.keyword(null, "line"), 423,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_INSIGHTS_FILE_SIZE =
                (Var) RT.var("norberix.support", "insights-file-size");
        META_INSIGHTS_FILE_SIZE = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "doc"),
                "Gets the size of needed for doing diagnostic files, or errors if there's not enough space.",
                RT.keyword(null, "line"), 434,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_ADD_INCLUDED_FILES =
                (Var) RT.var("norberix.support", "add-included-files");
        // The metadata of add-included-files lists four parameters, with append-fn third.
        META_ADD_INCLUDED_FILES = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                                Symbol.intern(null, "monitored-database"), Symbol.intern(null, "append-fn"),
                                Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "doc"),
                "Broke out the logic that iterates through a mapping of tarball paths and\n  a sequence of either log file paths or functions that produce log file paths\n  and execute a function to appent them to the support tarball.\n\n  append-fn is a function that will be called with the File object to add to the tarball\n  and the path at which that File should be added.",
                RT.keyword(null, "line"), 447,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        // ensure-str records a single parameter, fn-output.
        VAR_ENSURE_STR = (Var) RT.var("norberix.support", "ensure-str");
        META_ENSURE_STR = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "fn-output")) })),
                RT.keyword(null, "line"), 487,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        // Its :doc says the return is a File or nil; this metadata map is the only place in this
        // class that states it.
        VAR_MAKE_INSIGHTS_TARBALL =
                (Var) RT.var("norberix.support", "make-insights-tarball");
        META_MAKE_INSIGHTS_TARBALL = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                        Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "doc"),
                "Returns a File object pointing to a gzipped tarball containing the locally\n   stored insights gzipped data files. If this fails, nil will be returned.",
                RT.keyword(null, "line"), 492,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
        VAR_MAKE_SUPPORT_TARBALL =
                (Var) RT.var("norberix.support", "make-support-tarball");
        // The last metadata map built, for make-support-tarball, with the same four parameters as
        // data-collectors.
        META_MAKE_SUPPORT_TARBALL = (AFn) RT.map(
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "dynamic-environment-component"),
                        Symbol.intern(null, "monitored-database"), Symbol.intern(null, "storage-database"),
                        Symbol.intern(null, "wrapper-fn")) })),
                RT.keyword(null, "doc"),
                "The only public function in this module.  Returns a File object\n   pointing to a gzipped tarball containing various files and directories.\n   If this fails, nil will be returned.",
                RT.keyword(null, "line"), 532,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/support.clj");
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The type parameter T is erased, so the cast carries no runtime check and the original
        // throwable is thrown as it is, checked or not. The declared RuntimeException return is
        // never produced; it lets callers write throw rethrow$(e) so Java's flow checks see that
        // path end.
        throw (T) thrown;
    }
}
