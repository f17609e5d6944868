/*
 * Cuts the :source string at its last slash and builds the tuple from both halves. The part after
 * the slash goes to build-jmx-fn, and the part before it goes with tmpl-data to
 * apply-mbean-template. Because the last slash is used, the mbean half may itself contain slashes
 * but the attribute or function half cannot.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a definition's source "mbean/Attribute" or "mbean/fnname()" at its last slash into the tuple
 * [[mbean] jmx-fn extra-transforms], the mbean filled from tmpl-data; a source has no extra transforms.
 */
public final class jmx$parse_source extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "source");
    public static final Var const__1 = RT.var("norberix.metrics.jmx", "source-fn-regex");
    public static final Var const__2 = RT.var("norberix.metrics.jmx", "build-jmx-fn");
    public static final Var const__3 = RT.var("norberix.metrics.jmx", "apply-mbean-template");

    public Object invoke(Object metricDef, Object tmplData) {
        String source = (String) RT.get(metricDef, const__0);
        int slash = source.lastIndexOf('/');
        // A slash at index 0 leaves no mbean, and a slash at the end leaves no target, so both are
        // rejected. A string with no slash gives -1 and is rejected too: "/Count", "ks/" and
        // "Count" all throw, while "m/Count" passes.
        if (slash <= 0 || slash == source.length() - 1) throw new IllegalArgumentException("Bad metric source: " + source);
        String target = source.substring(slash + 1);
        Matcher m = ((Pattern) const__1.getRawRoot()).matcher(target);
        // A target matching source-fn-regex passes only its named group fnname, as the second
        // argument. Any other target, such as "Count", goes whole as the first argument. The regex
        // must define a group named fnname, or Matcher.group throws.
        Object jmxFn = m.matches() ? ((IFn) const__2.getRawRoot()).invoke(null, m.group("fnname"), null)
                : ((IFn) const__2.getRawRoot()).invoke(target, null, null);
        Object mbean = ((IFn) const__3.getRawRoot()).invoke(tmplData, source.substring(0, slash));
        // The mbean is wrapped in a one-element vector and paired with an always-empty transforms
        // vector.
        return PersistentVector.create(PersistentVector.create(mbean), jmxFn, PersistentVector.EMPTY);
    }
}
