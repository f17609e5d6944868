/*
 * The static initializer fills the const fields through __init0 and then __init1, pushes thread
 * bindings for the namespace and class loader, runs load, and pops those bindings even if load
 * throws. load switches to norberix.nodedetails, runs namespace setup and a transactional step,
 * then walks the definitions in source order, giving each Var its metadata map before binding its
 * root value. The const fields are the only state shared between the init methods and load, so
 * they must be filled first. Besides the setup steps, two places run code during loading:
 * node-cache calls norberix.cache/make-cache, and an anonymous function runs right after
 * start-pool is bound.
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
 * Loads the norberix.nodedetails namespace when this class is initialized. Each public function is
 * bound to a Var, and two values are bound to Vars as well. Any exception during loading surfaces
 * as ExceptionInInitializerError, and the class stays unusable afterwards.
 */
public class nodedetails__init {


static {
    // Both init methods must finish before load, because load reads the const fields and would hit
    // a null Var or metadata map otherwise; __init1 relies on nothing from __init0 but runs second
    // by convention of this class.
    __init0();
    __init1();
    // Pushes thread-local bindings for the current namespace and the class loader taken from this
    // class, so the in-ns call inside load changes only this thread's binding rather than the
    // global root.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.nodedetails__init").getClassLoader());
    try {
        load();
    } finally {
        // Runs in finally so the bindings pushed above are restored even when load throws, leaving
        // the calling thread in the namespace it started in.
        Var.popThreadBindings();
    }
}
/**
 * Public and static so it can be called again to redefine every Var; each call rebinds roots, so a
 * second call replaces node-cache with a fresh cache instance.
 */
public static void load() {
try{
    //(clojure.core/in-ns (quote norberix.nodedetails))
	((IFn)(const__0.getRawRoot())).invoke(const__1);
     // namespace setup
     ((IFn)(new nodedetails$loading__6789__auto____18318())).invoke();
    // skipped when the namespace is clojure.core itself
	if(!((Symbol)const__1).equals(const__2))
		{
          // Runs the nodedetails$fn__18847 function inside a LockingTransaction, so any ref
          // changes it makes commit together or are retried as a unit.
          LockingTransaction.runInTransaction(new nodedetails$fn__18847());    }

 //(clojure.core/def cache-ignore-props)
     Var cacheIgnoreProps = const__3;
     // Metadata is set before the root is bound, so any reader that sees the value also sees the
     // source-location map from const__9.
     cacheIgnoreProps.setMeta((IPersistentMap) const__9);
	// The root value is the one-element vector holding the keyword :agent_rpc_broadcast_address
	// built in __init0.
	cacheIgnoreProps.bindRoot(const__11);

 //(clojure.core/def node-cache make-cache)
     Var nodeCache = const__12;
	// Only source-location metadata is attached here; node-cache carries no arglists because its
	// value comes from a call, not a function definition.
	nodeCache.setMeta((IPersistentMap) const__14);
     // Calls norberix.cache/make-cache once, with no arguments, while the namespace loads. Every
     // user of node-cache shares this one instance, and reloading the namespace replaces it with a
     // fresh one. If norberix.cache is not loaded yet, that Var has no root and the call throws.
     nodeCache.bindRoot(((IFn)(const__15.getRawRoot())).invoke());

 //(clojure.core/defn send-values-with-caching
 //       ...)
     Var sendValuesWithCaching = const__16;
     // This metadata map carries the arglist [send-fn props throttle?] and the docstring, so doc
     // and arglist lookups on the Var read from const__21.
     sendValuesWithCaching.setMeta((IPersistentMap) const__21);
     // A single function instance is created here and shared by every caller of the Var; callers
     // that deref the Var at call time pick up a rebinding from a later load.
     sendValuesWithCaching.bindRoot(new nodedetails$send_values_with_caching());

 //(clojure.core/defn get-tp-stats
 //        ...)
    Var getTpStats = const__22;
    getTpStats.setMeta((IPersistentMap) const__25);
    // Same pattern as above: metadata from const__25 first, then one new instance of the
    // get_tp_stats function class as the root.
    getTpStats.bindRoot(new nodedetails$get_tp_stats());

 //(clojure.core/defn get-versions
 //       ...)
    Var getVersions = const__26;
    getVersions.setMeta((IPersistentMap) const__29);
    getVersions.bindRoot(new nodedetails$get_versions());

 //(clojure.core/defn- safe-lookup
 //        ...)
     Var safeLookup = const__30;
     safeLookup.setMeta((IPersistentMap) const__34);
     // The metadata in const__34 includes :private true, which keeps safe-lookup from being
     // referred or called by name from other namespaces.
     safeLookup.bindRoot(new nodedetails$safe_lookup());

 //(clojure.core/defn get-agent-log-path
 //        ...)
    Var getAgentLogPath = const__35;
    getAgentLogPath.setMeta((IPersistentMap) const__38);
    // Its arglist metadata is an empty vector, recording that get-agent-log-path takes no
    // arguments.
    getAgentLogPath.bindRoot(new nodedetails$get_agent_log_path());

 //(clojure.core/defn get-partition
 //      ...)
    Var getPartition = const__39;
    getPartition.setMeta((IPersistentMap) const__42);
    getPartition.bindRoot(new nodedetails$get_partition());

 //(clojure.core/defn get-device
 //       ...)
    Var getDevice = const__43;
    getDevice.setMeta((IPersistentMap) const__46);
    getDevice.bindRoot(new nodedetails$get_device());

 //(clojure.core/defn get-disk-info
 //        ...)
    Var getDiskInfo = const__47;
    getDiskInfo.setMeta((IPersistentMap) const__50);
    // Bound after get-partition and get-device, matching source order; binding order only matters
    // for code that runs during loading, since functions look up Vars when called.
    getDiskInfo.bindRoot(new nodedetails$get_disk_info());

 //(clojure.core/defn get-kmip-errors
 //        ...)
    Var getKmipErrors = const__51;
    getKmipErrors.setMeta((IPersistentMap) const__54);
    getKmipErrors.bindRoot(new nodedetails$get_kmip_errors());

 //(clojure.core/defn get-static-properties
 //        ...)
    Var getStaticProperties = const__55;
    getStaticProperties.setMeta((IPersistentMap) const__58);
    getStaticProperties.bindRoot(new nodedetails$get_static_properties());

 //(clojure.core/defn get-realtime-values
 //       ...)
    Var getRealtimeValues = const__59;
    getRealtimeValues.setMeta((IPersistentMap) const__62);
    getRealtimeValues.bindRoot(new nodedetails$get_realtime_values());

 //(clojure.core/defn run-realtime-collection
 //       ...)
    Var runRealtimeCollection = const__63;
    runRealtimeCollection.setMeta((IPersistentMap) const__66);
    // Each of the three run-*-collection Vars takes its interval and send-nodedetails-fn as
    // arguments, per their arglists, rather than reading them from Vars here.
    runRealtimeCollection.bindRoot(new nodedetails$run_realtime_collection());

 //(clojure.core/defn get-shorttime-values
 //        ...)
    Var getShorttimeValues = const__67;
    getShorttimeValues.setMeta((IPersistentMap) const__70);
    getShorttimeValues.bindRoot(new nodedetails$get_shorttime_values());

 //(clojure.core/defn run-shorttime-collection
 //       ...)
    Var runShorttimeCollection = const__71;
    runShorttimeCollection.setMeta((IPersistentMap) const__74);
    runShorttimeCollection.bindRoot(new nodedetails$run_shorttime_collection());

 //(clojure.core/defn get-longtime-values
 //        ...)
    Var getLongtimeValues = const__75;
    getLongtimeValues.setMeta((IPersistentMap) const__78);
    getLongtimeValues.bindRoot(new nodedetails$get_longtime_values());

 //(clojure.core/defn run-longtime-collection
 //       ...)
    Var runLongtimeCollection = const__79;
    runLongtimeCollection.setMeta((IPersistentMap) const__82);
    // The longtime collector's arglist order differs from the realtime and shorttime ones, with
    // interval third; callers must follow the order recorded in const__82.
    runLongtimeCollection.bindRoot(new nodedetails$run_longtime_collection());

 //(clojure.core/defn send-all-nodedetails
 //       ...)
    Var sendAllNodedetails = const__83;
    sendAllNodedetails.setMeta((IPersistentMap) const__87);
    // Its first parameter destructures a map with :keys [wrapper-fn] and keeps the whole map as
    // jmx-pool, per const__87.
    sendAllNodedetails.bindRoot(new nodedetails$send_all_nodedetails());

 //(clojure.core/defn start-pool
 //       ...)
    Var startPool = const__88;
    startPool.setMeta((IPersistentMap) const__91);
    // start-pool must be bound before the next line, because the anonymous function invoked there
    // runs at load time and can only see Vars already bound above it.
    startPool.bindRoot(new nodedetails$start_pool());
	((IFn)(new nodedetails$fn__19113())).invoke();

 //(clojure.core/defn build-NodeDetailsComponent
 //        ...)
    Var buildNodeDetailsComponent = const__92;
    buildNodeDetailsComponent.setMeta((IPersistentMap) const__95);
    // The function takes one map whose keys include nodedetails_threadpool_size, the three
    // intervals and alias, spelled with underscores as recorded in const__95.
    buildNodeDetailsComponent.bindRoot(new nodedetails$build_NodeDetailsComponent());

 //(clojure.core/defn get-live-info-details
 //        ...)
    Var getLiveInfoDetails = const__96;
    getLiveInfoDetails.setMeta((IPersistentMap) const__99);
    getLiveInfoDetails.bindRoot(new nodedetails$get_live_info_details());

 //(clojure.core/defn get-table-metrics
 //        ...)
    Var getTableMetrics = const__100;
    getTableMetrics.setMeta((IPersistentMap) const__103);
    // get-table-metrics takes a keyspace and a table, per const__103.
    getTableMetrics.bindRoot(new nodedetails$get_table_metrics());

 //(clojure.core/defn get-tmp-free-space
 //        ...)
    Var getTmpFreeSpace = const__104;
    getTmpFreeSpace.setMeta((IPersistentMap) const__107);
    // The last definition; const__104 and const__107 come from __init1, so this line fails with a
    // null pointer if __init1 has not run.
    getTmpFreeSpace.bindRoot(new nodedetails$get_tmp_free_space());

    // Any Throwable from the steps above, checked or not, is caught and rethrown unchanged through
    // sneakyThrow.
    return;}catch (Throwable e) {
    	throw sneakyThrow(e);
    	}
}
/**
 * Looks up or interns each Var and builds each metadata map once; RT.var creates a Var in its
 * namespace if it does not exist yet, so later lines always receive a Var object, bound or not.
 */
public static void __init0() {
// in-ns is resolved as a Var and dereferenced at call time in load, so a rebinding of
// clojure.core/in-ns would be honored.
const__0 = (Var) clojure.lang.RT.var("clojure.core", "in-ns");
const__1 = (AFn) Symbol.intern(null, "norberix.nodedetails");
// Kept only for the comparison in load that skips the transactional step when the namespace being
// loaded is clojure.core.
const__2 = (AFn) Symbol.intern(null, "clojure.core");
const__3 = (Var) clojure.lang.RT.var("norberix.nodedetails", "cache-ignore-props");
// Source location recorded on the Var: line 33, column 3 of norberix/nodedetails.clj.
const__9 = (AFn) RT.map(RT.keyword(null, "line"), 33, RT.keyword(null, "column"), 3, RT.keyword(null, "file"),
              "norberix/nodedetails.clj");
// Tuple.create with one argument yields a one-element persistent vector.
const__11 = (AFn) Tuple.create(RT.keyword(null, "agent_rpc_broadcast_address"));
const__12 = (Var) clojure.lang.RT.var("norberix.nodedetails", "node-cache");
const__14 = (AFn) RT.map(RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 3, RT.keyword(null, "file"),
              "norberix/nodedetails.clj");
// Lives in norberix.cache; if that namespace is not loaded before load runs, this Var exists but
// is unbound and invoking its root fails.
const__15 = (Var) clojure.lang.RT.var("norberix.cache", "make-cache");
const__16 = (Var) clojure.lang.RT.var("norberix.nodedetails", "send-values-with-caching");
// arglists is a list holding one vector per arity; here a single arity with three symbols,
// followed by the docstring and source position.
const__21 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                              Tuple.create(Symbol.intern(null, "send-fn"), Symbol.intern(null, "props"),
                                           Symbol.intern(null, "throttle?"))})), RT.keyword(null, "doc"),
              "Send list of values that have changed\n     props: Map of prop-name=>value\n     throttle?: enable or disable throttling", RT.keyword(null, "line"), 37,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__22 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-tp-stats");
