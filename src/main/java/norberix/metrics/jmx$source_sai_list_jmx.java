package norberix.metrics;

import clojure.lang.AFunction;

/** The [keyspace table] pairs that have SAI index MBeans on the bound JMX connection. */
public final class jmx$source_sai_list_jmx extends AFunction {
    static final String PATTERN = "org.apache.cassandra.metrics:type=StorageAttachedIndex,*";

    public Object invoke() {
        return jmx$update_cached_resources.pairs(PATTERN, "table");
    }
}
