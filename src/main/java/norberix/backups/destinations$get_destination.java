package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The destination whose settings are under [:destinations id] of the agent's location-conf, with :id assoc'ed,
 * built by destination-constructor; nil when the conf has no such destination.
 */
public final class destinations$get_destination extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations", "destination-constructor");
    public static final Keyword const__1 = RT.keyword(null, "location-conf");
    public static final Keyword const__2 = RT.keyword(null, "destinations");
    public static final Keyword const__3 = RT.keyword(null, "id");

    public Object invoke(Object dec, Object destinationId) {
        if (destinationId == null) return null;
        String id = destinationId instanceof Named ? ((Named) destinationId).getName() : destinationId.toString();
        Object all = RT.get(RT.get(dec, const__1), const__2);
        Object settings = RT.get(all, RT.keyword(null, id));
        if (settings == null) settings = RT.get(all, id);
        if (settings == null) return null;
        return ((IFn) const__0.getRawRoot()).invoke(RT.assoc(settings, const__3, id));
    }
}
