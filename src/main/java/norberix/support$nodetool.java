package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the node's nodetool with the JMX settings of location-conf and the command (e.g. "status"); returns its output. */
public final class support$nodetool extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-file");
    public static final Var const__1 = RT.var("norberix.support", "create-nodetool-args");
    public static final Var const__2 = RT.var("norberix.support", "safe-sh");
    public static final Var const__3 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dec, Object cmd) {
        File bin = (File) ((IFn) const__0.getRawRoot()).invoke(dec, RT.keyword(null, "nodetool"));
        return ((IFn) const__2.getRawRoot()).invoke(command(bin, jmxArgs(dec, const__1), null, cmd));
    }

    /** The connection arguments that args-fn builds from location-conf's jmx_* keys (else the node's JMX address). */
    static Object jmxArgs(Object dec, Var argsFn) {
        Object conf = RT.get(dec, RT.keyword(null, "location-conf"));
        IFn env = (IFn) const__3.getRawRoot();
        Object host = RT.get(conf, RT.keyword(null, "jmx_host"), env.invoke(dec, RT.vector(RT.keyword(null, "jmx-host"))));
        Object port = RT.get(conf, RT.keyword(null, "jmx_port"), env.invoke(dec, RT.vector(RT.keyword(null, "jmx-port"))));
        return ((IFn) argsFn.getRawRoot()).invoke(host == null ? "127.0.0.1" : host, port == null ? 7199L : port,
                RT.get(conf, RT.keyword(null, "jmx_usessl")), RT.get(conf, RT.keyword(null, "jmx_user")),
                RT.get(conf, RT.keyword(null, "jmx_pass")));
    }

    /** bin, the args, then the words of cmd (after pre when given). */
    static List<Object> command(File bin, Object args, String pre, Object cmd) {
        List<Object> c = new ArrayList<>();
        c.add(bin.getPath());
        if (pre != null) c.add(pre);
        if (args != null) c.addAll((java.util.Collection<?>) args);
        c.addAll(Arrays.asList(String.valueOf(cmd).trim().split("\\s+")));
        return c;
    }
}
