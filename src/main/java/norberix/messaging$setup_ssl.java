/*
 * Builds TLS client options whose engine always uses the SSLContext that build-ssl-options makes
 * from the keystore path and password, instead of Vert.x building one from key and trust store
 * options.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.JdkSslContext;
import io.netty.handler.ssl.SslContext;
import io.vertx.core.net.JdkSSLEngineOptions;
import io.vertx.core.spi.tls.SslContextFactory;
import io.vertx.ext.stomp.StompClientOptions;

import javax.net.ssl.SSLContext;

/** STOMP client options for TLS with the keystore's SSLContext; checks the server's subject when asked. */
public final class messaging$setup_ssl extends AFunction {
    public static final Var const__0 = RT.var("norberix.messaging", "build-ssl-options");

    public Object invoke(Object keystore, Object keyPassword, Object validateSubject) {
        final SSLContext ctx = (SSLContext) ((IFn) const__0.getRawRoot()).invoke(RT.map(
                RT.keyword(null, "keystore-path"), keystore, RT.keyword(null, "keystore-password"), keyPassword));
        JdkSSLEngineOptions engine = new JdkSSLEngineOptions() {
            public SslContextFactory sslContextFactory() {
                return new SslContextFactory() {
                    public SslContext create() {
                        // Wraps the context for client use (the true flag), with no client
                        // authentication required on this side.
                        return new JdkSslContext(ctx, true, ClientAuth.NONE);
                    }
                };
            }

            // Returning the same instance keeps the overridden factory when Vert.x copies the
            // options; a plain JdkSSLEngineOptions copy would lose it.
            public JdkSSLEngineOptions copy() {
                return this;
            }
        };
        StompClientOptions opts = new StompClientOptions();
        opts.setSsl(true);
        opts.setSslEngineOptions(engine);
        // "HTTPS" makes the client check the server certificate's name against the host; the empty
        // string turns that check off.
        opts.setHostnameVerificationAlgorithm(RT.booleanCast(validateSubject) ? "HTTPS" : "");
        return opts;
    }
}
