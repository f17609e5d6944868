package norberix.backups;

import clojure.lang.AFunction;
import java.util.Map;

/** Adds the Kerberos settings of the agent's conf (kerberos_krb5_conf, kerberos_ticket_cache) to a process's
 * environment, so that sstableloader can authenticate. Returns the environment. */
public final class restore$add_kerb_env extends AFunction {
    public Object invoke(Object dec, Object procEnv) {
        Map<String, String> env = (Map<String, String>) procEnv;
        Object krb5 = restore$restore.conf(dec, "kerberos_krb5_conf"), cache = restore$restore.conf(dec, "kerberos_ticket_cache");
        if (krb5 != null) {
            String opts = env.getOrDefault("JVM_OPTS", "");
            env.put("JVM_OPTS", (opts + " -Djava.security.krb5.conf=" + krb5).trim());
            env.put("KRB5_CONFIG", krb5.toString());
        }
        if (cache != null) env.put("KRB5CCNAME", cache.toString());
        return env;
    }
}
