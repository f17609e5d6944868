/*
 * Loads the norberix.messaging Clojure namespace into the runtime when this class is first
 * initialised. The static initialiser first fills the public const__ fields with Var handles and
 * literal metadata maps. These maps hold source position, arglists, docstrings and private flags.
 * load then switches to the namespace and, var by var, attaches each metadata map and binds a root
 * value: a string constant, an atom, a registry obtained from norberix.monitor, or a new function
 * object. Only values computed during load itself depend on order, such as the timeout message,
 * which reads the prefix var bound just before it.
 */
package norberix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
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
 * Holds the Var handles and metadata maps for the norberix.messaging namespace; load binds each
 * var's root in a fixed order, and the static block runs that once when the class is first
 * initialised.
 */
public class messaging__init {
/**
 * Holds clojure.core/in-ns, the first thing load calls. Every const__ field is public static and
 * is written only in __init0 or __init1, so load would throw NullPointerException if it ran before
 * those.
 */
public static Var const__0;
/**
 * const__1 and const__2 are the symbols for this namespace and for clojure.core. load passes
 * const__1 to in-ns and compares it with const__2 to decide whether to run the transaction.
 */
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
/**
 * Each AFn field that follows a Var field is a metadata map that load attaches to that Var. For
 * example, const__9 goes onto const__3.
 */
public static AFn const__9;
public static Var const__10;
public static AFn const__12;
public static Var const__13;
/**
 * const__13 is clojure.core/str, used once during load to build the timeout message. const__17 is
 * clojure.core/atom, used once to create queued-jobs.
 */
public static Var const__14;
public static AFn const__16;
public static Var const__17;
public static Var const__18;
/**
 * Building this map calls RT.classForName on javax.net.ssl.SSLContext, so that class is loaded
 * during initialisation and recorded as the :tag of build-ssl-options' result. Its single argument
 * is a map destructured with :keys.
 */
public static AFn const__24;
public static Var const__25;
public static AFn const__27;
/**
 * Points into norberix.monitor rather than this namespace. It is the only var outside clojure.core
 * that load invokes while binding roots.
 */
public static Var const__28;
public static Var const__29;
public static AFn const__32;
public static Var const__33;
public static AFn const__37;
public static Var const__38;
public static AFn const__41;
public static Var const__42;
public static AFn const__45;
public static Var const__46;
public static AFn const__50;
public static Var const__51;
public static AFn const__54;
public static Var const__55;
public static AFn const__58;
public static Var const__59;
public static AFn const__62;
public static Var const__63;
public static AFn const__66;
public static Var const__67;
public static AFn const__70;
public static Var const__71;
public static AFn const__74;
public static Var const__75;
public static AFn const__78;
public static Var const__79;
public static AFn const__82;
public static Var const__83;
public static AFn const__86;
public static Var const__87;
public static AFn const__90;
public static Var const__91;
public static AFn const__94;
public static Var const__95;
public static AFn const__98;
public static Var const__99;
public static AFn const__102;
public static Var const__103;
public static AFn const__105;
public static Var const__106;
public static AFn const__108;
public static Var const__109;
public static AFn const__112;
public static Var const__113;
public static AFn const__116;

/**
 * Casting to the type parameter is unchecked and erased at run time, so the original Throwable,
 * checked or not, is thrown unchanged and not wrapped. The declared RuntimeException return only
 * lets callers write "throw rethrow(...)".
 */
private static <T extends Throwable > RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }

/**
 * Only finds or creates Vars through RT.var and builds constant maps and symbols; no namespace
 * code runs here. That is why it can run before in-ns and before any root is bound.
 */
