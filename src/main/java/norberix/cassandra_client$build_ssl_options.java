/*
 * Reads the store paths and passwords from the options map and loads key managers and trust
 * managers only for the paths present. It then initialises a new TLS context with them, applies
 * any cipher suites and builds the options through execute-build-ssl-options.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.datastax.driver.core.RemoteEndpointAwareJdkSSLOptions;

import javax.net.ssl.SSLContext;
import java.security.SecureRandom;

/** The driver's SSL options: an SSL context from the keystore (when given) and the truststore, and the cipher suites. */
public final class cassandra_client$build_ssl_options extends AFunction {
    static final String NS = "norberix.cassandra-client";
    public static final Var const__0 = RT.var(NS, "get-key-managers");
    public static final Var const__1 = RT.var(NS, "get-trust-managers");
    public static final Var const__2 = RT.var(NS, "init-ssl-context");
    public static final Var const__3 = RT.var(NS, "execute-build-ssl-options");

    public Object invoke(Object opts) {
        Object keystore = RT.get(opts, RT.keyword(null, "keystore-path"));
        Object truststore = RT.get(opts, RT.keyword(null, "truststore-path"));
        Object ciphers = RT.get(opts, RT.keyword(null, "cipher-suites"));
        try {
            // A missing path leaves its manager array null, which SSLContext.init accepts, falling
            // back to the platform default for that side.
            Object km = keystore == null ? null
                    : ((IFn) const__0.getRawRoot()).invoke(keystore, RT.get(opts, RT.keyword(null, "keystore-password")));
            Object tm = truststore == null ? null
                    : ((IFn) const__1.getRawRoot()).invoke(truststore, RT.get(opts, RT.keyword(null, "truststore-password")));
            SSLContext ctx = (SSLContext) ((IFn) const__2.getRawRoot()).invoke(SSLContext.getInstance("TLS"), km, tm, new SecureRandom());
            RemoteEndpointAwareJdkSSLOptions.Builder b = RemoteEndpointAwareJdkSSLOptions.builder().withSSLContext(ctx);
            // Cipher suites are set only when the sequence is non-empty. build-cluster's map has
            // no :cipher-suites entry, so its calls keep the driver defaults.
            if (RT.seq(ciphers) != null) {
                b.withCipherSuites((String[]) RT.seqToTypedArray(String.class, RT.seq(ciphers)));
            }
            return ((IFn) const__3.getRawRoot()).invoke(b);
        } catch (Exception e) {
            // Checked exceptions from the stores or the context are rethrown without wrapping.
            throw Util.sneakyThrow(e);
        }
    }
}
