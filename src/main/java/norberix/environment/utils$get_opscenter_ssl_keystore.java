package norberix.environment;

import clojure.lang.AFunction;

/** The ssl keystore: the javax.net.ssl.keyStore system property, else the configured value. */
public final class utils$get_opscenter_ssl_keystore extends AFunction {
    public Object invoke(Object opscenterSslKeystore) {
        String prop = System.getProperty("javax.net.ssl.keyStore");
        return prop != null ? prop : opscenterSslKeystore;
    }
}
