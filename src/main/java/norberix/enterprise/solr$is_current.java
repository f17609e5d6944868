package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Var;

/** Whether a core is current, from the "current" flag of core-status XML (fetched when host and port are given):
 * true/false for a known core, nil for an unknown one, an empty list when core-status throws. */
public final class solr$is_current extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "find-element-for-core");
    public static final Var const__1 = RT.var("norberix.enterprise.solr", "core-status");

    public Object invoke(Object core, Object host, Object port) {
        Object statusxml;
        try {
            statusxml = ((IFn) const__1.getRawRoot()).invoke(host, port);
        } catch (Exception e) {
            return PersistentList.EMPTY;
        }
        return invoke(core, statusxml);
    }

    public Object invoke(Object core, Object statusxml) {
        Object flag = ((IFn) const__0.getRawRoot()).invoke(statusxml, core, "current");
        return flag == null ? null : Boolean.valueOf(flag.toString().trim());
    }
}
