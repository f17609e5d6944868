package norberix;

import clojure.lang.AFunction;
import com.datastax.driver.core.ProtocolOptions;

/** The protocol compression named by the setting ("snappy", "lz4"), else none. */
public final class cassandra_client$select_compression extends AFunction {
    public Object invoke(Object compression) {
        String c = compression == null ? "" : compression.toString().toLowerCase();
        return c.equals("snappy") ? ProtocolOptions.Compression.SNAPPY
                : c.equals("lz4") ? ProtocolOptions.Compression.LZ4 : ProtocolOptions.Compression.NONE;
    }
}