const__25 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                             Tuple.create(Symbol.intern(null, "dse-version"))})), RT.keyword(null, "line"), 60,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__26 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-versions");
const__29 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {

                              Tuple.create(Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "doc"),
              "Get all version info in a single map", RT.keyword(null, "line"), 113, RT.keyword(null, "column"), 3, RT.keyword(null, "file"),
              "norberix/nodedetails.clj");
const__30 = (Var) clojure.lang.RT.var("norberix.nodedetails", "safe-lookup");
// The :private true entry comes first in this map and is what marks safe-lookup as private to the
// namespace.
const__34 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "lookup-fn"),
                                                                             Symbol.intern(null, "dir"),
                                                                             Symbol.intern(null, "dir-type"),
                                                                             Symbol.intern(null, "lookup-type"))})), RT.keyword(null, "line"), 132,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__35 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-agent-log-path");
// Tuple.create() with no arguments gives an empty vector, the arglist of a zero-argument function.
const__38 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {

                               Tuple.create()})), RT.keyword(null, "line"), 136, RT.keyword(null, "column"), 3, RT.keyword(null, "file"),
              "norberix/nodedetails.clj");
const__39 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-partition");
const__42 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                              Tuple.create(Symbol.intern(null, "dir"), Symbol.intern(null, "dir-type"))})), RT.keyword(null, "line"), 139,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__43 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-device");
const__46 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                            Tuple.create(Symbol.intern(null, "dir"), Symbol.intern(null, "dir-type"))})), RT.keyword(null, "line"), 142,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__47 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-disk-info");
const__50 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {

                              Tuple.create(Symbol.intern(null, "dse-config"), Symbol.intern(null, "cass-config"))})), RT.keyword(null, "doc"),
              "Get map of devices and partitions", RT.keyword(null, "line"), 145, RT.keyword(null, "column"), 3, RT.keyword(null, "file"),
              "norberix/nodedetails.clj");
