package norberix.environment;

import clojure.lang.RT;
import clojure.lang.RestFn;

/** The ssl truststore: the javax.net.ssl.trustStore system property, else the configured one, else the keystore. */
public final class utils$get_opscenter_ssl_truststore extends RestFn {
    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object opscenterSslTruststore, Object rest) {
        String prop = System.getProperty("javax.net.ssl.trustStore");
        return prop != null ? prop : opscenterSslTruststore != null ? opscenterSslTruststore : RT.first(rest);
    }
}
