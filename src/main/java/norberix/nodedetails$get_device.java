package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The device of the file system that holds dir, or nil (logged) when it can't be found. */
public final class nodedetails$get_device extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "safe-lookup");

    public Object invoke(Object dir, Object dirType) {
        return ((IFn) const__0.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object d) {
                try {
                    return Files.getFileStore(Paths.get(d.toString())).name();
                } catch (java.io.IOException e) {
                    throw clojure.lang.Util.sneakyThrow(e);
                }
            }
        }, dir, dirType, "device");
    }
}
