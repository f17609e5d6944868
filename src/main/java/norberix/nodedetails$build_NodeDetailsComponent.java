package norberix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import norberix.nodedetails.NodeDetailsComponent;

/** A NodeDetailsComponent, not yet started, configured from the conf map's thread pool size, intervals and alias. */
public final class nodedetails$build_NodeDetailsComponent extends AFunction {
    static final String[] KEYS = {"nodedetails_threadpool_size", "realtime_interval", "shorttime_interval",
            "longtime_interval", "alias"};

    public Object invoke(Object conf) {
        Object[] kvs = new Object[KEYS.length * 2];
        for (int i = 0; i < KEYS.length; i++) {
            kvs[2 * i] = RT.keyword(null, KEYS[i]);
            kvs[2 * i + 1] = RT.get(conf, kvs[2 * i]);
        }
        return new NodeDetailsComponent(RT.mapUniqueKeys(kvs));
    }
}
