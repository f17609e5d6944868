/*
 * Stops the system that -main keeps in norberix$_main.SYSTEM: first the conf-driven parts, then
 * each entry of :started from last to first, choosing stop, close or disconnect! by the entry's
 * kind. A failure in one part is logged and the rest still stop.
 */
package norberix;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stops what -main started, in reverse order, and closes its connections; a second call does nothing. */
public final class norberix$_stop extends RestFn {
    static final Logger LOG = LoggerFactory.getLogger("norberix.norberix");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        if (norberix$_main.SYSTEM.deref() != null) {
            norberix$_main.stopConfParts();
        }
        Object system;
        // Clearing SYSTEM by compare-and-set in a loop lets only one concurrent caller take the
        // system; every other caller sees null and returns nil.
        do {
            system = norberix$_main.SYSTEM.deref();
        } while (system != null && !norberix$_main.SYSTEM.compareAndSet(system, null));
        if (system == null) {
            return null;
        }
        // Walks :started newest first, undoing start order.
        for (ISeq s = RT.seq(((clojure.lang.Reversible) RT.get(system, RT.keyword(null, "started"))).rseq()); s != null; s = s.next()) {
            Object part = s.first();
            try {
                if (part instanceof Lifecycle) {
                    ((Lifecycle) part).stop();
                } else if (part instanceof AutoCloseable) {
                    ((AutoCloseable) part).close();
                } else if (RT.get(part, RT.keyword(null, "session")) != null) {
                    ((IFn) RT.var("norberix.cassandra-client", "disconnect!").getRawRoot()).invoke(RT.get(part, RT.keyword(null, "session")));
                }
            } catch (Exception e) {
                LOG.warn("Error stopping {}", part, e);
            }
        }
        LOG.info("Agent stopped");
        return system;
    }
}
