package norberix.enterprise;

import clojure.lang.AFunction;

/** Double-quotes a CQL identifier unless it is a plain lower-case one (inner quotes doubled). */
public final class solr$quote_if_necessary extends AFunction {
    public Object invoke(Object id) {
        String s = id.toString();
        return s.matches("[a-z][a-z0-9_]*") ? s : "\"" + s.replace("\"", "\"\"") + "\"";
    }
}
