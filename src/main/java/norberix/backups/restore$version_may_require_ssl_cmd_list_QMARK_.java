package norberix.backups;

import clojure.lang.AFunction;

/** True when the sstableloader of this version takes the client SSL settings on its command line: plain Cassandra
 * (no DSE version) and DSE before 5.1. */
public final class restore$version_may_require_ssl_cmd_list_QMARK_ extends AFunction {
    public Object invoke(Object dseVersion) {
        if (dseVersion == null) return true;
        String[] p = dseVersion.toString().split("[.-]");
        try {
            int major = Integer.parseInt(p[0]), minor = p.length > 1 ? Integer.parseInt(p[1]) : 0;
            return major < 5 || (major == 5 && minor < 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
