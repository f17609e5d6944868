package norberix;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.PersistentArrayMap;

/** A new, empty cache: an atom holding a map, read with deref and changed with swap!. */
public final class cache$make_cache extends AFunction {
    public Object invoke() {
        return new Atom(PersistentArrayMap.EMPTY);
    }
}
