package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** Loads the sstables of dir (.../keyspace/table) into the cluster through target-node (the node's rpc address when
 * nil) with sstableloader, at most throttle Mbit/s and leaving out excluded-nodes. Returns the loader's results. */
public final class restore$run_sstable_loader extends AFunction {
    public Object invoke(Object jmxPool, Object dec, Object reqId, Object runningUpdateFn, Object dir, Object targetNode,
                         Object throttle, Object excludedNodes) {
        Object host = targetNode != null ? targetNode : restore$restore.env(dec, "rpc-address");
        IPersistentVector cmd = PersistentVector.create(restore$restore.f("find-sstableloader").invoke(dec), "-d",
                String.valueOf(host != null ? host : "127.0.0.1"));
        Object port = restore$restore.env(dec, "native-transport-port");
        if (port != null) cmd = cmd.cons("-p").cons(port.toString());
        if (throttle != null && RT.longCast(throttle) > 0) cmd = cmd.cons("-t").cons(throttle.toString());
        if (RT.count(excludedNodes) > 0) cmd = cmd.cons("-i").cons(String.join(",", restore$restore.list(excludedNodes).stream().map(String::valueOf).toList()));
        for (Object o : restore$restore.list(restore$restore.f("get-ssl-cmd-list").invoke(dec, restore$restore.env(dec, "dse-version")))) cmd = cmd.cons(o);
        cmd = cmd.cons(new java.io.File(dir.toString()).getAbsolutePath());
        return restore$restore.f("exec-sstable-command").invoke(dec, reqId, runningUpdateFn, cmd, null);
    }
}
