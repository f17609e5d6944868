package norberix.enterprise;

import clojure.lang.AFunction;

/** The URL of a core's Solr resource (schema.xml, solrconfig.xml, ...). */
public final class solr$resource_url extends AFunction {
    public Object invoke(Object host, Object port, Object core, Object path) {
        return "http://" + host + ":" + port + "/solr/resource/" + core + "/" + path;
    }
}
