package norberix;

import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.cassandra.proxy$java.lang.Object$Host$StateListener$abce334e;
import org.apache.log4j.PropertyConfigurator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.yaml.snakeyaml.Yaml;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the agent. Reads address.yaml (the path given as first argument or by the norberix.address.yaml system
 * property, else where utils finds files of its type), points logging at the agent's log4j.properties, connects to
 * the node's JMX (jmx_host, jmx_port, jmx_user, jmx_pass) and builds the operations jmx pool, then builds the
 * dynamic-environment-component. Its :dynamic-env atom holds the node's facts, under these keys:
 * :agent-home, :host-id, :cassandra-version, :dse-version (nil), :is-dse (false), :is-package, :install-location,
 * :dense-node-name (nil), :cassandra-yaml-location, :cassandra-yaml (parsed, keyword keys), :dse-yaml-location and
 * :dse-yaml (nil), :data-dirs, :commitlog-dir, :saved-caches-dir, :hints-dir, :log-dir, :cluster-name, :datacenter,
 * :rack, :listen-address, :rpc-address, :native-transport-port, :jmx-host, :jmx-port.
 * Then it connects the monitored database and the storage database to the node (cassandra-client, with hosts,
 * cassandra_port, cluster_name, cassandra_user/cassandra_pass, ssl_keystore/ssl_truststore and their passwords,
 * kerberos_service, keyspace, connections_to_build, max_reconnect_time, connection_timeout, host_read_timeout,
 * limit_to_local_host) and a node state listener that logs hosts going up, down, added and removed, and starts
 * messaging (the StompComponent, from address.yaml's stomp_* settings; it reconnects by itself when the connection
 * is down). The conf that the monitoring server sends starts the parts it drives (startConfParts).
 * What it starts is kept in SYSTEM for -stop, which a shutdown hook runs.
 */
public final class norberix$_main extends RestFn {
    static final Logger LOG = LoggerFactory.getLogger("norberix.norberix");
    /** The started system: its parts by key, and :started, what -stop closes in reverse order. */
    static final Atom SYSTEM = new Atom(null);
    static final Var GET_FILE = RT.var("norberix.environment.utils", "get-file");
    static final Var VALIDATE_FILE = RT.var("norberix.environment.utils", "validate-file");
    static final Var LOG4J_PROPS_PATH = RT.var("norberix.environment.utils", "log4j-props-path");
    static final Var STOP = RT.var("norberix.norberix", "-stop");
    static final Var BUILD_CONNECTION = RT.var("norberix.cassandra-client", "build-cassandra-connection");
    static final Var BUILD_STOMP = RT.var("norberix.messaging", "build-StompComponent");
    static final Object LOCK = new Object();
    private static boolean hooked;
    private static Object addressConf;
    private static Object pendingConf;

    public int getRequiredArity() {
        return 0;
    }

    static Keyword kw(String name) {
        return RT.keyword(null, name);
    }

