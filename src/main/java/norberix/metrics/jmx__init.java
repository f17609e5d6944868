/*
 * Loads the Clojure namespace norberix.metrics.jmx into the running runtime the first time the
 * jmx__init class is initialised. initConstants0 and initConstants1 resolve every var and build
 * every metadata map and constant into static fields. load() then makes the namespace current,
 * runs two setup function objects, and gives each var its metadata and root value in one fixed
 * order. The static block wraps load() in a pushed and popped set of thread bindings. Every field
 * must be filled before load() reads it, so the call order is initConstants0, initConstants1, then
 * load.
 */
package norberix.metrics;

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
import java.util.regex.Pattern;

/**
 * Loader for the Clojure namespace norberix.metrics.jmx. The static fields hold each var of the
 * namespace together with its metadata map. The static block fills them in and then binds every
 * var in source order, so code that runs during loading sees only the vars bound above it.
 */
public class jmx__init {
    /**
     * Var for clojure.core/in-ns. Its root is read at call time, so load() gets whatever function
     * is bound when it runs.
     */
    public static Var inNsVar;
    /**
     * Unqualified symbol for this namespace. load() passes it to in-ns and compares it with
     * coreNsSymbol; Symbol extends AFn, which is why the field type fits.
     */
    public static AFn nsSymbol;
    /**
     * Unqualified symbol used only in the guard in load() that decides whether the setup
     * transaction runs.
     */
    public static AFn coreNsSymbol;
    /**
     * Each Var field below pairs with an AFn field ending in Meta that holds its metadata map;
     * load() applies the map with setMeta just before binding the root. Var fields with no Meta
     * partner belong to other namespaces and are only read.
     */
    public static Var metricsCacheVar;
    public static AFn metricsCacheMeta;
    /**
     * Var in norberix.cache, resolved by name; its function runs once in load() to create the
     * metrics-cache value.
     */
    public static Var makeCacheVar;
    public static Var getCurrentCfListVar;
    public static AFn getCurrentCfListMeta;
    public static Var getCurrentClassicGraphsVar;
    public static AFn getCurrentClassicGraphsMeta;
    public static Var getCurrentNativeGraphsVar;
    public static AFn getCurrentNativeGraphsMeta;
    public static Var getCurrentSaiTablesVar;
    public static AFn getCurrentSaiTablesMeta;
    public static Var allClassicGraphsWrapperVar;
    public static AFn allClassicGraphsWrapperMeta;
    public static Var allNativeGraphsWrapperVar;
    public static AFn allNativeGraphsWrapperMeta;
    public static Var getCurrentSolrCoresVar;
    public static AFn getCurrentSolrCoresMeta;
    public static Var getCurrentSourceDcsListVar;
    public static AFn getCurrentSourceDcsListMeta;
    public static Var getCfsAttrVar;
    public static AFn getCfsAttrMeta;
    /**
     * Var whose root is a memoized wrapper around norberix.util/replace-templates, built in load()
     * from memoizeVar and replaceTemplatesVar.
     */
    public static Var memoizedApplyTemplateVar;
    public static AFn memoizedApplyTemplateMeta;
    public static Var memoizeVar;
    public static Var replaceTemplatesVar;
    public static Var applyMbeanTemplateVar;
    public static AFn applyMbeanTemplateMeta;
    public static Var fetchMbeanVar;
    public static AFn fetchMbeanMeta;
    public static Var buildJmxFnVar;
    public static AFn buildJmxFnMeta;
    /**
     * Var whose root is the Pattern object itself, not a function; sourceFnRegexPattern holds that
     * object so load() can bind it.
     */
    public static Var sourceFnRegexVar;
    public static AFn sourceFnRegexMeta;
    /**
     * Typed Object rather than Pattern because it is bound straight into a var root, and var roots
     * hold any Object.
     */
    public static Object sourceFnRegexPattern;
    public static Var parseSourceVar;
    public static AFn parseSourceMeta;
    public static Var parseClassicVar;
    public static AFn parseClassicMeta;
    public static Var fetchMetricVar;
    public static AFn fetchMetricMeta;
    public static Var genericMetricHelperVar;
    public static AFn genericMetricHelperMeta;
    public static Var datacenterMetricHelperVar;
    public static AFn datacenterMetricHelperMeta;
    /**
     * take-at-least is marked as a macro in load() after its root is bound, so its metadata map
     * alone does not make it one.
     */
    public static Var takeAtLeastVar;
    public static AFn takeAtLeastMeta;
    public static Var cfMetricHelperVar;
    public static AFn cfMetricHelperMeta;
    public static Var fetchTieredMetricsVar;
    public static AFn fetchTieredMetricsMeta;
    public static Var tierMetricHelperVar;
    public static AFn tierMetricHelperMeta;
    public static Var sourceDatacenterListJmxVar;
    public static AFn sourceDatacenterListJmxMeta;
    public static Var sourceSaiListJmxVar;
    public static AFn sourceSaiListJmxMeta;
    public static Var cacheGraphsBangVar;
    public static AFn cacheGraphsBangMeta;
    public static Var updateCachedResourcesVar;
    public static AFn updateCachedResourcesMeta;
    public static Var scheduleCollectorVar;
    public static AFn scheduleCollectorMeta;
    public static Var confSafeScheduleCollectorVar;
    public static AFn confSafeScheduleCollectorMeta;
    public static Var startPoolVar;
    public static AFn startPoolMeta;
    public static Var metricSendWithTimeVar;
    public static AFn metricSendWithTimeMeta;
    public static Var buildJMXMetricComponentVar;
    /**
     * The last var bound by load(), after every other var in this namespace has its root.
     */
    public static AFn buildJMXMetricComponentMeta;

