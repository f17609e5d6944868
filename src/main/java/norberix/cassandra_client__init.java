/*
 * Loads the norberix.cassandra-client namespace into the Clojure runtime when this class is
 * initialized. The static initializer first runs __init0, which fills every static field with
 * Vars, symbols and metadata maps. It then pushes thread bindings for the namespace and class
 * loader, runs load, and pops those bindings in a finally block. load makes the namespace current
 * with in-ns and runs two setup steps. It then installs fourteen functions, giving each Var its
 * metadata map before binding the function as its root, and rethrows any Throwable unchanged
 * through sneakyRethrow.
 */
package norberix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader class for the norberix.cassandra-client namespace. Each Var field is paired with the
 * metadata map that follows it, and load() binds one function into each Var.
 */
public class cassandra_client__init {
/**
 * Var for clojure.core/in-ns; load calls it first to make the namespace named by const__1 current
 * before anything else runs.
 */
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
/**
 * Each Var field from here on is followed by the map field that load sets as its metadata. For
 * example, const__3 (build-load-balancing-policy) gets const__12, which marks it :private and
 * gives it the arglists ([contact-points port]).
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
public static AFn const__29;
public static Var const__30;
public static AFn const__33;
public static Var const__34;
public static AFn const__37;
public static Var const__38;
public static AFn const__43;
public static Var const__44;
public static AFn const__47;
public static Var const__48;
public static AFn const__52;
public static Var const__53;
public static AFn const__57;
public static Var const__58;
public static AFn const__62;
public static Var const__63;
public static AFn const__66;
public static Var const__67;
public static AFn const__70;

static {
	// Must run before load, because load dereferences these fields and any still-null field would
	// throw NullPointerException.
	__init0();
	// Pushes thread-local bindings that include the current namespace and this class's loader. As
	// a result, the in-ns call inside load changes only this thread's binding, and this loader is
	// the one used while loading.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.cassandra_client__init").getClassLoader());
	try {
		load();
	}
	 finally {
		// Pops the bindings pushed by pushNSandLoader even when load throws, which restores the
		// caller's current namespace. Without the finally block, a failed load would leave this
		// thread switched to norberix.cassandra-client.
		Var.popThreadBindings();
	}
}

/**
 * The steps depend on their order: in-ns must make the namespace current before the setup steps
 * and the Var bindings run.
 */
public static void load() {
try {
((IFn)const__0.getRawRoot()).invoke(const__1);
((IFn)new cassandra_client$loading__6789__auto____1534()).invoke();
// const__1 is norberix.cassandra-client and const__2 is clojure.core, so this test is always false
// and the transaction below always runs.
if(((Symbol)const__1).equals(const__2))
 {
}
else
 {
// Runs the callable inside a Clojure STM transaction, joining one already running on this thread.
// It blocks until the transaction commits, and any exception it raises propagates to the catch
// below.
LockingTransaction.runInTransaction((Callable)new cassandra_client$fn__1536());
}
{
	
// The metadata is set before the root is bound, so once the function is reachable the Var already
// carries its :private flag and arglists.
final Var fnVar = const__3;
fnVar.setMeta((IPersistentMap)const__12);
// Binds the root value seen by every thread that has no thread binding of this Var; from here on,
// calls through build-load-balancing-policy reach this function instance.
fnVar.bindRoot(new cassandra_client$build_load_balancing_policy());
}
{
	
final Var fnVar = const__13;
fnVar.setMeta((IPersistentMap)const__16);
// reconnect-time takes the single argument max-reconnect-time and is private, as are
// build-load-balancing-policy, select-compression and connect-or-close; the other Vars bound here
// carry no :private flag.
fnVar.bindRoot(new cassandra_client$reconnect_time());
}
{
	
final Var fnVar = const__17;
fnVar.setMeta((IPersistentMap)const__20);
// load-keystore and load-truststore each take a store path and a password, per the arglists in
// const__20 and const__24.
fnVar.bindRoot(new cassandra_client$load_keystore());
}
{
	
final Var fnVar = const__21;
fnVar.setMeta((IPersistentMap)const__24);
fnVar.bindRoot(new cassandra_client$load_truststore());
}
{
	
final Var fnVar = const__25;
fnVar.setMeta((IPersistentMap)const__29);
// get-key-managers and get-trust-managers each take a store path and a pass argument, mirroring
// the two loaders above.
fnVar.bindRoot(new cassandra_client$get_key_managers());
}
{
	
final Var fnVar = const__30;
fnVar.setMeta((IPersistentMap)const__33);
fnVar.bindRoot(new cassandra_client$get_trust_managers());
}
{
	
final Var fnVar = const__34;
fnVar.setMeta((IPersistentMap)const__37);
// The arglists for init-ssl-context list four arguments: an SSL context, a key manager, a trust
// manager and a secure random source.
fnVar.bindRoot(new cassandra_client$init_ssl_context());
}
{
	
final Var fnVar = const__38;
fnVar.setMeta((IPersistentMap)const__43);
// The :tag in const__43 names the driver's SSLOptions class, so Clojure callers get a type hint
// for the value returned from this single-argument builder function.
fnVar.bindRoot(new cassandra_client$execute_build_ssl_options());
}
{
	
final Var fnVar = const__44;
fnVar.setMeta((IPersistentMap)const__47);
// build-ssl-options takes one map argument, destructured by :keys into the keystore and truststore
// paths and passwords plus cipher-suites.
fnVar.bindRoot(new cassandra_client$build_ssl_options());
}
{
	
final Var fnVar = const__48;
fnVar.setMeta((IPersistentMap)const__52);
// select-compression is private, and its :tag makes the return value hinted as
// ProtocolOptions$Compression.
fnVar.bindRoot(new cassandra_client$select_compression());
}
{
	
final Var fnVar = const__53;
fnVar.setMeta((IPersistentMap)const__57);
// connect-or-close takes a cluster, a connection-timeout and an optional keyspace after &, and is
// tagged to return a DseSession.
fnVar.bindRoot(new cassandra_client$connect_or_close());
}
{
	
final Var fnVar = const__58;
fnVar.setMeta((IPersistentMap)const__62);
// build-cluster is described with one arity of fourteen positional parameters, ending with
// limit-to-local-host?, and is tagged to return a DseCluster.
fnVar.bindRoot(new cassandra_client$build_cluster());
}
{
	
final Var fnVar = const__63;
fnVar.setMeta((IPersistentMap)const__66);
// build-cassandra-connection takes the same fourteen parameters plus keyspace and
// connection-timeout, sixteen in all, and an optional node-down-listener after &.
fnVar.bindRoot(new cassandra_client$build_cassandra_connection());
}
{
	
final Var fnVar = const__67;
fnVar.setMeta((IPersistentMap)const__70);
// disconnect! is bound last; its single session parameter is hinted as Session.
fnVar.bindRoot(new cassandra_client$disconnect_BANG_());
}
}
 catch (Throwable undeclared$) {
// sneakyRethrow throws before returning, so this throw is never reached and only satisfies Java's
// flow rules for the method.
throw sneakyRethrow(undeclared$);
}
}

/**
 * Fills every static field. RT.var interns each Var in its namespace, creating the namespace and
 * the Var if absent, so they all exist, still unbound, before load gives them roots.
 */
public static void __init0() {
const__0 = (Var)RT.var(("clojure.core"),("in-ns"));
const__1 = (AFn)Symbol.intern(null,("norberix.cassandra-client"));
const__2 = (AFn)Symbol.intern(null,("clojure.core"));
const__3 = (Var)RT.var(("norberix.cassandra-client"),("build-load-balancing-policy"));
// RT.map takes alternating keyword and value arguments. The :line, :column and :file entries
// record where each function is defined in norberix/cassandra_client.clj.
const__12 = (AFn)RT.map((Keyword)RT.keyword(null,("private")),(Object)Boolean.TRUE,(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("contact-points")),Symbol.intern(null,("port"))))),(Keyword)RT.keyword(null,("line")),(Object)19,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__13 = (Var)RT.var(("norberix.cassandra-client"),("reconnect-time"));
const__16 = (AFn)RT.map((Keyword)RT.keyword(null,("private")),(Object)Boolean.TRUE,(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("max-reconnect-time"))))),(Keyword)RT.keyword(null,("line")),(Object)24,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__17 = (Var)RT.var(("norberix.cassandra-client"),("load-keystore"));
const__20 = (AFn)RT.map((Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("keystore-path")),Symbol.intern(null,("keystore-password"))))),(Keyword)RT.keyword(null,("line")),(Object)36,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__21 = (Var)RT.var(("norberix.cassandra-client"),("load-truststore"));
const__24 = (AFn)RT.map((Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("truststore-path")),Symbol.intern(null,("truststore-password"))))),(Keyword)RT.keyword(null,("line")),(Object)49,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__25 = (Var)RT.var(("norberix.cassandra-client"),("get-key-managers"));
const__29 = (AFn)RT.map((Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("keystore-path")),Symbol.intern(null,("keystore-pass"))))),(Keyword)RT.keyword(null,("doc")),(Object)(("This method was introduced to avoid having to mock java objects when unit testing")),(Keyword)RT.keyword(null,("line")),(Object)62,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__30 = (Var)RT.var(("norberix.cassandra-client"),("get-trust-managers"));
const__33 = (AFn)RT.map((Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("truststore-path")),Symbol.intern(null,("truststore-pass"))))),(Keyword)RT.keyword(null,("doc")),(Object)(("This method was introduced to avoid having to mock java objects when unit testing")),(Keyword)RT.keyword(null,("line")),(Object)67,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__34 = (Var)RT.var(("norberix.cassandra-client"),("init-ssl-context"));
const__37 = (AFn)RT.map((Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("ssl-context")),Symbol.intern(null,("keymanager")),Symbol.intern(null,("trustmanager")),Symbol.intern(null,("secure-random"))))),(Keyword)RT.keyword(null,("doc")),(Object)(("This method was introduced to avoid having to mock java objects when unit testing")),(Keyword)RT.keyword(null,("line")),(Object)72,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__38 = (Var)RT.var(("norberix.cassandra-client"),("execute-build-ssl-options"));
// RT.classForName loads the driver class during this method, so the driver must be on the class
// path when this class initializes. A missing class throws here, before load runs.
const__43 = (AFn)RT.map((Keyword)RT.keyword(null,("tag")),(Object)RT.classForName(("com.datastax.driver.core.SSLOptions")),(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("builder"))))),(Keyword)RT.keyword(null,("doc")),(Object)(("This method was introduced to avoid having to mock java objects when unit testing")),(Keyword)RT.keyword(null,("line")),(Object)77,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__44 = (Var)RT.var(("norberix.cassandra-client"),("build-ssl-options"));
const__47 = (AFn)RT.map((Keyword)RT.keyword(null,("tag")),(Object)RT.classForName(("com.datastax.driver.core.SSLOptions")),(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(RT.map((Keyword)RT.keyword(null,("keys")),(Object)Tuple.create(Symbol.intern(null,("keystore-path")),Symbol.intern(null,("keystore-password")),Symbol.intern(null,("truststore-path")),Symbol.intern(null,("truststore-password")),Symbol.intern(null,("cipher-suites"))))))),(Keyword)RT.keyword(null,("line")),(Object)82,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__48 = (Var)RT.var(("norberix.cassandra-client"),("select-compression"));
const__52 = (AFn)RT.map((Keyword)RT.keyword(null,("tag")),(Object)RT.classForName(("com.datastax.driver.core.ProtocolOptions$Compression")),(Keyword)RT.keyword(null,("private")),(Object)Boolean.TRUE,(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,("compression"))))),(Keyword)RT.keyword(null,("line")),(Object)96,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__53 = (Var)RT.var(("norberix.cassandra-client"),("connect-or-close"));
// The cluster parameter symbol carries its own {:tag DseCluster} map via withMeta as a
// per-parameter hint, while the map's top-level :tag gives the return type.
const__57 = (AFn)RT.map((Keyword)RT.keyword(null,("tag")),(Object)RT.classForName(("com.datastax.driver.dse.DseSession")),(Keyword)RT.keyword(null,("private")),(Object)Boolean.TRUE,(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null,("cluster"))).withMeta((IPersistentMap)RT.map((Keyword)RT.keyword(null,("tag")),(Object)Symbol.intern(null,("DseCluster")))),Symbol.intern(null,("connection-timeout")),Symbol.intern(null,("&")),Tuple.create(Symbol.intern(null,("keyspace")))))),(Keyword)RT.keyword(null,("doc")),(Object)(("Attempts to connect to the cluster or closes the cluster and reraises any errors.")),(Keyword)RT.keyword(null,("line")),(Object)103,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__58 = (Var)RT.var(("norberix.cassandra-client"),("build-cluster"));
// The parameter vector is built with RT.vector rather than Tuple.create; either way the arglists
// list holds a single parameter vector.
const__62 = (AFn)RT.map((Keyword)RT.keyword(null,("tag")),(Object)RT.classForName(("com.datastax.driver.dse.DseCluster")),(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null,("cluster-name")),Symbol.intern(null,("port")),Symbol.intern(null,("connections-to-build")),Symbol.intern(null,("cassandra-user")),Symbol.intern(null,("cassandra-password")),Symbol.intern(null,("keystore-path")),Symbol.intern(null,("keystore-password")),Symbol.intern(null,("truststore-path")),Symbol.intern(null,("truststore-password")),Symbol.intern(null,("hosts")),Symbol.intern(null,("kerberos-service")),Symbol.intern(null,("max-reconnect-time")),Symbol.intern(null,("host-read-timeout")),Symbol.intern(null,("limit-to-local-host?"))))),(Keyword)RT.keyword(null,("doc")),(Object)(("Given a set of config options, return a built Cluster object")),(Keyword)RT.keyword(null,("line")),(Object)128,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__63 = (Var)RT.var(("norberix.cassandra-client"),("build-cassandra-connection"));
const__66 = (AFn)RT.map((Keyword)RT.keyword(null,("tag")),(Object)RT.classForName(("com.datastax.driver.dse.DseSession")),(Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null,("cluster-name")),Symbol.intern(null,("port")),Symbol.intern(null,("connections-to-build")),Symbol.intern(null,("cassandra-user")),Symbol.intern(null,("cassandra-password")),Symbol.intern(null,("keystore-path")),Symbol.intern(null,("keystore-password")),Symbol.intern(null,("truststore-path")),Symbol.intern(null,("truststore-password")),Symbol.intern(null,("hosts")),Symbol.intern(null,("kerberos-service")),Symbol.intern(null,("keyspace")),Symbol.intern(null,("max-reconnect-time")),Symbol.intern(null,("connection-timeout")),Symbol.intern(null,("host-read-timeout")),Symbol.intern(null,("limit-to-local-host?")),Symbol.intern(null,("&")),Tuple.create(Symbol.intern(null,("node-down-listener")))))),(Keyword)RT.keyword(null,("doc")),(Object)(("Used by both the StorageDatabase start and the MonitoredDatabase start")),(Keyword)RT.keyword(null,("line")),(Object)167,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
const__67 = (Var)RT.var(("norberix.cassandra-client"),("disconnect!"));
const__70 = (AFn)RT.map((Keyword)RT.keyword(null,("arglists")),(Object)PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null,("session"))).withMeta((IPersistentMap)RT.map((Keyword)RT.keyword(null,("tag")),(Object)Symbol.intern(null,("Session"))))))),(Keyword)RT.keyword(null,("doc")),(Object)(("Shuts the cluster and session down.  If you have other sessions, use the safe `disconnect` function instead.")),(Keyword)RT.keyword(null,("line")),(Object)193,(Keyword)RT.keyword(null,("column")),(Object)1,(Keyword)RT.keyword(null,("file")),(Object)(("norberix/cassandra_client.clj")));
}

// Rethrows any Throwable without declaring it.
static private <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so the original Throwable, checked exceptions
    // included, is thrown as is without wrapping, and callers need no throws clause.
    throw (T)throwable;
}

}
