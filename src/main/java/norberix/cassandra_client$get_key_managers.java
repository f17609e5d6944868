/*
 * Loads the keystore through load-keystore and initialises a KeyManagerFactory of the platform's
 * default algorithm with it, returning the resulting key manager array.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import javax.net.ssl.KeyManagerFactory;
import java.security.KeyStore;

/** The key managers of the keystore. */
public final class cassandra_client$get_key_managers extends AFunction {
    public static final Var const__0 = RT.var("norberix.cassandra-client", "load-keystore");

    public Object invoke(Object keystorePath, Object keystorePass) {
        try {
            KeyManagerFactory f = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password is used to open the store and to recover its keys; a null password
            // stays null.
            f.init((KeyStore) ((IFn) const__0.getRawRoot()).invoke(keystorePath, keystorePass),
                    keystorePass == null ? null : keystorePass.toString().toCharArray());
            return f.getKeyManagers();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