    protected Object doInvoke(Object args) {
        try {
            PropertyConfigurator.configure((String) ((IFn) LOG4J_PROPS_PATH.getRawRoot()).invoke());
            String home = System.getProperty("norberix.home", System.getProperty("user.dir"));
            Object path = RT.first(args) != null ? RT.first(args) : System.getProperty("norberix.address.yaml");
            Atom env = new Atom(RT.map(kw("agent-home"), home));
            IPersistentMap boot = RT.map(kw("dynamic-env"), env, kw("location-conf"), PersistentArrayMap.EMPTY);
            File addressYaml = (File) (path == null ? ((IFn) GET_FILE.getRawRoot()).invoke(boot, kw("address.yaml"))
                    : ((IFn) VALIDATE_FILE.getRawRoot()).invoke(new File(path.toString()), PersistentHashSet.create(kw("read"))));
            Object conf = yaml(addressYaml);
            conf = conf == null ? PersistentArrayMap.EMPTY : conf;
            addressConf = conf;
            LOG.info("Read {}", addressYaml);

            String jmxHost = String.valueOf(RT.get(conf, kw("jmx_host"), "localhost"));
            Object jmxPort = RT.get(conf, kw("jmx_port"), 7199L);
            JMXConnector connector = connectJmx(jmxHost, jmxPort, RT.get(conf, kw("jmx_user")), RT.get(conf, kw("jmx_pass")));
            IPersistentMap pool = RT.map(kw("wrapper-fn"), new norberix$_main$fn__27670(connector));
            SYSTEM.reset(RT.map(kw("operations-jmx-pool"), pool, kw("started"), RT.vector(connector)));
            registerShutdownHook();

            IPersistentMap dec = RT.map(kw("dynamic-env"), env, kw("location-conf"), conf);
            readNodeFacts(dec, env, connector.getMBeanServerConnection(), jmxHost, jmxPort);
            LOG.info("Node {} (Cassandra {}), data directories {}", RT.get(env.deref(), kw("host-id")),
                    RT.get(env.deref(), kw("cassandra-version")), RT.get(env.deref(), kw("data-dirs")));
            started("dynamic-environment-component", dec);
            started("monitored-database", connect(conf, env.deref()));
            started("storage-database", connect(conf, env.deref()));
            Lifecycle stomp = (Lifecycle) ((IFn) BUILD_STOMP.getRawRoot()).invoke(
                    RT.assoc(conf, kw("cassandra-host-id"), RT.get(env.deref(), kw("host-id"))), new norberix$_main$fn__27674(), null);
            started("stomp-component", stomp.start(SYSTEM.deref()));
            synchronized (LOCK) {
                if (pendingConf != null) {
                    startConfParts(pendingConf);
                    pendingConf = null;
                }
            }
            return SYSTEM.deref();
        } catch (Throwable t) {
            if (SYSTEM.deref() != null) {
                ((IFn) STOP.getRawRoot()).invoke();
            }
            throw Util.sneakyThrow(t);
        }
    }

    /** The conf that the monitoring server sent: merged over address.yaml, it (re)starts the parts it drives. */
    static void newConf(Object serverConf) {
        LOG.info("Conf from the monitoring server: {}", serverConf);
        synchronized (LOCK) {
            Object merged = RT.var("clojure.core", "merge").invoke(addressConf, serverConf);
            if (RT.get(SYSTEM.deref(), kw("stomp-component")) == null) {
                pendingConf = merged;
            } else {
                startConfParts(merged);
            }
        }
    }

    /**
     * Starts (or restarts, when a new conf arrives) the parts that the conf drives, with the conf merged into
     * :location-conf: backup sync, commit log archiving (turned off without :pit-enabled?), JMX metrics and node details. They are
     * kept in :conf-parts.
     */
    static Object startConfParts(Object conf) {
        stopConfParts();
        IPersistentMap system = (IPersistentMap) SYSTEM.deref();
        Object dec = RT.assoc(system.valAt(kw("dynamic-environment-component")), kw("location-conf"), conf);
        system = (IPersistentMap) SYSTEM.swap(RT.var("clojure.core", "assoc").fn(), kw("dynamic-environment-component"), dec);
        PersistentVector parts = PersistentVector.EMPTY;
        for (Var build : new Var[]{RT.var("norberix.backups.sync", "build-BackupSyncComponent"),
                RT.var("norberix.backups.pit", "build-CommitLogArchivingComponent"),
                RT.var("norberix.metrics.jmx", "build-JMXMetricComponent"),
                RT.var("norberix.nodedetails", "build-NodeDetailsComponent")}) {
            parts = parts.cons(((Lifecycle) ((IFn) build.getRawRoot()).invoke(conf)).start(system));
            SYSTEM.swap(RT.var("clojure.core", "assoc").fn(), kw("conf-parts"), parts);
        }
        return SYSTEM.swap(RT.var("clojure.core", "assoc").fn(), kw("conf-parts"), parts);
    }