    static {
        // Both constant initialisers must finish before load(), which dereferences every static
        // field; reversing the order would throw NullPointerException on the first null Var or
        // map. Any exception thrown in this static block fails class initialisation with
        // ExceptionInInitializerError, and the JVM then refuses later use of the class.
        initConstants0();
        initConstants1();
        // Pushes thread bindings that make this class's loader the current loader and give *ns* a
        // thread-local binding. in-ns works by setting *ns*, which needs such a binding, so load()
        // must run inside this push.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.metrics.jmx__init").getClassLoader());
        try {
            // Runs the whole namespace body; it may throw any Throwable, including checked ones,
            // through rethrow.
            load();
        } finally {
            // Pops exactly the frame pushed above, in finally, so the caller's *ns* and loader are
            // restored even when load() fails. Skipping it would leave this namespace current on
            // the loading thread.
            Var.popThreadBindings();
        }
    }

    /**
     * Binds the vars in the order of the source file, so a var's root exists only after its own
     * line has run. Function roots look up other vars when they are called, so order matters only
     * for code that runs during load itself, such as the two function objects invoked inline here.
     * Reloading runs this again and replaces every root, including the metrics-cache value.
     */
    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)new jmx$loading__6789__auto____21253()).invoke();
            // With the symbols from initConstants0, this compares norberix.metrics.jmx with
            // clojure.core. The two are never equal, so the transaction always runs for this
            // class.
            if (!(((Symbol)nsSymbol).equals(coreNsSymbol))) {
                // runInTransaction may retry the callable when another transaction conflicts, so
                // the callable can run more than once before this returns. Any exception it throws
                // is passed up through the outer catch.
                LockingTransaction.runInTransaction((Callable)new jmx$fn__21381());
            }
            // The local copy has the same name as the static field; the qualified name on the
            // right is what reads the field.
            Var metricsCacheVar = jmx__init.metricsCacheVar;
            // Metadata is set before the root, so a reader that sees the new root also sees the
            // :private, :doc and :arglists entries for it. setMeta replaces the metadata map
            // rather than merging into it.
            metricsCacheVar.setMeta((IPersistentMap)metricsCacheMeta);
            // make-cache is called exactly once, when the namespace loads. Every later reader
            // shares that single cache value, and reloading the namespace replaces it with a fresh
            // one. norberix.cache must already be loaded. If it is not, the raw root is unbound
            // and invoking it throws IllegalStateException here, which aborts the whole load.
            metricsCacheVar.bindRoot(((IFn)makeCacheVar.getRawRoot()).invoke());
            Var getCurrentCfListVar = jmx__init.getCurrentCfListVar;
            getCurrentCfListVar.setMeta((IPersistentMap)getCurrentCfListMeta);
            // Each bindRoot installs a new function object. Callers that go through the var see it
            // at once; any code that captured the old function value keeps calling the old one.
            getCurrentCfListVar.bindRoot(new jmx$get_current_cf_list());
            Var getCurrentClassicGraphsVar = jmx__init.getCurrentClassicGraphsVar;
            getCurrentClassicGraphsVar.setMeta((IPersistentMap)getCurrentClassicGraphsMeta);
            getCurrentClassicGraphsVar.bindRoot(new jmx$get_current_classic_graphs());
            Var getCurrentNativeGraphsVar = jmx__init.getCurrentNativeGraphsVar;
            getCurrentNativeGraphsVar.setMeta((IPersistentMap)getCurrentNativeGraphsMeta);
            getCurrentNativeGraphsVar.bindRoot(new jmx$get_current_native_graphs());
            Var getCurrentSaiTablesVar = jmx__init.getCurrentSaiTablesVar;
            getCurrentSaiTablesVar.setMeta((IPersistentMap)getCurrentSaiTablesMeta);
            getCurrentSaiTablesVar.bindRoot(new jmx$get_current_sai_tables());
            Var allClassicGraphsWrapperVar = jmx__init.allClassicGraphsWrapperVar;
            allClassicGraphsWrapperVar.setMeta((IPersistentMap)allClassicGraphsWrapperMeta);
            // The doc entry in this var's metadata says it exists for mocking. A test does that by
            // replacing the var root temporarily; callers must reach it through the var, not a
            // captured value, for the replacement to take effect.
            allClassicGraphsWrapperVar.bindRoot(new jmx$allClassicGraphs_wrapper());
            Var allNativeGraphsWrapperVar = jmx__init.allNativeGraphsWrapperVar;
            allNativeGraphsWrapperVar.setMeta((IPersistentMap)allNativeGraphsWrapperMeta);
            allNativeGraphsWrapperVar.bindRoot(new jmx$allNativeGraphs_wrapper());
            Var getCurrentSolrCoresVar = jmx__init.getCurrentSolrCoresVar;
            getCurrentSolrCoresVar.setMeta((IPersistentMap)getCurrentSolrCoresMeta);
            getCurrentSolrCoresVar.bindRoot(new jmx$get_current_solr_cores());
            Var getCurrentSourceDcsListVar = jmx__init.getCurrentSourceDcsListVar;
            getCurrentSourceDcsListVar.setMeta((IPersistentMap)getCurrentSourceDcsListMeta);
            getCurrentSourceDcsListVar.bindRoot(new jmx$get_current_source_dcs_list());
            Var getCfsAttrVar = jmx__init.getCfsAttrVar;
            getCfsAttrVar.setMeta((IPersistentMap)getCfsAttrMeta);
            getCfsAttrVar.bindRoot(new jmx$get_cfs_attr());
            Var memoizedApplyTemplateVar = jmx__init.memoizedApplyTemplateVar;
            memoizedApplyTemplateVar.setMeta((IPersistentMap)memoizedApplyTemplateMeta);
            // The root of replace-templates is read once, now. Redefining
            // norberix.util/replace-templates later does not change this memoized function.
            // memoize keeps one result per distinct argument list for as long as this root is
            // bound, so repeated template/data pairs are computed once.
            memoizedApplyTemplateVar.bindRoot(((IFn)memoizeVar.getRawRoot()).invoke(replaceTemplatesVar.getRawRoot()));
            Var applyMbeanTemplateVar = jmx__init.applyMbeanTemplateVar;
            applyMbeanTemplateVar.setMeta((IPersistentMap)applyMbeanTemplateMeta);
            applyMbeanTemplateVar.bindRoot(new jmx$apply_mbean_template());
            Var fetchMbeanVar = jmx__init.fetchMbeanVar;
            fetchMbeanVar.setMeta((IPersistentMap)fetchMbeanMeta);
            fetchMbeanVar.bindRoot(new jmx$fetch_mbean());
            Var buildJmxFnVar = jmx__init.buildJmxFnVar;
            buildJmxFnVar.setMeta((IPersistentMap)buildJmxFnMeta);
            buildJmxFnVar.bindRoot(new jmx$build_jmx_fn());
            Var sourceFnRegexVar = jmx__init.sourceFnRegexVar;
            sourceFnRegexVar.setMeta((IPersistentMap)sourceFnRegexMeta);
            // The same Pattern instance is shared by every caller of source-fn-regex.
            // java.util.regex.Pattern is immutable; each match uses its own Matcher.
            sourceFnRegexVar.bindRoot(sourceFnRegexPattern);
            Var parseSourceVar = jmx__init.parseSourceVar;
            parseSourceVar.setMeta((IPersistentMap)parseSourceMeta);
            parseSourceVar.bindRoot(new jmx$parse_source());
            Var parseClassicVar = jmx__init.parseClassicVar;
            parseClassicVar.setMeta((IPersistentMap)parseClassicMeta);
            parseClassicVar.bindRoot(new jmx$parse_classic());
            Var fetchMetricVar = jmx__init.fetchMetricVar;
            fetchMetricVar.setMeta((IPersistentMap)fetchMetricMeta);
            fetchMetricVar.bindRoot(new jmx$fetch_metric());
            Var genericMetricHelperVar = jmx__init.genericMetricHelperVar;
            genericMetricHelperVar.setMeta((IPersistentMap)genericMetricHelperMeta);
            genericMetricHelperVar.bindRoot(new jmx$generic_metric_helper());
            Var datacenterMetricHelperVar = jmx__init.datacenterMetricHelperVar;
            datacenterMetricHelperVar.setMeta((IPersistentMap)datacenterMetricHelperMeta);
            datacenterMetricHelperVar.bindRoot(new jmx$datacenter_metric_helper());
            Var takeAtLeastVar = jmx__init.takeAtLeastVar;
            takeAtLeastVar.setMeta((IPersistentMap)takeAtLeastMeta);
            // The root is the function that produces the expansion, taking time and expr after the
            // two leading form and environment arguments every Clojure macro receives.
            takeAtLeastVar.bindRoot(new jmx$take_at_least());
            // take-at-least is defined as a macro
            ((Var)jmx__init.takeAtLeastVar).setMacro();
            Var takeAtLeastVarCopy = jmx__init.takeAtLeastVar;
            Var cfMetricHelperVar = jmx__init.cfMetricHelperVar;
            cfMetricHelperVar.setMeta((IPersistentMap)cfMetricHelperMeta);
            cfMetricHelperVar.bindRoot(new jmx$cf_metric_helper());
            Var fetchTieredMetricsVar = jmx__init.fetchTieredMetricsVar;
            fetchTieredMetricsVar.setMeta((IPersistentMap)fetchTieredMetricsMeta);
            fetchTieredMetricsVar.bindRoot(new jmx$fetch_tiered_metrics());
            Var tierMetricHelperVar = jmx__init.tierMetricHelperVar;
            tierMetricHelperVar.setMeta((IPersistentMap)tierMetricHelperMeta);
            tierMetricHelperVar.bindRoot(new jmx$tier_metric_helper());
            Var sourceDatacenterListJmxVar = jmx__init.sourceDatacenterListJmxVar;
            sourceDatacenterListJmxVar.setMeta((IPersistentMap)sourceDatacenterListJmxMeta);
            sourceDatacenterListJmxVar.bindRoot(new jmx$source_datacenter_list_jmx());
            Var sourceSaiListJmxVar = jmx__init.sourceSaiListJmxVar;
            sourceSaiListJmxVar.setMeta((IPersistentMap)sourceSaiListJmxMeta);
            sourceSaiListJmxVar.bindRoot(new jmx$source_sai_list_jmx());
            Var cacheGraphsBangVar = jmx__init.cacheGraphsBangVar;
            cacheGraphsBangVar.setMeta((IPersistentMap)cacheGraphsBangMeta);
            // The trailing ! in cache-graphs! is the Clojure naming convention for a function with
            // side effects; its arglist takes the metrics-cache value as an explicit argument
            // rather than reading the var.
            cacheGraphsBangVar.bindRoot(new jmx$cache_graphs_BANG_());
            Var updateCachedResourcesVar = jmx__init.updateCachedResourcesVar;
            updateCachedResourcesVar.setMeta((IPersistentMap)updateCachedResourcesMeta);
            updateCachedResourcesVar.bindRoot(new jmx$update_cached_resources());
            Var scheduleCollectorVar = jmx__init.scheduleCollectorVar;
            scheduleCollectorVar.setMeta((IPersistentMap)scheduleCollectorMeta);
            // The doc string in scheduleCollectorMeta gives the argument meanings, including the
            // kill-signal atom and the zero-argument maybe-pause and f functions.
            scheduleCollectorVar.bindRoot(new jmx$schedule_collector());
            Var confSafeScheduleCollectorVar = jmx__init.confSafeScheduleCollectorVar;
            confSafeScheduleCollectorVar.setMeta((IPersistentMap)confSafeScheduleCollectorMeta);
            // conf-safe-schedule-collector is bound after schedule-collector, matching its doc,
            // which describes it as a wrapper around that function.
            confSafeScheduleCollectorVar.bindRoot(new jmx$conf_safe_schedule_collector());
            Var startPoolVar = jmx__init.startPoolVar;
            startPoolVar.setMeta((IPersistentMap)startPoolMeta);
            startPoolVar.bindRoot(new jmx$start_pool());
            Var metricSendWithTimeVar = jmx__init.metricSendWithTimeVar;
            metricSendWithTimeVar.setMeta((IPersistentMap)metricSendWithTimeMeta);
            metricSendWithTimeVar.bindRoot(new jmx$metric_send_with_time());
            ((IFn)new jmx$fn__21630()).invoke();
            Var buildJMXMetricComponentVar = jmx__init.buildJMXMetricComponentVar;
            buildJMXMetricComponentVar.setMeta((IPersistentMap)buildJMXMetricComponentMeta);
            // build-JMXMetricComponent takes one map and destructures the metrics_enabled,
            // poll_period, thread pool size and ignored-list keys named in its arglist.
            buildJMXMetricComponentVar.bindRoot(new jmx$build_JMXMetricComponent());
        } catch (Throwable undeclared) {
            // rethrow never returns; the outer throw keeps Java's flow rules satisfied. The
            // original Throwable propagates as is, unwrapped, so a failure in any step ends the
            // load with later vars left unbound or holding their previous roots.
            throw jmx__init.rethrow(undeclared);
        }
    }

    /**
     * Resolves vars and builds metadata for the first part of the namespace; initConstants1
     * continues the same pattern. Neither reads a field the other sets, so only their completion
     * before load() matters.
     */
    public static void initConstants0() {
        // in-ns is looked up in clojure.core. load() calls its root to make norberix.metrics.jmx
        // the current namespace before any var is bound.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace gives an unqualified symbol. Symbol equality
        // compares both namespace and name, so nsSymbol and coreNsSymbol differ because their
        // names differ.
        nsSymbol = (AFn)Symbol.intern((String)null, "norberix.metrics.jmx");
        coreNsSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        // RT.var finds or creates the namespace and interns the var in it, so this succeeds even
        // before any root exists; the var stays unbound until load() binds it.
        metricsCacheVar = (Var)RT.var("norberix.metrics.jmx", "metrics-cache");
        // The :line, :column and :file entries point into norberix/metrics/jmx.clj. Source lookup
        // tools read these values, so they must stay in step with that file.
        metricsCacheMeta = (AFn)RT.map(RT.keyword((String)null, "line"), 23, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        // Resolving a var in norberix.cache does not load that namespace. If it has not been
        // loaded, this interns an empty namespace and an unbound var, and the failure surfaces
        // only when load() calls make-cache.
        makeCacheVar = (Var)RT.var("norberix.cache", "make-cache");
        getCurrentCfListVar = (Var)RT.var("norberix.metrics.jmx", "get-current-cf-list");
        // An arglists list holding one empty vector documents a single zero-argument arity.
        // Arglists are read by documentation and tooling; the function object's own methods decide
        // which arities actually work.
        getCurrentCfListMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "line"), 25, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        getCurrentClassicGraphsVar = (Var)RT.var("norberix.metrics.jmx", "get-current-classic-graphs");
        getCurrentClassicGraphsMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "line"), 28, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        getCurrentNativeGraphsVar = (Var)RT.var("norberix.metrics.jmx", "get-current-native-graphs");
        getCurrentNativeGraphsMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "line"), 31, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        getCurrentSaiTablesVar = (Var)RT.var("norberix.metrics.jmx", "get-current-sai-tables");
        getCurrentSaiTablesMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "line"), 34, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        allClassicGraphsWrapperVar = (Var)RT.var("norberix.metrics.jmx", "allClassicGraphs-wrapper");
        // The arglist holds a single conn parameter, and the doc entry is a literal string shown
        // by clojure.repl/doc.
        allClassicGraphsWrapperMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "conn")))), RT.keyword((String)null, "doc"), "Wrapper to allow mocking of this call when testing", RT.keyword((String)null, "line"), 37, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        allNativeGraphsWrapperVar = (Var)RT.var("norberix.metrics.jmx", "allNativeGraphs-wrapper");
        allNativeGraphsWrapperMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "conn")))), RT.keyword((String)null, "doc"), "Wrapper to allow mocking of this call when testing", RT.keyword((String)null, "line"), 46, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        getCurrentSolrCoresVar = (Var)RT.var("norberix.metrics.jmx", "get-current-solr-cores");
        getCurrentSolrCoresMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "line"), 51, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        getCurrentSourceDcsListVar = (Var)RT.var("norberix.metrics.jmx", "get-current-source-dcs-list");
        getCurrentSourceDcsListMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "line"), 54, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        getCfsAttrVar = (Var)RT.var("norberix.metrics.jmx", "get-cfs-attr");
        // The first parameter of this arglist is a map form destructuring wrapper-fn under :keys
        // and keeping the whole map as jmx-pool under :as, followed by mbean-func, ks-cf-pairs and
        // metric.
        getCfsAttrMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "wrapper-fn")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "jmx-pool")), Symbol.intern((String)null, "mbean-func"), Symbol.intern((String)null, "ks-cf-pairs"), Symbol.intern((String)null, "metric")))), RT.keyword((String)null, "doc"), "Gets a metric attribute for a list of ks-cf-pairs. Currently this is hardcoded\n  to retrive counter metrics by getting the ':Count' attribute of the specified\n  mbean. It cannot currently be used to retrieve other types of metrics.\n\n  Returns a dict of {'ks.cf': value}.", RT.keyword((String)null, "line"), 57, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        memoizedApplyTemplateVar = (Var)RT.var("norberix.metrics.jmx", "memoized-apply-template");
        memoizedApplyTemplateMeta = (AFn)RT.map(RT.keyword((String)null, "line"), 72, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        // clojure.core/memoize keeps every distinct argument list and its result with no size
        // limit, so the cache grows with each new template and data pair for as long as the root
        // stays bound.
        memoizeVar = (Var)RT.var("clojure.core", "memoize");
        // If norberix.util is not loaded yet, the unbound placeholder object from this var is what
        // gets memoized in load(). memoize does not call it, so the load succeeds and the error
        // appears only on the first call to memoized-apply-template.
        replaceTemplatesVar = (Var)RT.var("norberix.util", "replace-templates");
        applyMbeanTemplateVar = (Var)RT.var("norberix.metrics.jmx", "apply-mbean-template");
        applyMbeanTemplateMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "tmpl-data"), Symbol.intern((String)null, "mbean-template")))), RT.keyword((String)null, "doc"), "Applies provided values in map to a given mbean template, while memoizing\n   the result. Won't memoize if dict contains only nil values.\n   Common keys available to replace in template: keyspace, table, datacenter.", RT.keyword((String)null, "line"), 75, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        fetchMbeanVar = (Var)RT.var("norberix.metrics.jmx", "fetch-mbean");
        fetchMbeanMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "jmx-fn"), Symbol.intern((String)null, "transforms"), Symbol.intern((String)null, "mbean")))), RT.keyword((String)null, "doc"), "Retrieve JMX data using the specified function and apply any post-processing as specified by the transforms.  Exceptions are handled\n   in this function and result in a null JMX value.", RT.keyword((String)null, "line"), 84, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        buildJmxFnVar = (Var)RT.var("norberix.metrics.jmx", "build-jmx-fn");
        // :private true keeps build-jmx-fn out of ns-publics, so other namespaces cannot refer to
        // it by name; code in this namespace still can.
        buildJmxFnMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "attr"), Symbol.intern((String)null, "fn-name"), Symbol.intern((String)null, "fn-args")))), RT.keyword((String)null, "doc"), "Return the appropriate function for retrieving information from JMX given an attribute name, a function name and function args, some of\n   which should be null", RT.keyword((String)null, "line"), 97, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        sourceFnRegexVar = (Var)RT.var("norberix.metrics.jmx", "source-fn-regex");
        sourceFnRegexMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "line"), 105, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        // Matches a whole string that is a run of non-space characters ending in empty
        // parentheses, capturing the run as group fnname. For example, getCount() gives fnname
        // getCount; get Count() and getCount(x) do not match; () alone fails because \S+ needs one
        // character; f()() matches with fnname f() because \S+ is greedy and still leaves the
        // final ().
        sourceFnRegexPattern = Pattern.compile("^(?<fnname>\\S+)\\(\\)$");
        parseSourceVar = (Var)RT.var("norberix.metrics.jmx", "parse-source");
        parseSourceMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "source"))), Symbol.intern((String)null, "tmpl-data")))), RT.keyword((String)null, "doc"), "Extract an mbean/jmxfn/extra transform tuple from a metric definition that uses the 'source' attribute", RT.keyword((String)null, "line"), 107, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        parseClassicVar = (Var)RT.var("norberix.metrics.jmx", "parse-classic");
        parseClassicMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "mbean"), Symbol.intern((String)null, "other_mbeans"), Symbol.intern((String)null, "aggregate"), Symbol.intern((String)null, "path"), Symbol.intern((String)null, "invoke"))), Symbol.intern((String)null, "tmpl-data")))), RT.keyword((String)null, "doc"), "Extract an mbean/jmxfn/extra transform tuple from a metric definition that uses the 'classic' path/invoke attributes", RT.keyword((String)null, "line"), 117, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        fetchMetricVar = (Var)RT.var("norberix.metrics.jmx", "fetch-metric");
        // The & followed by a vector holding tmpl-data documents an optional trailing argument
        // after the metric definition map, which is destructured by :keys and also kept whole as
        // metric-def.
        fetchMetricMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "source"), Symbol.intern((String)null, "postprocess"), Symbol.intern((String)null, "source_postprocess"), Symbol.intern((String)null, "storage_name"), Symbol.intern((String)null, "aggregate")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "metric-def")), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "tmpl-data"))))), RT.keyword((String)null, "doc"), "Tear apart metric definition, execute JMX ops defined by that definition and aggregate the results (if necessary)", RT.keyword((String)null, "line"), 128, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        genericMetricHelperVar = (Var)RT.var("norberix.metrics.jmx", "generic-metric-helper");
        // Two arglists document a two-argument and a three-argument arity, the second adding
        // tmpl-data.
        genericMetricHelperMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "wrapper"), Symbol.intern((String)null, "metrics")), Tuple.create(Symbol.intern((String)null, "wrapper"), Symbol.intern((String)null, "metrics"), Symbol.intern((String)null, "tmpl-data")))), RT.keyword((String)null, "doc"), "Calls fetch-metric for each metric map in metrics and puts the result into a map.", RT.keyword((String)null, "line"), 157, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        datacenterMetricHelperVar = (Var)RT.var("norberix.metrics.jmx", "datacenter-metric-helper");
        datacenterMetricHelperMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "jmx-wrapper"), Symbol.intern((String)null, "source-dcs-fn"), Symbol.intern((String)null, "metrics"), Symbol.intern((String)null, "send-metrics-fn")))), RT.keyword((String)null, "doc"), "Fetches metrics for cross datacenter latency, puts the result appending\n   dc 'item' key, and sends it.", RT.keyword((String)null, "line"), 167, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        takeAtLeastVar = (Var)RT.var("norberix.metrics.jmx", "take-at-least");
        // This map has no :macro entry; load() sets that flag separately with setMacro.
        takeAtLeastMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "time"), Symbol.intern((String)null, "expr")))), RT.keyword((String)null, "line"), 177, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        cfMetricHelperVar = (Var)RT.var("norberix.metrics.jmx", "cf-metric-helper");
        cfMetricHelperMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "jmx-wrapper"), Symbol.intern((String)null, "interval"), Symbol.intern((String)null, "cf-func"), Symbol.intern((String)null, "metrics"), Symbol.intern((String)null, "send-metric-fn"), Symbol.intern((String)null, "kill-signal")))), RT.keyword((String)null, "doc"), "Fetches metrics for all CFs and their caches as a map\n  like {[ks cf] {metric-name value}} and sends the map\n  to opscenter.", RT.keyword((String)null, "line"), 184, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        // Only the var is resolved here; its metadata map is built at the start of initConstants1,
        // which is why the two methods must both run before load().
        fetchTieredMetricsVar = (Var)RT.var("norberix.metrics.jmx", "fetch-tiered-metrics");
    }

    /**
     * Continues where initConstants0 stopped, building the rest of the metadata maps.
     */
    public static void initConstants1() {
        fetchTieredMetricsMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "jmx-wrapper"), Symbol.intern((String)null, "metrics")))), RT.keyword((String)null, "line"), 205, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        tierMetricHelperVar = (Var)RT.var("norberix.metrics.jmx", "tier-metric-helper");
        // tier-metric-helper is private and takes jmx-wrapper, metrics and send-metric-fn.
        tierMetricHelperMeta = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "jmx-wrapper"), Symbol.intern((String)null, "metrics"), Symbol.intern((String)null, "send-metric-fn")))), RT.keyword((String)null, "doc"), "Fetches metrics for tiered storage and their caches as a map\n  like {[ks cf tier] {metric-name value}} and sends the map\n  to opscenter.", RT.keyword((String)null, "line"), 234, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        sourceDatacenterListJmxVar = (Var)RT.var("norberix.metrics.jmx", "source-datacenter-list-jmx");
        sourceDatacenterListJmxMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "doc"), "Gets a list of datacenters (names) for which there is latency data available for current node.", RT.keyword((String)null, "line"), 242, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        sourceSaiListJmxVar = (Var)RT.var("norberix.metrics.jmx", "source-sai-list-jmx");
        sourceSaiListJmxMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String)null, "doc"), "Gets a list of keyspaces and tables with sai indexes.", RT.keyword((String)null, "line"), 248, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        cacheGraphsBangVar = (Var)RT.var("norberix.metrics.jmx", "cache-graphs!");
        // cache-graphs! takes dse-version, ignored-keyspaces, metrics-cache and
        // monitored-database.
        cacheGraphsBangMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dse-version"), Symbol.intern((String)null, "ignored-keyspaces"), Symbol.intern((String)null, "metrics-cache"), Symbol.intern((String)null, "monitored-database")))), RT.keyword((String)null, "line"), 255, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        updateCachedResourcesVar = (Var)RT.var("norberix.metrics.jmx", "update-cached-resources");
        updateCachedResourcesMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "wrapper-fn"), Symbol.intern((String)null, "ignored-keyspaces"), Symbol.intern((String)null, "ignored-cfs"), Symbol.intern((String)null, "ignored-cores"), Symbol.intern((String)null, "dse-version"), Symbol.intern((String)null, "monitored-database")))), RT.keyword((String)null, "doc"), "Update the local cache of resources, ignoring unwanted keyspaces/column families/Solr cores", RT.keyword((String)null, "line"), 263, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        scheduleCollectorVar = (Var)RT.var("norberix.metrics.jmx", "schedule-collector");
        // Two arglists: six parameters, and seven with poll-unit inserted after poll-period.
        // Tuple.create has overloads for at most six elements, so the seven-parameter vector is
        // built with RT.vector; both yield persistent vectors.
        scheduleCollectorMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "name"), Symbol.intern((String)null, "new-pool"), Symbol.intern((String)null, "kill-signal"), Symbol.intern((String)null, "poll-period"), Symbol.intern((String)null, "maybe-pause"), Symbol.intern((String)null, "f")), RT.vector(Symbol.intern((String)null, "name"), Symbol.intern((String)null, "new-pool"), Symbol.intern((String)null, "kill-signal"), Symbol.intern((String)null, "poll-period"), Symbol.intern((String)null, "poll-unit"), Symbol.intern((String)null, "maybe-pause"), Symbol.intern((String)null, "f")))), RT.keyword((String)null, "doc"), "Schedule the function 'f' to execute at a fixed rate of time in the supplied thread pool.\n  name - descriptive String identifying the collector\n  new-pool - a j.u.c.ScheduledThreadPoolExecutor\n  kill-signal - an atom containing a true or a false, whether the collector is killed or not\n  poll-period - an integer period of time (seconds by default)\n  maybe-pause - a function of zero args which is invoked after each iteration\n  f - the collector function of zero args which is repeatedly invoked in the thread pool", RT.keyword((String)null, "line"), 294, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        confSafeScheduleCollectorVar = (Var)RT.var("norberix.metrics.jmx", "conf-safe-schedule-collector");
        // Eight parameters exceed the largest Tuple.create overload, so this single arglist is
        // built with RT.vector.
        confSafeScheduleCollectorMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "thread-pool-size"), Symbol.intern((String)null, "collector-count-atom"), Symbol.intern((String)null, "name"), Symbol.intern((String)null, "new-pool"), Symbol.intern((String)null, "kill-signal"), Symbol.intern((String)null, "poll-period"), Symbol.intern((String)null, "maybe-pause"), Symbol.intern((String)null, "f")))), RT.keyword((String)null, "doc"), "Wraps schedule-collector with a check to verify if the collector will be dropped due to a lack of threads\n  thread-pool-size - The configured thread pool size\n  collector-count-atom - Atom containing a count of collectors that have already been added", RT.keyword((String)null, "line"), 315, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        startPoolVar = (Var)RT.var("norberix.metrics.jmx", "start-pool");
        // start-pool documents one arity of twelve parameters, built with RT.vector for the same
        // six-element reason; it has no doc entry.
        startPoolMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "poll-period"), Symbol.intern((String)null, "jmx-metrics-threadpool-size"), Symbol.intern((String)null, "ignored-keyspaces"), Symbol.intern((String)null, "ignored-cfs"), Symbol.intern((String)null, "ignored-cores"), Symbol.intern((String)null, "maybe-pause"), Symbol.intern((String)null, "metric-definition"), Symbol.intern((String)null, "metric-send-fn"), Symbol.intern((String)null, "wrapper-fn"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "kill-signal"), Symbol.intern((String)null, "monitored-database")))), RT.keyword((String)null, "line"), 326, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        metricSendWithTimeVar = (Var)RT.var("norberix.metrics.jmx", "metric-send-with-time");
        // metric-send-with-time documents one arity taking metric-send-fn.
        metricSendWithTimeMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "metric-send-fn")))), RT.keyword((String)null, "line"), 400, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
        buildJMXMetricComponentVar = (Var)RT.var("norberix.metrics.jmx", "build-JMXMetricComponent");
        // The arglist holds a single map parameter whose :keys vector names six configuration keys
        // with underscores, so a caller's map must use those exact keyword names for the
        // destructuring to pick them up.
        buildJMXMetricComponentMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "metrics_enabled"), Symbol.intern((String)null, "poll_period"), Symbol.intern((String)null, "jmx_metrics_threadpool_size"), Symbol.intern((String)null, "metrics_ignored_keyspaces"), Symbol.intern((String)null, "metrics_ignored_column_families"), Symbol.intern((String)null, "metrics_ignored_solr_cores")))))), RT.keyword((String)null, "line"), 466, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/metrics/jmx.clj");
    }

    /**
     * The cast to T is unchecked and erased, so at run time it is a plain throw of the given
     * Throwable. T is inferred as RuntimeException at the call site, which lets load() throw
     * checked exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast never fails at run time because erasure turns it into a cast to Throwable, so
        // even an Error or checked exception passes through unchanged.
        throw (T)thrown;
    }
}
