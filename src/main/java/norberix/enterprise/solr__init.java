/*
 * Loads the norberix.enterprise.solr namespace into the Clojure runtime. Static initialization
 * first interns every var and builds each var's metadata map in __init0 and then __init1, without
 * binding any roots. It then calls load(), which makes the namespace current, sets its doc, runs
 * the namespace setup functions, and, for each var in source order, attaches the metadata and
 * binds the root. Roots are function objects from companion classes, constant strings (resource
 * file names and query templates), or functions built during load from earlier roots with comp and
 * partial, so the binding order matters.
 */
package norberix.enterprise;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Static initialization of this class loads namespace norberix.enterprise.solr. The fields hold
 * each var and the metadata map attached to it before its root is bound. Touching the class runs
 * the whole load once per class loader.
 */
public class solr__init {
/**
 * Var for clojure.core/in-ns; load() invokes its root first so the namespace exists and is current
 * before any var is bound.
 */
public static Var inNsVar;
/**
 * Namespace symbol carrying the doc map; it is passed to in-ns and is also cast back to Symbol to
 * look up the Namespace object.
 */
public static AFn nsSymbol;
/**
 * The same doc map, applied to the Namespace object itself with resetMeta, which replaces any
 * metadata already there.
 */
public static AFn nsMeta;
/**
 * Compared with nsSymbol in load(). The transaction step is skipped only when the namespace being
 * loaded is clojure.core, so for this namespace it always runs.
 */
public static AFn clojureCoreSymbol;
/**
 * Each Var/Meta pair below is filled in by __init0 or __init1 and used by load(), which calls
 * setMeta with the Meta map before bindRoot on the Var.
 */
public static Var quoteIfNecessaryVar;
public static AFn quoteIfNecessaryMeta;
public static Var toCoreNameCreateVar;
public static AFn toCoreNameCreateMeta;
public static Var toCoreNameVar;
public static AFn toCoreNameMeta;
/**
 * Its root is read again when to-keyspace and to-column-family are built, so it must be bound
 * before those two vars.
 */
public static Var toKscfTupleVar;
public static AFn toKscfTupleMeta;
public static Var toKeyspaceVar;
public static AFn toKeyspaceMeta;
/**
 * comp, first and second belong to clojure.core and are only read for their roots, to compose
 * to-keyspace and to-column-family during load.
 */
public static Var compVar;
public static Var firstVar;
public static Var toColumnFamilyVar;
public static AFn toColumnFamilyMeta;
public static Var secondVar;
public static Var coreNameToBeanPathVar;
public static AFn coreNameToBeanPathMeta;
public static Var coreNamesVar;
public static AFn coreNamesMeta;
public static Var coreIndexSizesVar;
public static AFn coreIndexSizesMeta;
/**
 * Unlike most vars here, the config and schema resource vars are bound to plain file-name strings
 * rather than functions.
 */
public static Var configHttpResourceVar;
public static AFn configHttpResourceMeta;
public static Var schemaHttpResourceVar;
public static AFn schemaHttpResourceMeta;
public static Var resourceUrlVar;
public static AFn resourceUrlMeta;
public static Var queryUrlVar;
public static AFn queryUrlMeta;
public static Var coreAdminUrlVar;
public static AFn coreAdminUrlMeta;
/**
 * Its metadata records keyword-style arguments, gathered into a map after &.
 */
public static Var httpSolrBaseVar;
public static AFn httpSolrBaseMeta;
public static Var toXmlSeqVar;
public static AFn toXmlSeqMeta;
public static Var findElementForCoreVar;
public static AFn findElementForCoreMeta;
public static Var queryVar;
public static AFn queryMeta;
public static Var coreStatusVar;
public static AFn coreStatusMeta;
public static Var coreStatusOrNilVar;
public static AFn coreStatusOrNilMeta;
public static Var isIndexingVar;
public static AFn isIndexingMeta;
public static Var anyCoreIsIndexingVar;
public static AFn anyCoreIsIndexingMeta;
public static Var waitForIndexingVar;
public static AFn waitForIndexingMeta;
public static Var isCurrentVar;
public static AFn isCurrentMeta;
/**
 * The next three vars hold query template strings, not functions.
 */
public static Var getSolrResourceQueryVar;
public static AFn getSolrResourceQueryMeta;
public static Var setSolrResourceQueryVar;
public static AFn setSolrResourceQueryMeta;
public static Var createCoreQueryVar;
public static AFn createCoreQueryMeta;
public static Var getSolrResourceVar;
public static AFn getSolrResourceMeta;
public static Var setSolrResourceVar;
public static AFn setSolrResourceMeta;
public static Var getSchemaVar;
public static AFn getSchemaMeta;
/**
 * partial fixes the resource-name argument when get-schema, get-config, set-schema and set-config
 * are built.
 */
public static Var partialVar;
public static Var getConfigVar;
public static AFn getConfigMeta;
public static Var setSchemaVar;
public static AFn setSchemaMeta;
public static Var setConfigVar;
public static AFn setConfigMeta;
public static Var createCoreVar;
public static AFn createCoreMeta;
public static Var buildCoreVar;
public static AFn buildCoreMeta;

/**
 * Builds the first group of vars and their metadata maps. RT.var finds or creates each var by
 * namespace and name, so this can run before the namespace is current. No root is bound here, and
 * the vars stay unbound until load() reaches them.
 */
public static void __init0(){
	// withMeta on the next lines returns a new symbol with the doc map and leaves this one bare.
	final Symbol nsSym = Symbol.intern(null, "norberix.enterprise.solr");
	inNsVar = RT.var("clojure.core", "in-ns");
	// The doc string is built twice: once on the symbol handed to in-ns, and once as nsMeta for
	// the Namespace object.
	nsSymbol = (AFn)(((IObj)(nsSym)).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "doc"), "Namespace containing functions for interacting with Solr.  Some functionality is provided by JMX, some by\n   HTTP and some by CQL.  When possible prefer the CQL implementations.")))));
	nsMeta = (AFn)(RT.map(RT.keyword(null, "doc"), "Namespace containing functions for interacting with Solr.  Some functionality is provided by JMX, some by\n   HTTP and some by CQL.  When possible prefer the CQL implementations."));
	clojureCoreSymbol = (AFn)(Symbol.intern(null, "clojure.core"));
	quoteIfNecessaryVar = RT.var("norberix.enterprise.solr", "quote-if-necessary");
	// Each metadata map is built from an array of alternating keys and values: a private flag,
	// arglists as a list of argument vectors, and the source position and file. A :private true
	// entry keeps the var out of the namespace's public mappings.
	quoteIfNecessaryMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"))})), RT.keyword(null, "line"), Integer.valueOf(21), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	toCoreNameCreateVar = RT.var("norberix.enterprise.solr", "to-core-name-create");
	toCoreNameCreateMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ks"), Symbol.intern(null, "cf"))})), RT.keyword(null, "doc"), "Utility function to convert ks/cf combo into a Solr core name", RT.keyword(null, "line"), Integer.valueOf(24), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	toCoreNameVar = RT.var("norberix.enterprise.solr", "to-core-name");
	toCoreNameMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ks"), Symbol.intern(null, "cf"))})), RT.keyword(null, "doc"), "Utility function to join ks/cf combo into a Solr core name", RT.keyword(null, "line"), Integer.valueOf(32), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	toKscfTupleVar = RT.var("norberix.enterprise.solr", "to-kscf-tuple");
	toKscfTupleMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "core"))})), RT.keyword(null, "doc"), "Split an input core name and return a (ks cf) tuple.  Return nil on malformed input.", RT.keyword(null, "line"), Integer.valueOf(39), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	toKeyspaceVar = RT.var("norberix.enterprise.solr", "to-keyspace");
	// No arglists or doc, because the root is a composed function made in load() rather than a
	// function class.
	toKeyspaceMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(49), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	compVar = RT.var("clojure.core", "comp");
	firstVar = RT.var("clojure.core", "first");
	toColumnFamilyVar = RT.var("norberix.enterprise.solr", "to-column-family");
	toColumnFamilyMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(50), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	secondVar = RT.var("clojure.core", "second");
	coreNameToBeanPathVar = RT.var("norberix.enterprise.solr", "core-name-to-bean-path");
	// Two argument vectors, so core-name-to-bean-path accepts either a keyspace and column family
	// pair or a single core name.
	coreNameToBeanPathMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ks"), Symbol.intern(null, "cf")), Tuple.create(Symbol.intern(null, "core-name"))})), RT.keyword(null, "doc"), "Constructs a solr mbean path from either a core name or a keyspace and column family pair.", RT.keyword(null, "line"), Integer.valueOf(52), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	coreNamesVar = RT.var("norberix.enterprise.solr", "core-names");
	// Tuple.create() with no arguments gives an empty argument vector, which records a function
	// that takes no arguments.
	coreNamesMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "Return a sequence of strings naming the current Solr cores using data supplied by JMX", RT.keyword(null, "line"), Integer.valueOf(65), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	coreIndexSizesVar = RT.var("norberix.enterprise.solr", "core-index-sizes");
	coreIndexSizesMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "Returns a map containing the current Solr cores (key names) and the size of the index\n   in bytes (value). Data is obtained from a JMX call.", RT.keyword(null, "line"), Integer.valueOf(72), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	configHttpResourceVar = RT.var("norberix.enterprise.solr", "config-http-resource");
	// No arglists, since this var and the next hold strings.
	configHttpResourceMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(87), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	schemaHttpResourceVar = RT.var("norberix.enterprise.solr", "schema-http-resource");
	schemaHttpResourceMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(88), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	resourceUrlVar = RT.var("norberix.enterprise.solr", "resource-url");
	resourceUrlMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "core"), Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "Generate a Solr resource URL given a core and path", RT.keyword(null, "line"), Integer.valueOf(90), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	queryUrlVar = RT.var("norberix.enterprise.solr", "query-url");
	queryUrlMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "core"))})), RT.keyword(null, "doc"), "Generate a Solr query URL given a core", RT.keyword(null, "line"), Integer.valueOf(99), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	coreAdminUrlVar = RT.var("norberix.enterprise.solr", "core-admin-url");
	coreAdminUrlMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port"))})), RT.keyword(null, "doc"), "Generate a Solr URL for performing core admin operations", RT.keyword(null, "line"), Integer.valueOf(106), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	httpSolrBaseVar = RT.var("norberix.enterprise.solr", "http-solr-base");
	// The arglist records & followed by a :keys map, so callers pass keyword/value pairs such as
	// :url and :socket-timeout after the positional arguments.
	httpSolrBaseMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), ((IPersistentMap)(RT.map(RT.keyword(null, "keys"), RT.vector(new Object[]{Symbol.intern(null, "http-fn"), Symbol.intern(null, "url"), Symbol.intern(null, "query-params"), Symbol.intern(null, "body"), Symbol.intern(null, "username"), Symbol.intern(null, "pass"), Symbol.intern(null, "socket-timeout")})))))})), RT.keyword(null, "doc"), "Core HTTP op for Solr interaction... encapsulates HTTP innards", RT.keyword(null, "line"), Integer.valueOf(113), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	toXmlSeqVar = RT.var("norberix.enterprise.solr", "to-xml-seq");
	toXmlSeqMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "str"))})), RT.keyword(null, "doc"), "Convert a string containing XML to an XML sequence", RT.keyword(null, "line"), Integer.valueOf(142), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	findElementForCoreVar = RT.var("norberix.enterprise.solr", "find-element-for-core");
	findElementForCoreMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "statusxml"), Symbol.intern(null, "core"), Symbol.intern(null, "name"))})), RT.keyword(null, "doc"), "Find the named core in the specified core-status XML and within that core find the named 'element'.  Returns the element content\n   if found, otherwise returns nil", RT.keyword(null, "line"), Integer.valueOf(150), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	queryVar = RT.var("norberix.enterprise.solr", "query");
	queryMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "core"), Symbol.intern(null, "query"))})), RT.keyword(null, "doc"), "Simple Solr query function", RT.keyword(null, "line"), Integer.valueOf(170), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	coreStatusVar = RT.var("norberix.enterprise.solr", "core-status");
	// The nested vector after & records username and pass as optional trailing arguments,
	// destructured from the rest arguments.
	coreStatusMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "username"), Symbol.intern(null, "pass")))})), RT.keyword(null, "doc"), "Get the current status of Solr cores.  This function does no processing of the returned XML; other functions should be defined to handle that work", RT.keyword(null, "line"), Integer.valueOf(178), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	coreStatusOrNilVar = RT.var("norberix.enterprise.solr", "core-status-or-nil");
	coreStatusOrNilMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "username"), Symbol.intern(null, "pass")))})), RT.keyword(null, "doc"), "Call core-status, returning it's result or nil if an exception occurs", RT.keyword(null, "line"), Integer.valueOf(188), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	isIndexingVar = RT.var("norberix.enterprise.solr", "is-indexing");
	// Two arities are recorded: (core host port) fetches the status itself, while (core statusxml)
	// works on XML the caller has already fetched.
	isIndexingMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "core"), Symbol.intern(null, "host"), Symbol.intern(null, "port")), Tuple.create(Symbol.intern(null, "core"), Symbol.intern(null, "statusxml"))})), RT.keyword(null, "doc"), "A predicate stating whether a given core is in the process of indexing or not.  Returns true/false if the named\n   core is found and is/is not indexing, nil otherwise.  If called without an arg core-status will be called and it's output used as\n   the input XML.  If an exception is thrown by core-status an empty list will be returned.", RT.keyword(null, "line"), Integer.valueOf(200), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	anyCoreIsIndexingVar = RT.var("norberix.enterprise.solr", "any-core-is-indexing");
	anyCoreIsIndexingMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "username"), Symbol.intern(null, "password"), Symbol.intern(null, "http-host"), Symbol.intern(null, "http-port"), Symbol.intern(null, "core-names"))})), RT.keyword(null, "line"), Integer.valueOf(213), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	waitForIndexingVar = RT.var("norberix.enterprise.solr", "wait-for-indexing");
	waitForIndexingMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "username"), Symbol.intern(null, "password"), Symbol.intern(null, "http-host"), Symbol.intern(null, "http-port"), Symbol.intern(null, "core-names"), Symbol.intern(null, "logging-prefix"))})), RT.keyword(null, "line"), Integer.valueOf(218), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	isCurrentVar = RT.var("norberix.enterprise.solr", "is-current");
	// Records the same two arities as is-indexing.
	isCurrentMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "core"), Symbol.intern(null, "host"), Symbol.intern(null, "port")), Tuple.create(Symbol.intern(null, "core"), Symbol.intern(null, "statusxml"))})), RT.keyword(null, "doc"), "A predicate stating whether a given core is current or not.  Returns true/false if the named core is found and\n   is/is not current, nil otherwise. If called without an arg core-status will be called and it's output used as\n   the input XML.  If an exception is thrown by core-status an empty list will be returned.", RT.keyword(null, "line"), Integer.valueOf(227), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
}
/**
 * Continues the setup from __init0 with the remaining vars and their metadata, including partial.
 * It must also finish before load(), because load() reads every field set here.
 */
