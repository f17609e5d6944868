/*
 * Decides whether the DSE defaults file applies. The result is true only when the dynamic
 * environment reports both :is-dse and :is-package as truthy.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The DSE defaults file applies to DSE package installs only. */
public final class utils$dse_defaults_validate extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dynamicEnvironmentComponent) {
        IFn get = (IFn) const__0.getRawRoot();
        // The && short-circuits, so :is-package is read only on DSE nodes. A missing key reads as
        // nil and gives false.
        return RT.booleanCast(get.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "is-dse"))))
                && RT.booleanCast(get.invoke(dynamicEnvironmentComponent, RT.vector(RT.keyword(null, "is-package"))));
    }
}
