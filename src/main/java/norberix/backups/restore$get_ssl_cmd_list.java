package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** sstableloader's SSL arguments (-ts -tspw -ks -kspw) from cassandra.yaml's client_encryption_options, when they are
 * enabled and the version needs them; else an empty vector. */
public final class restore$get_ssl_cmd_list extends AFunction {
    public Object invoke(Object dec, Object dseVersion) {
        IPersistentVector out = PersistentVector.EMPTY;
        Object enc = RT.get(restore$restore.env(dec, "cassandra-yaml"), restore$restore.k("client_encryption_options"));
        if (!RT.booleanCast(RT.get(enc, restore$restore.k("enabled"))) || !RT.booleanCast(restore$restore.f("version-may-require-ssl-cmd-list?").invoke(dseVersion)))
            return out;
        String[][] opts = {{"-ts", "truststore"}, {"-tspw", "truststore_password"}, {"-ks", "keystore"}, {"-kspw", "keystore_password"}};
        for (String[] o : opts) {
            Object v = RT.get(enc, restore$restore.k(o[1]));
            if (v != null) out = out.cons(o[0]).cons(v.toString());
        }
        return out;
    }
}
