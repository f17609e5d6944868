/*
 * Loads one keystore file and uses it both for the client's key managers and as the trust store of
 * a TLS SSLContext.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

/** Builds a TLS SSLContext whose keys and trusted certificates come from the keystore file. */
public final class messaging$build_ssl_options extends AFunction {
    public Object invoke(Object opts) {
        String path = (String) RT.get(opts, RT.keyword(null, "keystore-path"));
        Object pw = RT.get(opts, RT.keyword(null, "keystore-password"));
        // A nil password is passed as null to both load and init; otherwise the value's toString
        // supplies the characters.
        char[] password = pw == null ? null : pw.toString().toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            // The store format is the JVM default keystore type, so a file in another format fails
            // to load.
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The same store serves as the trust store, so the server's certificate or its issuer
            // must be present in the keystore.
            tmf.init(ks);
            SSLContext ctx = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the JVM choose its default source of randomness.
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return ctx;
        } catch (Exception e) {
            // sneakyThrow rethrows checked IO and security exceptions unchanged without declaring
            // them.
            throw Util.sneakyThrow(e);
        }
    }
}