public static void __init1(){
	getSolrResourceQueryVar = RT.var("norberix.enterprise.solr", "get-solr-resource-query");
	getSolrResourceQueryMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(241), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	setSolrResourceQueryVar = RT.var("norberix.enterprise.solr", "set-solr-resource-query");
	setSolrResourceQueryMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(242), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	createCoreQueryVar = RT.var("norberix.enterprise.solr", "create-core-query");
	createCoreQueryMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(243), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	getSolrResourceVar = RT.var("norberix.enterprise.solr", "get-solr-resource");
	// The :tag on the whole argument vector is a return-type hint, marking the result as String.
	getSolrResourceMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)(Tuple.create(Symbol.intern(null, "resource-name"), Symbol.intern(null, "session"), Symbol.intern(null, "core")))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "java.lang.String")))))})), RT.keyword(null, "doc"), "Store a Solr resource", RT.keyword(null, "line"), Integer.valueOf(245), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	setSolrResourceVar = RT.var("norberix.enterprise.solr", "set-solr-resource");
	// Here the :tag sits only on resource-string, which hints that one argument as String.
	setSolrResourceMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resource-name"), Symbol.intern(null, "session"), Symbol.intern(null, "core"), ((IObj)(Symbol.intern(null, "resource-string"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))))})), RT.keyword(null, "doc"), "Retrieve a Solr resource", RT.keyword(null, "line"), Integer.valueOf(256), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	getSchemaVar = RT.var("norberix.enterprise.solr", "get-schema");
	getSchemaMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(266), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	partialVar = RT.var("clojure.core", "partial");
	getConfigVar = RT.var("norberix.enterprise.solr", "get-config");
	getConfigMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(267), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	setSchemaVar = RT.var("norberix.enterprise.solr", "set-schema");
	setSchemaMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(268), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	setConfigVar = RT.var("norberix.enterprise.solr", "set-config");
	setConfigMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(269), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	createCoreVar = RT.var("norberix.enterprise.solr", "create-core");
	createCoreMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "session"), Symbol.intern(null, "core"))})), RT.keyword(null, "doc"), "Create a Solr core via HTTP", RT.keyword(null, "line"), Integer.valueOf(271), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
	buildCoreVar = RT.var("norberix.enterprise.solr", "build-core");
	// This arglist is built with RT.vector rather than Tuple.create. schema and config carry
	// String hints, and log-fn is an optional trailing argument after &.
	buildCoreMeta = (AFn)(RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "session"), Symbol.intern(null, "core"), Symbol.intern(null, "core-create"), ((IObj)(Symbol.intern(null, "schema"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))), ((IObj)(Symbol.intern(null, "config"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))), Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "log-fn"))})})), RT.keyword(null, "doc"), "Perform all the steps necessary to create a new Solr core (via CQL) with configs", RT.keyword(null, "line"), Integer.valueOf(277), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "norberix/enterprise/solr.clj"}));
}
/**
 * Runs the namespace body: it switches namespace, sets the namespace doc, runs the loading helper
 * and the transaction step, then binds every var in source order. Any Throwable is passed to
 * rethrow unchanged, so a failure partway leaves the later vars unbound.
 */
