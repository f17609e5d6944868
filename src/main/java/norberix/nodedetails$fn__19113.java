package norberix;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import norberix.nodedetails.NodeDetailsComponent;

/** The load-time part of (defrecord NodeDetailsComponent ...): imports the record class into the namespace. */
public final class nodedetails$fn__19113 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern(null, "norberix.nodedetails")).importClass(NodeDetailsComponent.class);
    }
}
