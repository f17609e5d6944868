/*
 * Opens the file at the path and loads it as a KeyStore of the JVM's default type. The try block
 * closes the stream even when loading fails.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

/** Loads the keystore file (JKS or PKCS12) with its password. */
public final class cassandra_client$load_keystore extends AFunction {
    public Object invoke(Object keystorePath, Object keystorePassword) {
        try (InputStream in = new FileInputStream(keystorePath.toString())) {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // A null password is passed to load as null.
            ks.load(in, keystorePassword == null ? null : keystorePassword.toString().toCharArray());
            return ks;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
