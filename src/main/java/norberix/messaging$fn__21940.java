package norberix;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import norberix.messaging.StompComponent;

/** The (defrecord StompComponent ...) form: imports the record's class into norberix.messaging. */
public final class messaging$fn__21940 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern(null, "norberix.messaging")).importClass(StompComponent.class);
    }
}
