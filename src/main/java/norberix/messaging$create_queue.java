package norberix;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.LinkedBlockingDeque;

/** Makes the queue of messages waiting for the STOMP connection (kept in queued-jobs) unless there is one; returns it. */
public final class messaging$create_queue extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "queued-jobs");

    public Object invoke() {
        Atom jobs = (Atom) const__0.getRawRoot();
        synchronized (jobs) {
            if (jobs.deref() == null) jobs.reset(new LinkedBlockingDeque<Object>());
            return jobs.deref();
        }
    }
}