    /** Stops the parts that the conf drives, in reverse order. */
    static void stopConfParts() {
        Object parts = RT.get(SYSTEM.deref(), kw("conf-parts"));
        for (clojure.lang.ISeq s = parts == null ? null : ((clojure.lang.Reversible) parts).rseq(); s != null; s = s.next()) {
            try {
                ((Lifecycle) s.first()).stop();
            } catch (Exception e) {
                LOG.warn("Error stopping {}", s.first(), e);
            }
        }
        SYSTEM.swap(RT.var("clojure.core", "dissoc").fn(), kw("conf-parts"));
    }

    /** Keeps a started part under its key, and in :started for -stop. */
    static Object started(String key, Object part) {
        return SYSTEM.swap(new clojure.lang.AFn() {
            public Object invoke(Object system) {
                return RT.assoc(RT.assoc(system, kw(key), part), kw("started"), RT.conj((clojure.lang.IPersistentCollection) RT.get(system, kw("started")), part));
            }
        });
    }

    /** A connection to the node with the settings of address.yaml: {:session DseSession :cluster DseCluster}. */
    private static Object connect(Object conf, Object facts) {
        Object$Host$StateListener$abce334e listener = new Object$Host$StateListener$abce334e();
        IPersistentMap fns = PersistentArrayMap.EMPTY;
        for (String event : new String[]{"onAdd", "onDown", "onRegister", "onRemove", "onUnregister", "onUp"}) {
            fns = fns.assoc(event, new norberix$_main$fn__27672(event));
        }
        listener.__initClojureFnMappings(fns);
        Object session = ((IFn) BUILD_CONNECTION.getRawRoot()).applyTo(RT.seq(RT.vector(
                RT.get(conf, kw("cluster_name")), RT.get(conf, kw("cassandra_port"), RT.get(facts, kw("native-transport-port"))),
                RT.get(conf, kw("connections_to_build")), RT.get(conf, kw("cassandra_user")), RT.get(conf, kw("cassandra_pass")),
                RT.get(conf, kw("ssl_keystore")), RT.get(conf, kw("ssl_keystore_password")), RT.get(conf, kw("ssl_truststore")),
                RT.get(conf, kw("ssl_truststore_password")), RT.get(conf, kw("hosts"), RT.vector(RT.get(facts, kw("rpc-address")))),
                RT.get(conf, kw("kerberos_service")), RT.get(conf, kw("keyspace")), RT.get(conf, kw("max_reconnect_time")),
                RT.get(conf, kw("connection_timeout")), RT.get(conf, kw("host_read_timeout")),
                RT.get(conf, kw("limit_to_local_host")), listener)));
        return RT.map(kw("session"), session, kw("cluster"), ((com.datastax.driver.core.Session) session).getCluster());
    }

