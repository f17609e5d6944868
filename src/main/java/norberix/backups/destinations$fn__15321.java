/*
 * Sets up destination-constructor as a multimethod that dispatches on :type, with :default as its
 * default dispatch value and the global hierarchy.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The (defmulti destination-constructor :type) form: binds the var to a MultiFn unless it already is one. */
public final class destinations$fn__15321 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations", "destination-constructor");
    public static final Var const__1 = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        // Keeping an existing MultiFn preserves its defmethods on reload, since binding a new one
        // would drop them all.
        if (const__0.hasRoot() && const__0.getRawRoot() instanceof MultiFn) return null;
        const__0.setMeta(RT.map(RT.keyword(null, "arglists"), RT.list(RT.vector(clojure.lang.Symbol.intern("settings"))),
                RT.keyword(null, "doc"), "Builds a destination record from its settings, on their :type "
                        + "(\"local\", \"s3\", \"genericS3\", \"azure\")."));
        const__0.bindRoot(new MultiFn("destination-constructor", RT.keyword(null, "type"), RT.keyword(null, "default"), const__1));
        return null;
    }
}
