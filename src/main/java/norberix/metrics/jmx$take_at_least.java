/*
 * Expands at macro time into a let that takes the start time, evaluates expr, and subtracts the
 * elapsed time from time. It sleeps for what is left only when that is positive, then yields
 * expr's value.
 */
package norberix.metrics;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** Macro (take-at-least time expr): evaluates expr, then sleeps until at least time milliseconds have passed. */
public final class jmx$take_at_least extends AFunction {
    static Symbol core(String name) {
        return Symbol.intern("clojure.core", name);
    }

    public Object invoke(Object form, Object env, Object time, Object expr) {
        // Unique auto-suffixed symbols keep the let's bindings from capturing names used inside
        // expr or time.
        Symbol start = Symbol.intern(null, "start__" + RT.nextID() + "__auto__");
        Symbol result = Symbol.intern(null, "result__" + RT.nextID() + "__auto__");
        Symbol left = Symbol.intern(null, "left__" + RT.nextID() + "__auto__");
        // The same call form is spliced twice: bound to start, and evaluated again after expr.
        // With time 1000 and an expr taking 300 ms, left is 700 and the thread sleeps 700. At 1200
        // ms, left is -200 and there is no sleep.
        Object now = RT.list(Symbol.intern("System", "currentTimeMillis"));
        // form and env are the implicit macro arguments and are not used.
        return RT.list(core("let"), PersistentVector.create(start, now, result, expr,
                        left, RT.list(core("-"), time, RT.list(core("-"), now, start))),
                RT.list(core("when"), RT.list(core("pos?"), left), RT.list(Symbol.intern("Thread", "sleep"), RT.list(core("long"), left))),
                result);
    }
}
