package norberix;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;

/** nodetool's connection arguments: -h host -p port, --ssl when JMX uses SSL, -u user -pw password when set. */
public final class support$create_nodetool_args extends AFunction {
    public Object invoke(Object jmxHost, Object jmxPort, Object jmxUsessl, Object jmxUser, Object jmxPass) {
        PersistentVector v = PersistentVector.create("-h", String.valueOf(jmxHost), "-p", String.valueOf(jmxPort));
        if (support$create_dsetool_args.truthy(jmxUsessl)) v = v.cons("--ssl");
        if (jmxUser != null && !jmxUser.toString().isEmpty()) {
            v = v.cons("-u").cons(jmxUser.toString()).cons("-pw").cons(String.valueOf(jmxPass));
        }
        return v;
    }
}