public static void load(){

 try{
  ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
  	((AReference)(Namespace.find(((Symbol)(nsSymbol))))).resetMeta(((IPersistentMap)(nsMeta)));
	((IFn)(new solr$loading__6789__auto____18402())).invoke();
	// The doc map is already on the namespace, and the loading helper has run, by the time this
	// check is reached.
	if(!(((Symbol)(nsSymbol)).equals(clojureCoreSymbol)))
	{
	// Runs the companion function class as the body of an STM transaction. runInTransaction may
	// run the body more than once if the transaction conflicts.
	LockingTransaction.runInTransaction(((Callable)(new solr$fn__18404())));
	}
  // setMeta replaces the var's metadata with the prebuilt map. Every var below repeats this
  // setMeta-then-bindRoot pair, so the metadata is in place before the root is bound.
  quoteIfNecessaryVar.setMeta(((IPersistentMap)(quoteIfNecessaryMeta)));
quoteIfNecessaryVar.bindRoot((IFn)(new solr$quote_if_necessary()));

  toCoreNameCreateVar.setMeta(((IPersistentMap)(toCoreNameCreateMeta)));
toCoreNameCreateVar.bindRoot((IFn)(new solr$to_core_name_create()));

  toCoreNameVar.setMeta(((IPersistentMap)(toCoreNameMeta)));
toCoreNameVar.bindRoot((IFn)(new solr$to_core_name()));

  toKscfTupleVar.setMeta(((IPersistentMap)(toKscfTupleMeta)));
toKscfTupleVar.bindRoot((IFn)(new solr$to_kscf_tuple()));

  toKeyspaceVar.setMeta(((IPersistentMap)(toKeyspaceMeta)));
// to-keyspace becomes (comp first to-kscf-tuple): a core name goes through to-kscf-tuple, then
// first picks the keyspace. getRawRoot captures the function object bound now, so rebinding
// to-kscf-tuple later does not change this value. If to-kscf-tuple returns nil, first yields nil.
toKeyspaceVar.bindRoot(((IFn)(compVar.getRawRoot())).invoke(firstVar.getRawRoot(), toKscfTupleVar.getRawRoot()));

  toColumnFamilyVar.setMeta(((IPersistentMap)(toColumnFamilyMeta)));
// Same as to-keyspace but with second, so it yields the column family. second of nil is also nil.
toColumnFamilyVar.bindRoot(((IFn)(compVar.getRawRoot())).invoke(secondVar.getRawRoot(), toKscfTupleVar.getRawRoot()));

  coreNameToBeanPathVar.setMeta(((IPersistentMap)(coreNameToBeanPathMeta)));
coreNameToBeanPathVar.bindRoot((IFn)(new solr$core_name_to_bean_path()));

  coreNamesVar.setMeta(((IPersistentMap)(coreNamesMeta)));
coreNamesVar.bindRoot((IFn)(new solr$core_names()));

  coreIndexSizesVar.setMeta(((IPersistentMap)(coreIndexSizesMeta)));
coreIndexSizesVar.bindRoot((IFn)(new solr$core_index_sizes()));

  configHttpResourceVar.setMeta(((IPersistentMap)(configHttpResourceMeta)));
// This var and schema-http-resource hold the bare resource file names used by the HTTP helpers.
configHttpResourceVar.bindRoot("solrconfig.xml");

  schemaHttpResourceVar.setMeta(((IPersistentMap)(schemaHttpResourceMeta)));
schemaHttpResourceVar.bindRoot("schema.xml");

  resourceUrlVar.setMeta(((IPersistentMap)(resourceUrlMeta)));
// resource-url, query-url and core-admin-url are bound before http-solr-base and the query
// functions that are listed after them.
resourceUrlVar.bindRoot((IFn)(new solr$resource_url()));

  queryUrlVar.setMeta(((IPersistentMap)(queryUrlMeta)));
queryUrlVar.bindRoot((IFn)(new solr$query_url()));

  coreAdminUrlVar.setMeta(((IPersistentMap)(coreAdminUrlMeta)));
coreAdminUrlVar.bindRoot((IFn)(new solr$core_admin_url()));

  httpSolrBaseVar.setMeta(((IPersistentMap)(httpSolrBaseMeta)));
// http-solr-base takes its options as keyword arguments, as its metadata shows, so callers pass
// pairs such as :url value rather than positional values.
httpSolrBaseVar.bindRoot((IFn)(new solr$http_solr_base()));

  toXmlSeqVar.setMeta(((IPersistentMap)(toXmlSeqMeta)));
toXmlSeqVar.bindRoot((IFn)(new solr$to_xml_seq()));

  findElementForCoreVar.setMeta(((IPersistentMap)(findElementForCoreMeta)));
findElementForCoreVar.bindRoot((IFn)(new solr$find_element_for_core()));

  queryVar.setMeta(((IPersistentMap)(queryMeta)));
queryVar.bindRoot((IFn)(new solr$query()));

  coreStatusVar.setMeta(((IPersistentMap)(coreStatusMeta)));
// core-status is bound before core-status-or-nil, is-indexing and is-current, whose docs say they
// call it.
coreStatusVar.bindRoot((IFn)(new solr$core_status()));

  coreStatusOrNilVar.setMeta(((IPersistentMap)(coreStatusOrNilMeta)));
coreStatusOrNilVar.bindRoot((IFn)(new solr$core_status_or_nil()));

  isIndexingVar.setMeta(((IPersistentMap)(isIndexingMeta)));
isIndexingVar.bindRoot((IFn)(new solr$is_indexing()));

  anyCoreIsIndexingVar.setMeta(((IPersistentMap)(anyCoreIsIndexingMeta)));
// any-core-is-indexing and wait-for-indexing take the credentials first, then the HTTP host and
// port, then a collection of core names.
anyCoreIsIndexingVar.bindRoot((IFn)(new solr$any_core_is_indexing()));

  waitForIndexingVar.setMeta(((IPersistentMap)(waitForIndexingMeta)));
waitForIndexingVar.bindRoot((IFn)(new solr$wait_for_indexing()));

  isCurrentVar.setMeta(((IPersistentMap)(isCurrentMeta)));
isCurrentVar.bindRoot((IFn)(new solr$is_current()));

  getSolrResourceQueryVar.setMeta(((IPersistentMap)(getSolrResourceQueryMeta)));
// Two positional ? markers, in the order core_name then resource_name, so values must be bound in
// that order.
getSolrResourceQueryVar.bindRoot("select resource_value from solr_admin.solr_resources where core_name = ? and resource_name = ?");

  setSolrResourceQueryVar.setMeta(((IPersistentMap)(setSolrResourceQueryMeta)));
// Three markers, in column order core_name, resource_name, resource_value.
setSolrResourceQueryVar.bindRoot("insert into solr_admin.solr_resources (core_name, resource_name, resource_value) values (?, ?, ?)");

  createCoreQueryVar.setMeta(((IPersistentMap)(createCoreQueryMeta)));
// Contains a %s placeholder, so the string has to be formatted with a target before it can be
// executed.
createCoreQueryVar.bindRoot("create search index if not exists on %s with options {reindex:true, lenient:true}");

  getSolrResourceVar.setMeta(((IPersistentMap)(getSolrResourceMeta)));
// get-solr-resource must be bound before the partial calls below, because they capture its root at
// that moment.
getSolrResourceVar.bindRoot((IFn)(new solr$get_solr_resource()));

  setSolrResourceVar.setMeta(((IPersistentMap)(setSolrResourceMeta)));
setSolrResourceVar.bindRoot((IFn)(new solr$set_solr_resource()));

  getSchemaVar.setMeta(((IPersistentMap)(getSchemaMeta)));
// get-schema is (partial get-solr-resource "schema.xml"), so (get-schema session core) calls
// (get-solr-resource "schema.xml" session core). The file name is written as a literal here rather
// than read from schema-http-resource.
getSchemaVar.bindRoot(((IFn)(partialVar.getRawRoot())).invoke(getSolrResourceVar.getRawRoot(), "schema.xml"));

  getConfigVar.setMeta(((IPersistentMap)(getConfigMeta)));
// Same pattern with "solrconfig.xml": (get-config session core) becomes (get-solr-resource
// "solrconfig.xml" session core).
getConfigVar.bindRoot(((IFn)(partialVar.getRawRoot())).invoke(getSolrResourceVar.getRawRoot(), "solrconfig.xml"));

  setSchemaVar.setMeta(((IPersistentMap)(setSchemaMeta)));
// set-schema fixes the resource name for set-solr-resource: (set-schema session core text) becomes
// (set-solr-resource "schema.xml" session core text).
setSchemaVar.bindRoot(((IFn)(partialVar.getRawRoot())).invoke(setSolrResourceVar.getRawRoot(), "schema.xml"));

  setConfigVar.setMeta(((IPersistentMap)(setConfigMeta)));
// (set-config session core text) becomes (set-solr-resource "solrconfig.xml" session core text).
setConfigVar.bindRoot(((IFn)(partialVar.getRawRoot())).invoke(setSolrResourceVar.getRawRoot(), "solrconfig.xml"));

  createCoreVar.setMeta(((IPersistentMap)(createCoreMeta)));
// create-core takes a session and a core, as its metadata records.
createCoreVar.bindRoot((IFn)(new solr$create_core()));

  buildCoreVar.setMeta(((IPersistentMap)(buildCoreMeta)));
// build-core is bound last. Its recorded arguments are the session, the core, a core-create value,
// schema and config strings, and an optional log-fn.
buildCoreVar.bindRoot((IFn)(new solr$build_core()));
 }
catch(Throwable undeclared)
{
	// rethrow never returns normally; it throws the argument itself. Writing throw here only lets
	// this line count as a throw for Java's flow checks.
	throw rethrow(undeclared);
}
}
// Rethrows any throwable, including checked ones, without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The cast to T is erased at runtime, so no cast check happens, and the original Throwable
	// leaves with its real type and stack trace, whether checked or not.
	throw (T) thrown;
}
static{
	// Both halves run before load(), because load() reads every field they set. Running load()
	// first would hit null fields.
	__init0();
	__init1();
	// Pushes thread bindings for the current namespace and for this class's own loader, so the
	// namespace loads through that loader.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.enterprise.solr__init").getClassLoader());
	try{
		// A Throwable from load() escapes static initialization. The JVM reports it as
		// ExceptionInInitializerError, and later uses of this class then fail with
		// NoClassDefFoundError.
		load();
	}
	finally
	{
		// Pops the binding frame pushed just above, even when load() throws, so the calling
		// thread's earlier namespace and loader bindings are restored.
		Var.popThreadBindings();
	}
}
}
