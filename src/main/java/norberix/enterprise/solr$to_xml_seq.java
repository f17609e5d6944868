/*
 * Encodes the string as UTF-8 bytes, parses it with clojure.xml/parse into element maps, and
 * returns the xml-seq walk of that tree, root first.
 */
package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Parses an XML string with clojure.xml and returns its xml-seq. */
public final class solr$to_xml_seq extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "xml-seq");
    public static final Var const__1 = RT.var("clojure.xml", "parse");

    public Object invoke(Object str) {
        // Any value is accepted through toString; malformed XML makes parse throw.
        Object root = ((IFn) const__1.getRawRoot()).invoke(new ByteArrayInputStream(str.toString().getBytes(StandardCharsets.UTF_8)));
        return ((IFn) const__0.getRawRoot()).invoke(root);
    }
}
