package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The function of an mbean name that reads it over the bound JMX connection: invokes operation fn-name with
 * fn-args when given, else reads attribute attr, else reads every attribute as a map.
 */
public final class jmx$build_jmx_fn extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jmx", "invoke");
    public static final Var const__1 = RT.var("clojure.java.jmx", "read");
    public static final Var const__2 = RT.var("clojure.java.jmx", "mbean");
    public static final Var const__3 = RT.var("clojure.java.jmx", "objects->data");
    public static final Var const__4 = RT.var("clojure.core", "apply");

    public Object invoke(Object attr, Object fnName, Object fnArgs) {
        return new AFunction() {
            public Object invoke(Object mbean) {
                if (fnName != null) {
                    Object r = ((IFn) const__4.getRawRoot()).applyTo(ArraySeq.create(const__0.getRawRoot(), mbean,
                            RT.keyword(null, fnName.toString()), RT.seq(fnArgs)));
                    return ((IFn) const__3.getRawRoot()).invoke(r);
                }
                if (attr != null) return ((IFn) const__1.getRawRoot()).invoke(mbean, RT.keyword(null, attr.toString()));
                return ((IFn) const__2.getRawRoot()).invoke(mbean);
            }
        };
    }
}
