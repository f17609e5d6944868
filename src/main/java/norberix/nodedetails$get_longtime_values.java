/*
 * Builds the map of rarely changing node details. It starts from get-static-properties, adds each
 * FACTS entry read from the dynamic environment, and then adds versions, the devices and
 * partitions from get-disk-info, the agent log path and the KMIP errors. Each helper is fetched
 * from its var at call time.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The values that almost never change: the static properties, versions, disks and partitions, the agent's log
 * path, KMIP errors and the node's identity and install facts.
 */
public final class nodedetails$get_longtime_values extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    public static final Var const__1 = RT.var("norberix.nodedetails", "get-static-properties");
    public static final Var const__2 = RT.var("norberix.nodedetails", "get-versions");
    public static final Var const__3 = RT.var("norberix.nodedetails", "get-disk-info");
    public static final Var const__4 = RT.var("norberix.nodedetails", "get-agent-log-path");
    public static final Var const__5 = RT.var("norberix.nodedetails", "get-kmip-errors");
    /**
     * Each name is looked up in the dynamic environment as a hyphenated keyword and stored under
     * the underscored form.
     */
    static final String[] FACTS = {"host-id", "cluster-name", "datacenter", "rack", "listen-address", "rpc-address",
            "native-transport-port", "jmx-port", "install-location", "is-package", "is-dse"};

    public Object invoke(Object alias, Object agentRpcBroadcastAddress, Object dynamicEnvironmentComponent) {
        IFn env = (IFn) const__0.getRawRoot();
        // The cast requires get-static-properties to return a persistent map.
        IPersistentMap m = (IPersistentMap) ((IFn) const__1.getRawRoot()).invoke(alias, agentRpcBroadcastAddress);
        // Example: "host-id" is read as :host-id and lands under :host_id. A fact missing from the
        // environment is still stored, with a nil value.
        for (String f : FACTS)
            m = m.assoc(RT.keyword(null, f.replace('-', '_')), env.invoke(dynamicEnvironmentComponent,
                    RT.vector(RT.keyword(null, f))));
        // get-disk-info receives both yaml settings and returns one map. Only its :devices and
        // :partitions entries are copied; anything else in it is dropped.
        Object disks = ((IFn) const__3.getRawRoot()).invoke(
                env.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "dse-yaml"))),
                env.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "cassandra-yaml"))));
        // These assocs run after the facts, so they would overwrite a same-named key. None of the
        // five names occurs in FACTS or in the static properties.
        return m.assoc(RT.keyword(null, "versions"), ((IFn) const__2.getRawRoot()).invoke(dynamicEnvironmentComponent))
                .assoc(RT.keyword(null, "devices"), RT.get(disks, RT.keyword(null, "devices")))
                .assoc(RT.keyword(null, "partitions"), RT.get(disks, RT.keyword(null, "partitions")))
                .assoc(RT.keyword(null, "agent_log_path"), ((IFn) const__4.getRawRoot()).invoke())
                .assoc(RT.keyword(null, "kmip_errors"), ((IFn) const__5.getRawRoot()).invoke());
    }
}
