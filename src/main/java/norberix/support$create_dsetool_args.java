package norberix;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** dsetool's JMX arguments: -h host -j port, --ssl true when JMX uses SSL, -a user -b password when set. */
public final class support$create_dsetool_args extends AFunction {
    public Object invoke(Object jmxHost, Object jmxPort, Object jmxUsessl, Object jmxUser, Object jmxPass) {
        PersistentVector v = PersistentVector.create("-h", String.valueOf(jmxHost), "-j", String.valueOf(jmxPort));
        if (truthy(jmxUsessl)) v = v.cons("--ssl").cons("true");
        if (jmxUser != null && !jmxUser.toString().isEmpty()) {
            v = v.cons("-a").cons(jmxUser.toString()).cons("-b").cons(String.valueOf(jmxPass));
        }
        return v;
    }

    /** address.yaml flags come as booleans, 0/1 or strings. */
    static boolean truthy(Object flag) {
        return RT.booleanCast(flag) && !"0".equals(flag.toString()) && !"false".equalsIgnoreCase(flag.toString());
    }
}
