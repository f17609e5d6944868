package norberix;

import clojure.lang.AFunction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A callback of the node state listener: logs the host or cluster that the driver reports for its event. */
public final class norberix$_main$fn__27672 extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.norberix");
    final String event;

    public norberix$_main$fn__27672(String event) {
        this.event = event;
    }

    public Object invoke(Object listener, Object hostOrCluster) {
        LOG.info("Cassandra {}: {}", event, hostOrCluster);
        return null;
    }
}
