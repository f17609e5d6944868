/*
 * Parses the status XML through to-xml-seq, then searches twice with named. The first search finds
 * the lst element whose name attribute is the core; the second searches that element's own xml-seq
 * for any element carrying the requested name attribute.
 */
package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** In core-status XML, finds the core's lst and, within it, the first element with the given name attribute;
 * returns that element's text, or nil. */
public final class solr$find_element_for_core extends AFunction {
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "to-xml-seq");
    public static final Var const__1 = RT.var("clojure.core", "xml-seq");
    static final Keyword TAG = Keyword.intern("tag"), ATTRS = Keyword.intern("attrs"), NAME = Keyword.intern("name"),
            CONTENT = Keyword.intern("content"), LST = Keyword.intern("lst");

    /**
     * Returns the first map in the seq whose :attrs :name equals name and, when tag is non-null,
     * whose :tag also matches. Non-map items such as text strings are skipped.
     */
    static Object named(ISeq s, Object name, Keyword tag) {
        for (; s != null; s = s.next()) {
            Object e = s.first();
            if (e instanceof java.util.Map && (tag == null || tag.equals(RT.get(e, TAG)))
                    && name.equals(RT.get(RT.get(e, ATTRS), NAME))) return e;
        }
        return null;
    }

    public Object invoke(Object statusxml, Object core, Object name) {
        // A nil status XML, as returned by core-status-or-nil, gives nil without parsing.
        if (statusxml == null) return null;
        Object coreElement = named(RT.seq(((IFn) const__0.getRawRoot()).invoke(statusxml)), core, LST);
        if (coreElement == null) return null;
        // RT.next drops the core element itself, which xml-seq yields first, so a match can only
        // come from its descendants.
        Object found = named(RT.next(((IFn) const__1.getRawRoot()).invoke(coreElement)), name, null);
        // The first content item is the text of a leaf such as <bool name="current">true</bool>.
        return found == null ? null : RT.first(RT.get(found, CONTENT));
    }
}