const__51 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-kmip-errors");
// The docstring describes converting each host's String array of values into a vector keyed by
// host name.
const__54 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create()})), RT.keyword(null, "doc"),
              "Filters the kmip status so only hosts with errors are returned\n\n     These come in as a datastructure like this:\n     {:host1 {:key \"host1\" :values [\"value 1\"]\n      :host2 {:key \"host2\" :values [\"value 2\"]}}}\n\n     The :values value is actually a String array, which will break JSON\n     serialization later, so we must convert to a vector. We will also\n     restructure the data to look like:\n     {\"host1\" [\"value 1\"]\n      \"host2\" [\"value 2\"]}\n    ",
              RT.keyword(null, "line"), 208, RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__55 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-static-properties");
const__58 = (AFn) RT.map(RT.keyword(null, "arglists"),
                                       PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "alias"),
                          Symbol.intern(null,
                                        "agent-rpc-broadcast-address"))})),
                                       RT.keyword(null, "line"), 229, RT.keyword(null, "column"), 3, RT.keyword(null, "file"),
                                       "norberix/nodedetails.clj");
const__59 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-realtime-values");
const__62 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "line"), 249,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__63 = (Var) clojure.lang.RT.var("norberix.nodedetails", "run-realtime-collection");
const__66 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 Tuple.create(Symbol.intern(null, "jmx-wrapper"), Symbol.intern(null, "kill-signal"),
                                              Symbol.intern(null, "dynamic-environment-component"),
                                              Symbol.intern(null, "interval"),
                                              Symbol.intern(null, "send-nodedetails-fn"))})), RT.keyword(null, "doc"),
              "Collect and send info that changes frequently", RT.keyword(null, "line"), 262, RT.keyword(null, "column"), 3,
              RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__67 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-shorttime-values");
