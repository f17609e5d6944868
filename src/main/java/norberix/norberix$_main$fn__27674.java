package norberix;

import clojure.lang.AFunction;

/** The StompComponent's handle-new-conf-fn: hands the conf that the monitoring server sent to the start. */
public final class norberix$_main$fn__27674 extends AFunction {
    public Object invoke(Object conf) {
        norberix$_main.newConf(conf);
        return null;
    }
}
