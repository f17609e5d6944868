package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import norberix.metrics.jmx.JMXMetricComponent;

/** The defrecord JMXMetricComponent at load: imports the record's class into norberix.metrics.jmx. */
public final class jmx$fn__21630 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern(null, "norberix.metrics.jmx")).importClass(JMXMetricComponent.class);
    }
}
