package norberix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.util.Map;

/**
 * Checks msg against its channel's schema (a map of required key to the class its value must have) and
 * returns msg; throws ex-info when the message breaks it. Channels without a schema, and every message when
 * send-without-validation is set, pass unchecked.
 */
public final class messaging$validate_message_format extends AFunction {
    public Object invoke(Object sendWithoutValidation, Object channelToSchema, Object channel, Object msg) {
        Object schema = RT.get(channelToSchema, channel);
        if (RT.booleanCast(sendWithoutValidation) || schema == null) return msg;
        PersistentVector problems = PersistentVector.EMPTY;
        if (!(msg instanceof Map)) {
            problems = problems.cons("message is not a JSON object");
        } else {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) schema).entrySet()) {
                Object v = ((Map<?, ?>) msg).get(e.getKey());
                if (!((Class<?>) e.getValue()).isInstance(v))
                    problems = problems.cons(e.getKey() + " must be a " + ((Class<?>) e.getValue()).getSimpleName());
            }
        }
        if (problems.count() > 0)
            throw new ExceptionInfo("Message on " + channel + " breaks its schema: " + problems,
                    RT.map(RT.keyword(null, "channel"), channel, RT.keyword(null, "problems"), problems));
        return msg;
    }
}
