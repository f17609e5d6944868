package norberix.environment;

import clojure.lang.AFunction;

/** The ssl keystore password: the javax.net.ssl.keyStorePassword system property, else the configured value. */
public final class utils$get_opscenter_ssl_keystore_password extends AFunction {
    public Object invoke(Object opscenterSslKeystorePassword) {
        String prop = System.getProperty("javax.net.ssl.keyStorePassword");
        return prop != null ? prop : opscenterSslKeystorePassword;
    }
}