    private static JMXConnector connectJmx(String host, Object port, Object user, Object pass) {
        try {
            Map<String, Object> jmxEnv = new HashMap<>();
            if (user != null) {
                jmxEnv.put(JMXConnector.CREDENTIALS, new String[]{user.toString(), String.valueOf(pass)});
            }
            return JMXConnectorFactory.connect(
                    new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + host + ":" + port + "/jmxrmi"), jmxEnv);
        } catch (Exception e) {
            throw new ExceptionInfo("Unable to connect to the node's JMX at " + host + ":" + port + ": " + e,
                    RT.map(kw("jmx-host"), host, kw("jmx-port"), port), e);
        }
    }

    private static void readNodeFacts(IPersistentMap dec, Atom env, MBeanServerConnection mbs, String jmxHost, Object jmxPort)
            throws Exception {
        ObjectName ss = new ObjectName("org.apache.cassandra.db:type=StorageService");
        ObjectName snitch = new ObjectName("org.apache.cassandra.db:type=EndpointSnitchInfo");
        Map<String, String> props = ManagementFactory.newPlatformMXBeanProxy(mbs, ManagementFactory.RUNTIME_MXBEAN_NAME,
                RuntimeMXBean.class).getSystemProperties();
        Object conf = dec.valAt(kw("location-conf"));
        String config = props.getOrDefault("cassandra.config", "").replaceFirst("^file:(//)?", "");
        Object install = RT.get(conf, kw("cassandra_install_location"), props.get("cassandra.home"));
        if (install == null && !config.isEmpty()) {
            install = new File(config).getAbsoluteFile().getParentFile().getParent();
        }
        IPersistentMap facts = (IPersistentMap) env.deref();
        facts = facts.assoc(kw("host-id"), mbs.getAttribute(ss, "LocalHostId"))
                .assoc(kw("cassandra-version"), mbs.getAttribute(ss, "ReleaseVersion"))
                .assoc(kw("dse-version"), null).assoc(kw("is-dse"), false)
                .assoc(kw("is-package"), config.startsWith("/etc/"))
                .assoc(kw("install-location"), install).assoc(kw("dense-node-name"), null)
                .assoc(kw("data-dirs"), PersistentVector.create((Object[]) mbs.getAttribute(ss, "AllDataFileLocations")))
                .assoc(kw("commitlog-dir"), mbs.getAttribute(ss, "CommitLogLocation"))
                .assoc(kw("saved-caches-dir"), mbs.getAttribute(ss, "SavedCachesLocation"))
                .assoc(kw("cluster-name"), mbs.getAttribute(ss, "ClusterName"))
                .assoc(kw("datacenter"), mbs.getAttribute(snitch, "Datacenter"))
                .assoc(kw("rack"), mbs.getAttribute(snitch, "Rack"))
                .assoc(kw("jmx-host"), jmxHost).assoc(kw("jmx-port"), jmxPort)
                .assoc(kw("dse-yaml-location"), null).assoc(kw("dse-yaml"), null);
        env.reset(facts);
        File cassandraYaml = (File) ((IFn) GET_FILE.getRawRoot()).invoke(dec, kw("cassandra.yaml"), PersistentHashSet.create(kw("read")));
        Object yaml = yaml(cassandraYaml);
        String logDir = props.getOrDefault("cassandra.logdir", install + "/logs");
        env.reset(((IPersistentMap) env.deref())
                .assoc(kw("cassandra-yaml-location"), cassandraYaml.getPath()).assoc(kw("cassandra-yaml"), yaml)
                .assoc(kw("hints-dir"), RT.get(yaml, kw("hints_directory")))
                .assoc(kw("log-dir"), logDir)
                .assoc(kw("listen-address"), RT.get(yaml, kw("listen_address")))
                .assoc(kw("rpc-address"), RT.get(yaml, kw("rpc_address")))
                .assoc(kw("native-transport-port"), RT.get(yaml, kw("native_transport_port"), 9042L)));
    }

    /** A YAML file as Clojure data: maps with keyword keys, vectors, Longs. */
    static Object yaml(File f) throws Exception {
        try (InputStream in = new FileInputStream(f)) {
            return clj(new Yaml().load(in));
        }
    }

    private static Object clj(Object o) {
        if (o instanceof Map) {
            IPersistentMap m = PersistentArrayMap.EMPTY;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                m = m.assoc(kw(String.valueOf(e.getKey())), clj(e.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            PersistentVector v = PersistentVector.EMPTY;
            for (Object x : (List<?>) o) {
                v = v.cons(clj(x));
            }
            return v;
        }
        return o instanceof Integer ? Long.valueOf((Integer) o) : o;
    }

    private static synchronized void registerShutdownHook() {
        if (!hooked) {
            hooked = true;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> ((IFn) STOP.getRawRoot()).invoke(), "norberix-stop"));
        }
    }
}
