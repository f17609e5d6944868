package norberix;

import clojure.lang.AFunction;
import com.codahale.metrics.SharedMetricRegistries;

/** The metric registry of that name, made on first use and shared by all who ask for it. */
public final class monitor$get_registry extends AFunction {
    public Object invoke(Object registryName) {
        return SharedMetricRegistries.getOrCreate(registryName.toString());
    }
}
