/*
 * Initialises the given SSL context in place and returns that same object, so build-ssl-options
 * can keep using the result.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.Util;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import java.security.SecureRandom;

/** Initialises the SSL context with the key and trust managers and returns it. */
public final class cassandra_client$init_ssl_context extends AFunction {
    public Object invoke(Object sslContext, Object keymanager, Object trustmanager, Object secureRandom) {
        try {
            ((SSLContext) sslContext).init((KeyManager[]) keymanager, (TrustManager[]) trustmanager, (SecureRandom) secureRandom);
            return sslContext;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
