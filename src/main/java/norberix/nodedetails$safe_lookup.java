package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Calls lookup-fn on dir; when that fails, logs which lookup of which directory failed and returns nil. */
public final class nodedetails$safe_lookup extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.nodedetails");

    public Object invoke(Object lookupFn, Object dir, Object dirType, Object lookupType) {
        try {
            return ((IFn) lookupFn).invoke(dir);
        } catch (Exception e) {
            LOG.warn("Could not find the {} of the {} directory {}: {}", lookupType, dirType, dir, e.toString());
            return null;
        }
    }
}
