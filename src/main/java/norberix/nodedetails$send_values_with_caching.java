package norberix;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Map;

/**
 * Sends the props whose value differs from the one last sent (kept in node-cache), plus the props of
 * cache-ignore-props, which always go and are never cached; without throttling every prop goes.
 * Returns the map sent, or nil when nothing was sent.
 */
public final class nodedetails$send_values_with_caching extends AFunction {
    public static final Var const__0 = RT.var("norberix.nodedetails", "node-cache");
    public static final Var const__1 = RT.var("norberix.nodedetails", "cache-ignore-props");
    public static final Var const__2 = RT.var("clojure.core", "merge");

    public Object invoke(Object sendFn, Object props, Object throttle) {
        Atom cache = (Atom) const__0.getRawRoot();
        IPersistentMap cached = (IPersistentMap) cache.deref();
        IPersistentMap changed = PersistentArrayMap.EMPTY, kept = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(props); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            boolean always = false;
            for (ISeq i = RT.seq(const__1.getRawRoot()); i != null; i = i.next())
                always |= Util.equiv(i.first(), e.getKey());
            if (always || !RT.booleanCast(throttle) || !cached.containsKey(e.getKey())
                    || !Util.equiv(cached.valAt(e.getKey()), e.getValue()))
                changed = changed.assoc(e.getKey(), e.getValue());
            if (!always) kept = kept.assoc(e.getKey(), e.getValue());
        }
        if (changed.count() == 0) return null;
        ((IFn) sendFn).invoke(changed);
        cache.swap((IFn) const__2.getRawRoot(), kept);
        return changed;
    }
}
