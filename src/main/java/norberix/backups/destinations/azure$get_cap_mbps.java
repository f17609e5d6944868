package norberix.backups.destinations;

import clojure.lang.AFunction;

/** azcopy's --cap-mbps from the system property azcopy_cap_mbps, or nil when unset or not positive. */
public final class azure$get_cap_mbps extends AFunction {
    public Object invoke() {
        String v = System.getProperty("azcopy_cap_mbps");
        if (v == null || v.isBlank()) return null;
        long cap = Long.parseLong(v.trim());
        return cap > 0 ? cap : null;
    }
}