const__70 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 Tuple.create(Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "monitored-database"))})),
              RT.keyword(null, "line"), 271, RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__71 = (Var) clojure.lang.RT.var("norberix.nodedetails", "run-shorttime-collection");
const__74 =
(AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 Tuple.create(Symbol.intern(null, "jmx-wrapper"), Symbol.intern(null, "kill-signal"),
                                              Symbol.intern(null, "dynamic-environment-component"),
                                              Symbol.intern(null, "monitored-database"), Symbol.intern(null, "interval"),
                                              Symbol.intern(null, "send-nodedetails-fn"))})), RT.keyword(null, "doc"),
              "Collect and send info that can change somewhat frequently", RT.keyword(null, "line"), 292, RT.keyword(null, "column"), 3,
              RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__75 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-longtime-values");
const__78 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern(null, "alias"), Symbol.intern(null, "agent-rpc-broadcast-address"),
                                             Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null,
                          "line"),
              312, RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__79 = (Var) clojure.lang.RT.var("norberix.nodedetails", "run-longtime-collection");
// The seven-symbol arglist is built with RT.vector, giving the same kind of persistent vector as
// Tuple.create does for the shorter lists.
const__82 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 RT.vector(Symbol.intern(null, "jmx-wrapper"), Symbol.intern(null, "kill-signal"),
                                           Symbol.intern(null, "interval"), Symbol.intern(null, "agent-rpc-broadcast-address"),
                                           Symbol.intern(null, "alias"),
                                           Symbol.intern(null, "send-nodedetails-fn"),
                                           Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "doc"),
              "Collect and send info that almost never changes", RT.keyword(null, "line"), 330, RT.keyword(null, "column"), 3,
              RT.keyword(null, "file"), "norberix/nodedetails.clj");

