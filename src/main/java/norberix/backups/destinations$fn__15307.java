package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** Method builder of a BackupDestination protocol method: given the method cache, returns the method's function. */
public final class destinations$fn__15307 extends AFunction {
    final String method;
    final Keyword key;
    final int arity;

    destinations$fn__15307(String method, Keyword key, int arity) {
        this.method = method;
        this.key = key;
        this.arity = arity;
    }

    public Object invoke(Object cache) {
        return new destinations$fn__15309(method, key, arity);
    }
}