public static void __init0() {
	const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
	const__1 = ((AFn)(Symbol.intern(null, "norberix.messaging")));
	const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
	const__3 = ((Var)(RT.var("norberix.messaging", "STOMP-CONNECTION-TIMEOUT-MSG-PREFIX")));
	const__9 = ((AFn)(RT.map(RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__10 = ((Var)(RT.var("norberix.messaging", "STOMP-CONNECTION-TIMEOUT-MSG")));
	const__12 = ((AFn)(RT.map(RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__13 = ((Var)(RT.var("clojure.core", "str")));
	const__14 = ((Var)(RT.var("norberix.messaging", "queued-jobs")));
	const__16 = ((AFn)(RT.map(RT.keyword(null, "line"), 29, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__17 = ((Var)(RT.var("clojure.core", "atom")));
	const__18 = ((Var)(RT.var("norberix.messaging", "build-ssl-options")));
	const__24 = ((AFn)(RT.map(RT.keyword(null, "tag"), RT.classForName("javax.net.ssl.SSLContext"), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "keystore-path"), Symbol.intern(null, "keystore-password"))))})), RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__25 = ((Var)(RT.var("norberix.messaging", "registry")));
	const__27 = ((AFn)(RT.map(RT.keyword(null, "line"), 45, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__28 = ((Var)(RT.var("norberix.monitor", "get-registry")));
	const__29 = ((Var)(RT.var("norberix.messaging", "validate-message-format")));
	const__32 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "send-without-validation"), Symbol.intern(null, "channel->schema"), Symbol.intern(null, "channel"), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__33 = ((Var)(RT.var("norberix.messaging", "parse-json")));
	// Marks parse-json private and tags its buf argument as bytes, a byte array that is passed
	// together with an offset and a length.
	const__37 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)(Symbol.intern(null, "buf"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "bytes"))))), Symbol.intern(null, "offset"), Symbol.intern(null, "length"))})), RT.keyword(null, "line"), 65, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__38 = ((Var)(RT.var("norberix.messaging", "message-callback")));
	const__41 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "subscription-map"), Symbol.intern(null, "message-validator"))})), RT.keyword(null, "line"), 72, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__42 = ((Var)(RT.var("norberix.messaging", "actually-send-message")));
	const__45 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "node-stomp-id"), Symbol.intern(null, "version"), Symbol.intern(null, "connection"), ((IObj)(Symbol.intern(null, "channel"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__46 = ((Var)(RT.var("norberix.messaging", "create-queue")));
	// Docstrings such as create-queue's travel in the :doc entry of the metadata map, which is
	// what clojure.repl/doc prints once load has attached it.
	const__50 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "This function creates queue.\n  The queue in turn used for sending stomp updates.", RT.keyword(null, "line"), 98, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__51 = ((Var)(RT.var("norberix.messaging", "put-on-queue")));
	const__54 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "node-stomp-id"), Symbol.intern(null, "version"), Symbol.intern(null, "stomp-connection"), Symbol.intern(null, "channel"), Symbol.intern(null, "msg"))})), RT.keyword(null, "doc"), "This function is used for putting values on queue.", RT.keyword(null, "line"), 104, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__55 = ((Var)(RT.var("norberix.messaging", "send-message")));
	const__58 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "node-stomp-id"), Symbol.intern(null, "version"), Symbol.intern(null, "stomp-connection"), Symbol.intern(null, "stomp-down-fn"), Symbol.intern(null, "channel"), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__59 = ((Var)(RT.var("norberix.messaging", "send-from-queue")));
	const__62 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "This function will get called while building stomp-component. Will continue to get values from queue if present.", RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__63 = ((Var)(RT.var("norberix.messaging", "get-ips")));
	const__66 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 136, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__67 = ((Var)(RT.var("norberix.messaging", "get-stomp-id")));
	const__70 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "host-id"), Symbol.intern(null, "local-interface"))})), RT.keyword(null, "line"), 158, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__71 = ((Var)(RT.var("norberix.messaging", "setup-ssl")));
	const__74 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "keystore"), Symbol.intern(null, "key-password"), Symbol.intern(null, "validate-subject?"))})), RT.keyword(null, "line"), 166, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__75 = ((Var)(RT.var("norberix.messaging", "request-conf")));
	const__78 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "node-stomp-id"), Symbol.intern(null, "version"), Symbol.intern(null, "stomp-connection"), Symbol.intern(null, "stomp-down-cb"), Symbol.intern(null, "conf-request-channel"), Symbol.intern(null, "conf-channel"))})), RT.keyword(null, "line"), 177, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__79 = ((Var)(RT.var("norberix.messaging", "handle-pong")));
	const__82 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pong-async-channel"), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), 181, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__83 = ((Var)(RT.var("norberix.messaging", "ping-opsc-alive")));
	// Arglists of up to six names are built with Tuple.create, and longer ones, such as these
	// eight, with RT.vector. Either way, each entry of :arglists is a vector of symbols.
	const__86 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "node-stomp-id"), Symbol.intern(null, "version"), Symbol.intern(null, "stomp-connetion"), Symbol.intern(null, "stomp-down-cb"), Symbol.intern(null, "ping-channel"), Symbol.intern(null, "pong-channel"), Symbol.intern(null, "timeout-ms"), Symbol.intern(null, "pong-async-channel"))})), RT.keyword(null, "line"), 185, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__87 = ((Var)(RT.var("norberix.messaging", "setup-conn")));
	const__90 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "ssl?"), Symbol.intern(null, "stomp-down-fn"), Symbol.intern(null, "subscription-map"), Symbol.intern(null, "message-validator"), Symbol.intern(null, "keystore"), Symbol.intern(null, "key-password"), Symbol.intern(null, "validate-subject?"), Symbol.intern(null, "stomp-setup-timeout"))})), RT.keyword(null, "line"), 195, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__91 = ((Var)(RT.var("norberix.messaging", "setup-pong-async-buffer")));
	const__94 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "Only the most recent message is left on the channel, no need to build up a queue when all\n   we're trying to do is establish that opscented is alive and ready to chat", RT.keyword(null, "line"), 237, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__95 = ((Var)(RT.var("norberix.messaging", "connection-verification")));
	const__98 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "node-stomp-id"), Symbol.intern(null, "version"), Symbol.intern(null, "connection"), Symbol.intern(null, "stomp-down-cb"), Symbol.intern(null, "ping-channel"), Symbol.intern(null, "pong-channel"), Symbol.intern(null, "pong-timeout-ms"), Symbol.intern(null, "pong-async-buffer"), Symbol.intern(null, "request-conf-fn"))})), RT.keyword(null, "doc"), "Verifies that the connection works with a ping/pong, closes it if it fails, if it works it'll start the config request.", RT.keyword(null, "line"), 243, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	// This Var is interned here, but its metadata map const__102 is only built in __init1. Both
	// methods must therefore finish before load pairs them.
	const__99 = ((Var)(RT.var("norberix.messaging", "details-channel")));
}

