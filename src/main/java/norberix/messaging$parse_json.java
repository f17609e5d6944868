/*
 * Decodes a slice of a byte array as UTF-8 and reads it as JSON with data.json, turning object
 * keys into keywords.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;

/** Parses the JSON in buf[offset, offset+length) into Clojure data with keyword keys. */
public final class messaging$parse_json extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "read-str");
    public static final Var const__1 = RT.var("clojure.core", "keyword");

    public Object invoke(Object buf, Object offset, Object length) {
        String s = new String((byte[]) buf, RT.intCast(offset), RT.intCast(length), StandardCharsets.UTF_8);
        // Passing keyword as :key-fn makes {"id":1} read as {:id 1}.
        return ((IFn) const__0.getRawRoot()).invoke(s, RT.keyword(null, "key-fn"), const__1.getRawRoot());
    }
}
