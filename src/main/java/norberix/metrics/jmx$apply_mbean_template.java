package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Fills the keyspace/table/datacenter/... placeholders of an mbean template from tmpl-data, through the memoized
 * replace-templates; data with no non-nil value goes to replace-templates itself, unmemoized.
 */
public final class jmx$apply_mbean_template extends AFunction {
    public static final Var const__0 = RT.var("norberix.metrics.jmx", "memoized-apply-template");
    public static final Var const__1 = RT.var("norberix.util", "replace-templates");

    public Object invoke(Object tmplData, Object mbeanTemplate) {
        boolean anyValue = false;
        for (Object s = RT.seq(RT.vals(tmplData)); s != null && !anyValue; s = RT.next(s)) anyValue = RT.first(s) != null;
        return ((IFn) (anyValue ? const__0 : const__1).getRawRoot()).invoke(mbeanTemplate, tmplData);
    }
}
