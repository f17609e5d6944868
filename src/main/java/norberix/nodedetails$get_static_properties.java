/*
 * Returns a map of the agent's alias and broadcast address, the local host name, OS name and
 * version, architecture, processor count and total physical memory.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;

/** The properties of this agent and machine that don't change while it runs: alias, address, host name, OS, CPUs, RAM. */
public final class nodedetails$get_static_properties extends AFunction {
    public Object invoke(Object alias, Object agentRpcBroadcastAddress) {
        String hostname;
        try {
            hostname = InetAddress.getLocalHost().getHostName();
        } catch (java.net.UnknownHostException e) {
            // A failed host name lookup leaves hostname nil; it does not fail the whole map.
            hostname = null;
        }
        // The cast to the com.sun.management interface is what gives access to getTotalMemorySize.
        com.sun.management.OperatingSystemMXBean os =
                (com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        // "os" joins name and version with one space. num_procs is widened to long to match
        // Clojure's integer type.
        return RT.map(RT.keyword(null, "alias"), alias,
                RT.keyword(null, "agent_rpc_broadcast_address"), agentRpcBroadcastAddress,
                RT.keyword(null, "hostname"), hostname,
                RT.keyword(null, "os"), os.getName() + " " + os.getVersion(),
                RT.keyword(null, "arch"), os.getArch(),
                RT.keyword(null, "num_procs"), (long) os.getAvailableProcessors(),
                RT.keyword(null, "total_memory"), os.getTotalMemorySize());
    }
}
