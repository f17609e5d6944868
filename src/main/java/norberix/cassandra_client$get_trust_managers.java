/*
 * Loads the truststore through load-truststore, initialises a TrustManagerFactory of the
 * platform's default algorithm from it and returns its trust manager array. Any failure is
 * rethrown unchecked.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import javax.net.ssl.TrustManagerFactory;
import java.security.KeyStore;

/** The trust managers of the truststore. */
public final class cassandra_client$get_trust_managers extends AFunction {
    public static final Var const__0 = RT.var("norberix.cassandra-client", "load-truststore");

    public Object invoke(Object truststorePath, Object truststorePass) {
        try {
            TrustManagerFactory f = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Only the loaded store is passed; unlike the key manager factory, no password is
            // given here.
            f.init((KeyStore) ((IFn) const__0.getRawRoot()).invoke(truststorePath, truststorePass));
            return f.getTrustManagers();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
