package norberix;

import clojure.lang.AFunction;

/** The channel of this node's details, named by its broadcast address. */
public final class messaging$details_channel extends AFunction {
    public Object invoke(Object agentRpcBroadcastAddress) {
        return "/v1/details/" + agentRpcBroadcastAddress;
    }
}
