package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.util.ArrayList;
import java.util.List;

/**
 * The aws command line: aws, the destination's endpoint (or the transfer acceleration endpoint when the destination
 * asks for it and allow-acceleration, true by default, permits), then cmd-args.
 */
public final class s3$build_cli_proc_args extends AFunction {
    public Object invoke(Object dest, Object cmdArgs) {
        return invoke(dest, cmdArgs, true);
    }

    public Object invoke(Object dest, Object cmdArgs, Object allowAcceleration) {
        List<Object> args = new ArrayList<>(List.of("aws"));
        Object endpoint = RT.get(dest, RT.keyword(null, "endpoint"));
        if (endpoint != null && !endpoint.toString().isBlank()) {
            args.add("--endpoint-url");
            args.add(endpoint.toString());
        } else if (RT.booleanCast(allowAcceleration) && RT.booleanCast(RT.get(dest, RT.keyword(null, "acceleration_mode")))) {
            args.add("--endpoint-url");
            args.add("https://s3-accelerate.amazonaws.com");
        }
        for (Object a : (Iterable<?>) cmdArgs) args.add(a.toString());
        return PersistentVector.create(args);
    }
}
