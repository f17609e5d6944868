package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * Runs DSE's dsetool with the JMX settings of location-conf and the command; returns its output. dsetool is looked
 * for in the dse_binary dir of location-conf first, else where get-file finds it (DSE nodes only).
 */
public final class support$dsetool extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "path-override");
    public static final Var const__1 = RT.var("norberix.environment.utils", "get-file");
    public static final Var const__2 = RT.var("norberix.support", "create-dsetool-args");
    public static final Var const__3 = RT.var("norberix.support", "safe-sh");

    public Object invoke(Object dec, Object cmd) {
        return ((IFn) const__3.getRawRoot()).invoke(
                support$nodetool.command(binary(dec, "dsetool"), support$nodetool.jmxArgs(dec, const__2), null, cmd));
    }

    /** The DSE program of that name: in the :dse-binary override dir when it is there, else get-file's answer. */
    static File binary(Object dec, String name) {
        Object dir = ((IFn) const__0.getRawRoot()).invoke(RT.get(dec, RT.keyword(null, "location-conf")),
                RT.keyword(null, "dse-binary"), name);
        if (dir != null && new File((File) dir, name).canExecute()) return new File((File) dir, name);
        return (File) ((IFn) const__1.getRawRoot()).invoke(dec, RT.keyword(null, name));
    }
}
