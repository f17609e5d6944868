package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** file-type->config-key: the location-conf key that overrides a file type's path, :cassandra-conf -> :cassandra_conf. */
public final class utils$fn__17379 extends AFunction {
    public Object invoke(Object fileType) {
        return RT.keyword(null, ((Keyword) fileType).getName().replace('-', '_'));
    }
}