/**
 * Builds the remaining handles and maps. It reads nothing that __init0 sets, but load needs the
 * fields of both methods.
 */
public static void __init1() {
	const__102 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "agent_rpc_broadcast_address"))})), RT.keyword(null, "line"), 253, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__103 = ((Var)(RT.var("norberix.messaging", "metric-subscribe-channel")));
	const__105 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 258, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__106 = ((Var)(RT.var("norberix.messaging", "metric-unsubscribe-channel")));
	const__108 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 260, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__109 = ((Var)(RT.var("norberix.messaging", "build-message-schemas")));
	const__112 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "agent_rpc_broadcast_address"), Symbol.intern(null, "pong-channel"), Symbol.intern(null, "ping-channel"), Symbol.intern(null, "conf-request-channel"), Symbol.intern(null, "conf-channel"))))})), RT.keyword(null, "line"), 262, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
	const__113 = ((Var)(RT.var("norberix.messaging", "build-StompComponent")));
	// Describes build-StompComponent's three arguments: an options map destructured by eighteen
	// keys, then handle-new-conf-fn and stomp-down-fn.
	const__116 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "stomp_interface"), Symbol.intern(null, "stomp_port"), Symbol.intern(null, "use_ssl"), Symbol.intern(null, "local_interface"), Symbol.intern(null, "version"), Symbol.intern(null, "send_without_validation"), Symbol.intern(null, "conf_request_channel"), Symbol.intern(null, "conf_channel"), Symbol.intern(null, "pong_channel"), Symbol.intern(null, "ping_channel"), Symbol.intern(null, "pong_timeout_ms"), Symbol.intern(null, "opscenter_ssl_keystore"), Symbol.intern(null, "opscenter_ssl_keystore_password"), Symbol.intern(null, "agent_rpc_interface"), Symbol.intern(null, "agent_rpc_broadcast_address"), Symbol.intern(null, "opscenter_ssl_strict_subject_validation"), Symbol.intern(null, "cassandra-host-id"), Symbol.intern(null, "stomp-setup-timeout"))), Symbol.intern(null, "handle-new-conf-fn"), Symbol.intern(null, "stomp-down-fn"))})), RT.keyword(null, "line"), 364, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/messaging.clj")));
}

/**
 * in-ns sets *ns* to norberix.messaging. That set only succeeds because the static block has
 * already pushed a thread binding for the current namespace.
 */
