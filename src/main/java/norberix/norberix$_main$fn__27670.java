package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import javax.management.remote.JMXConnector;
import java.io.IOException;

/** The jmx pool's :wrapper-fn: calls f with clojure.java.jmx/*connection* bound to the node's JMX connection. */
public final class norberix$_main$fn__27670 extends AFunction {
    static final Var CONNECTION = RT.var("clojure.java.jmx", "*connection*");
    final JMXConnector connector;

    public norberix$_main$fn__27670(JMXConnector connector) {
        this.connector = connector;
    }

    public Object invoke(Object f) {
        try {
            Var.pushThreadBindings(RT.map(CONNECTION, connector.getMBeanServerConnection()));
        } catch (IOException e) {
            // Rethrown unchecked before anything is pushed, so this path needs no pop.
            throw Util.sneakyThrow(e);
        }
        try {
            return ((IFn) f).invoke();
        } finally {
            Var.popThreadBindings();
        }
    }
}
