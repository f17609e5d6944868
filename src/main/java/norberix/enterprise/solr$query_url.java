package norberix.enterprise;

import clojure.lang.AFunction;

/** The select URL of a Solr core. */
public final class solr$query_url extends AFunction {
    public Object invoke(Object host, Object port, Object core) {
        return "http://" + host + ":" + port + "/solr/" + core + "/select";
    }
}