public static void load() {
	try {
		((IFn)(const__0.getRawRoot())).invoke(const__1);
		((IFn)(new messaging$loading__6789__auto____21700())).invoke();
		// Namespace setup runs in a transaction unless this is clojure.core itself
		if(!((Symbol)(const__1)).equals(const__2))
		{
			// The callable runs inside a Clojure STM transaction, which may execute it more than
			// once if it conflicts with another transaction. Given the two fixed symbols set in
			// __init0, the equality test above is false here, so this branch is taken.
			LockingTransaction.runInTransaction(((Callable)(new messaging$fn__21702())));
		}
		// Throughout load, metadata is attached before the root is bound, so each var already
		// carries its arglists and doc when it first gets a value.
		const__3.setMeta(((IPersistentMap)(const__9)));
		const__3.bindRoot("Timed out setting up the stomp connection after");
		const__10.setMeta(((IPersistentMap)(const__12)));
		// Reads the prefix root bound just above and appends a format placeholder. str yields
		// "Timed out setting up the stomp connection after %s ms.", so swapping these two steps
		// would make str read an unbound prefix.
		const__10.bindRoot(((IFn)(const__13.getRawRoot())).invoke(const__3.getRawRoot(), " %s ms."));
		const__14.setMeta(((IPersistentMap)(const__16)));
		// queued-jobs starts as an atom whose value is nil.
		const__14.bindRoot(((IFn)(const__17.getRawRoot())).invoke(null));
		const__18.setMeta(((IPersistentMap)(const__24)));
		// Each function var gets a new instance of its own function class as its root, and calls
		// made through the Var use that instance from then on.
		const__18.bindRoot(new messaging$build_ssl_options());
		const__25.setMeta(((IPersistentMap)(const__27)));
		// Calls norberix.monitor/get-registry with "messaging" while loading. That var must
		// already have a root function, or calling it throws and loading this namespace fails.
		const__25.bindRoot(((IFn)(const__28.getRawRoot())).invoke("messaging"));
		const__29.setMeta(((IPersistentMap)(const__32)));
		const__29.bindRoot(new messaging$validate_message_format());
		const__33.setMeta(((IPersistentMap)(const__37)));
		const__33.bindRoot(new messaging$parse_json());
		const__38.setMeta(((IPersistentMap)(const__41)));
		const__38.bindRoot(new messaging$message_callback());
		const__42.setMeta(((IPersistentMap)(const__45)));
		const__42.bindRoot(new messaging$actually_send_message());
		const__46.setMeta(((IPersistentMap)(const__50)));
		const__46.bindRoot(new messaging$create_queue());
		const__51.setMeta(((IPersistentMap)(const__54)));
		const__51.bindRoot(new messaging$put_on_queue());
		const__55.setMeta(((IPersistentMap)(const__58)));
		const__55.bindRoot(new messaging$send_message());
		const__59.setMeta(((IPersistentMap)(const__62)));
		const__59.bindRoot(new messaging$send_from_queue());
		const__63.setMeta(((IPersistentMap)(const__66)));
		const__63.bindRoot(new messaging$get_ips());
		const__67.setMeta(((IPersistentMap)(const__70)));
		const__67.bindRoot(new messaging$get_stomp_id());
		const__71.setMeta(((IPersistentMap)(const__74)));
		const__71.bindRoot(new messaging$setup_ssl());
		const__75.setMeta(((IPersistentMap)(const__78)));
		const__75.bindRoot(new messaging$request_conf());
		const__79.setMeta(((IPersistentMap)(const__82)));
		const__79.bindRoot(new messaging$handle_pong());
		const__83.setMeta(((IPersistentMap)(const__86)));
		const__83.bindRoot(new messaging$ping_opsc_alive());
		const__87.setMeta(((IPersistentMap)(const__90)));
		const__87.bindRoot(new messaging$setup_conn());
		const__91.setMeta(((IPersistentMap)(const__94)));
		const__91.bindRoot(new messaging$setup_pong_async_buffer());
		const__95.setMeta(((IPersistentMap)(const__98)));
		const__95.bindRoot(new messaging$connection_verification());
		// Pairs the details-channel Var from __init0 with its metadata from __init1.
		const__99.setMeta(((IPersistentMap)(const__102)));
		const__99.bindRoot(new messaging$details_channel());
		const__103.setMeta(((IPersistentMap)(const__105)));
		// The two metric channel names are plain string roots. Their :private metadata keeps them
		// out of the namespace's public mappings.
		const__103.bindRoot("/metric_subscribe");
		const__106.setMeta(((IPersistentMap)(const__108)));
		const__106.bindRoot("/metric_unsubscribe");
		const__109.setMeta(((IPersistentMap)(const__112)));
		const__109.bindRoot(new messaging$build_message_schemas());
		((IFn)(new messaging$fn__21940())).invoke();
		const__113.setMeta(((IPersistentMap)(const__116)));
		const__113.bindRoot(new messaging$build_StompComponent());
	} catch (Throwable throwable) {
		// A failure at any step stops load there and leaves every later var without a root.
		// Because load runs from the static initialiser, a non-Error throwable reaches the JVM as
		// ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
		throw rethrow(throwable);
	}
}

static {
	// Both init methods must run before load, which reads every field they set.
	__init0();
	__init1();
	// pushNSandLoader pushes thread bindings for the current namespace and for the class loader,
	// here this class's own loader, for load to use.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.messaging__init").getClassLoader());
	try {
		load();
	} finally {
		// Pops the bindings pushed above even when load throws, so the thread's namespace and
		// loader bindings return to what they were before.
		Var.popThreadBindings();
	}
}
}
