package norberix;

import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import com.datastax.driver.dse.DseCluster;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/** Attempts to connect to the cluster (within connection-timeout ms, to the keyspace when given), or closes the cluster and reraises any errors. */
public final class cassandra_client$connect_or_close extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object cluster, Object connectionTimeout, Object rest) {
        DseCluster c = (DseCluster) cluster;
        Object keyspace = RT.first(rest);
        try {
            CompletableFuture<Object> f = CompletableFuture.supplyAsync(() -> keyspace == null ? c.connect() : c.connect(keyspace.toString()));
            return connectionTimeout == null ? f.get() : f.get(((Number) connectionTimeout).longValue(), TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            c.close();
            throw Util.sneakyThrow(t instanceof ExecutionException && t.getCause() != null ? t.getCause() : t);
        }
    }
}
