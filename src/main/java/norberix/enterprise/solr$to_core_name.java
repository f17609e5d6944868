package norberix.enterprise;

import clojure.lang.AFunction;

/** Joins keyspace and table into a Solr core name, ks.cf. */
public final class solr$to_core_name extends AFunction {
    public Object invoke(Object ks, Object cf) {
        return ks + "." + cf;
    }
}
