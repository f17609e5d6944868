package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import io.vertx.ext.stomp.Frame;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Returns a fn of a received STOMP frame: parses its body, validates it with message-validator (channel msg)
 * and hands it to the subscription map's handler for the frame's channel. A message that breaks its schema
 * or can't be parsed is logged and dropped.
 */
public final class messaging$message_callback extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.messaging");
    public static final Var const__0 = RT.var("norberix.messaging", "parse-json");

    public Object invoke(final Object subscriptionMap, final Object messageValidator) {
        return new AFunction() {
            public Object invoke(Object f) {
                Frame frame = (Frame) f;
                String channel = frame.getDestination();
                IFn handler = (IFn) RT.get(subscriptionMap, channel);
                if (handler == null) return null;
                Object msg;
                try {
                    byte[] body = frame.getBody() == null ? new byte[0] : frame.getBody().getBytes();
                    msg = ((IFn) const__0.getRawRoot()).invoke(body, 0, body.length);
                    ((IFn) messageValidator).invoke(channel, msg);
                } catch (Exception e) {
                    LOG.warn("Refused message on {}: {}", channel, e.getMessage());
                    return null;
                }
                return handler.invoke(msg);
            }
        };
    }
}
