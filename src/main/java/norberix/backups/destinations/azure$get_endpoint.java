package norberix.backups.destinations;

import clojure.lang.AFunction;

/** The blob endpoint URL of a setting: nil when blank, https:// added when it has no scheme, no trailing slash. */
public final class azure$get_endpoint extends AFunction {
    public Object invoke(Object endpoint) {
        if (endpoint == null || endpoint.toString().isBlank()) return null;
        String e = endpoint.toString().trim().replaceAll("/+$", "");
        return e.matches("(?i)^[a-z][a-z0-9+.-]*://.*") ? e : "https://" + e;
    }
}
