package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Calls jmx-fn on the mbean, then each transform on the value in turn; any error gives nil. */
public final class jmx$fetch_mbean extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.metrics.jmx");

    public Object invoke(Object jmxFn, Object transforms, Object mbean) {
        try {
            Object v = ((IFn) jmxFn).invoke(mbean);
            for (Object s = RT.seq(transforms); s != null; s = RT.next(s)) v = ((IFn) RT.first(s)).invoke(v);
            return v;
        } catch (Exception e) {
            LOG.debug("Could not read {}: {}", mbean, e.toString());
            return null;
        }
    }
}