const__83 = (Var) clojure.lang.RT.var("norberix.nodedetails", "send-all-nodedetails");
// The first arglist entry is itself a map, {:keys [wrapper-fn] :as jmx-pool}, recording map
// destructuring of the first argument.
const__87 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "wrapper-fn")), RT.keyword(null,
                                  "as"),
                                                     Symbol.intern(null, "jmx-pool")),
                                              Symbol.intern(null, "dynamic-environment-component"),
                                              Symbol.intern(null, "monitored-database"),
                                              Symbol.intern(null, "agent-rpc-broadcast-address"),
                                              Symbol.intern(null, "alias"),
                                              Symbol.intern(null, "send-nodedetails-fn"))})), RT.keyword(null, "doc"),
              "Collects fresh node details and sends them all", RT.keyword(null, "line"), 339, RT.keyword(null, "column"), 1,
              RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__88 = (Var) clojure.lang.RT.var("norberix.nodedetails", "start-pool");
// Eleven parameters, ending with kill-signal; the column here is 1, unlike the column 3 of most
// other definitions.
const__91 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                               RT.vector(Symbol.intern(null, "nodedetails-threadpool-size"),
                                         Symbol.intern(null, "realtime-interval"),
                                         Symbol.intern(null, "shorttime-interval"),
                                         Symbol.intern(null, "longtime-interval"), Symbol.intern(null, "nodedetails-jmx-pool"),
                                         Symbol.intern(null, "dynamic-environment-component"),
                                         Symbol.intern(null, "monitored-database"),
                                         Symbol.intern(null, "agent-rpc-broadcast-address"), Symbol.intern(null, "alias"),
                                         Symbol.intern(null, "send-nodedetails-fn"),
                                         Symbol.intern(null, "kill-signal"))})), RT.keyword(null, "line"), 349, RT.keyword(null, "column"),
              1,
              RT.keyword(null, "file"), "norberix/nodedetails.clj");

