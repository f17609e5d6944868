package norberix;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import com.datastax.driver.core.policies.DCAwareRoundRobinPolicy;
import com.datastax.driver.core.policies.WhiteListPolicy;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** A load balancing policy that only uses the contact points (the local host) at the port. */
public final class cassandra_client$build_load_balancing_policy extends AFunction {
    public Object invoke(Object contactPoints, Object port) {
        List<InetSocketAddress> hosts = new ArrayList<>();
        for (ISeq s = RT.seq(contactPoints); s != null; s = s.next()) {
            hosts.add(new InetSocketAddress(s.first().toString(), RT.intCast(port)));
        }
        return new WhiteListPolicy(DCAwareRoundRobinPolicy.builder().build(), hosts);
    }
}