const__92 = (Var) clojure.lang.RT.var("norberix.nodedetails", "build-NodeDetailsComponent");
// The destructured key names use underscores, such as realtime_interval, while start-pool's
// parameters use hyphens.
const__95 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {

                                      Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null,
                               "nodedetails_threadpool_size"),
                               Symbol.intern(null,
                                             "realtime_interval"),
                               Symbol.intern(null,
                                             "shorttime_interval"),
                               Symbol.intern(null,
                                             "longtime_interval"),
                               Symbol.intern(null,
                                             "alias"))))})), RT.keyword(null, "line"), 430, RT.keyword(null, "column"), 1,
              RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__96 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-live-info-details");
const__99 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 Tuple.create(Symbol.intern(null, "dynamic-environment-component"))})),
              RT.keyword(null, "doc"),
              "Returns the current metrics required to support the node info dialog", RT.keyword(null, "line"), 436,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
}
/**
 * Holds the last two definitions; run after __init0 by the static initializer, and it reads no
 * field set by __init0.
 */
public static void __init1() {

const__100 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-table-metrics");
const__103 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                                 Tuple.create(Symbol.intern(null, "keyspace"), Symbol.intern(null, "table"))})),
              RT.keyword(null, "doc"),
              "Returns current metrics for a given keyspace and table", RT.keyword(null, "line"), 460,
              RT.keyword(null, "column"), 3, RT.keyword(null, "file"), "norberix/nodedetails.clj");
const__104 = (Var) clojure.lang.RT.var("norberix.nodedetails", "get-tmp-free-space");
const__107 = (AFn) RT.map(RT.keyword(null, "arglists"),
                                   PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
                                   RT.keyword(null, "line"), 467, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                                   "norberix/nodedetails.clj");
            }
/**
 * Public static fields written once by the init methods and read by load; numbering skips values,
 * so each index matches only its own use in this class.
 */
static public Var const__0;
static public AFn const__1;
static public AFn const__2;
static public Var const__3;
/**
 * Every AFn field from here on holds a metadata map except const__11, which holds the vector bound
 * to cache-ignore-props.
 */
static public AFn const__9;
static public AFn const__11;
static public Var const__12;
static public AFn const__14;
static public Var const__15;
static public Var const__16;
static public AFn const__21;
static public Var const__22;
static public AFn const__25;
static public Var const__26;
static public AFn const__29;
static public Var const__30;
static public AFn const__34;
static public Var const__35;
static public AFn const__38;
static public Var const__39;
static public AFn const__42;
static public Var const__43;
static public AFn const__46;
static public Var const__47;
static public AFn const__50;
static public Var const__51;
static public AFn const__54;
static public Var const__55;
static public AFn const__58;
static public Var const__59;
static public AFn const__62;
static public Var const__63;
static public AFn const__66;
static public Var const__67;
static public AFn const__70;
static public Var const__71;
static public AFn const__74;
static public Var const__75;
static public AFn const__78;
static public Var const__79;
static public AFn const__82;
static public Var const__83;
static public AFn const__87;
static public Var const__88;
static public AFn const__91;
static public Var const__92;
static public AFn const__95;
static public Var const__96;
static public AFn const__99;
/**
 * These last four fields are filled by __init1, not __init0.
 */
static public Var const__100;
static public AFn const__103;
static public Var const__104;
static public AFn const__107;
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unwrapped; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end the method.
        throw (T)t;     }
}
