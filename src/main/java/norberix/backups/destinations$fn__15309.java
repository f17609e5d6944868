/*
 * Dispatches one protocol method with a fixed arity. Each invoke overload passes its argument
 * count to call, which checks that count against the arity from the signature. When the target
 * implements BackupDestination, call invokes the Java interface method directly. Otherwise it asks
 * find-protocol-method for an implementation added with extend and applies that implementation to
 * the first n arguments.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ArityException;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.BackupDestination;

import java.util.Arrays;

/**
 * A BackupDestination protocol method: calls the record's interface method, or the implementation
 * that extend gave the target's type.
 */
public final class destinations$fn__15309 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("norberix.backups.destinations", "BackupDestination");
    final String method;
    final Keyword key;
    final int arity;

    destinations$fn__15309(String method, Keyword key, int arity) {
        this.method = method;
        this.key = key;
        this.arity = arity;
    }

    /**
     * n counts dest; slots past n are nil.
     */
    Object call(int n, Object d, Object a, Object b, Object c) {
        // Calling push with dest alone gives n=1 against arity 3 and throws ArityException.
        if (n != arity) throw new ArityException(n, "norberix.backups.destinations/" + key.getName());
        if (d instanceof BackupDestination) {
            BackupDestination x = (BackupDestination) d;
            // method is the munged name, so the cases must match munge's output. dest is the
            // receiver and is not passed, so push takes only a and b.
            switch (method) {
                case "push": return x.push(a, b);
                case "download_file": return x.download_file(a, b, c);
                case "get_json_remote": return x.get_json_remote(a);
                case "list_contents": return x.list_contents(a);
                case "exists_QMARK_": return x.exists_QMARK_(a);
                case "get_size": return x.get_size(a);
                case "delete_file": return x.delete_file(a);
                case "delete_dir": return x.delete_dir(a);
                case "prepare_destination": return x.prepare_destination();
                default: throw new IllegalStateException(method);
            }
        }
        // Looks up the implementation for the target's type; nil when none was registered.
        IFn f = (IFn) ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), key, d);
        if (f == null) {
            throw new IllegalArgumentException("No implementation of method: " + key + " of protocol: "
                    + "#'norberix.backups.destinations/BackupDestination found for class: " + (d == null ? "nil" : d.getClass().getName()));
        }
        // copyOf trims to n: n=2 gives [d, a], so the extended function gets exactly the caller's
        // arguments.
        return f.applyTo(RT.seq(Arrays.copyOf(new Object[]{d, a, b, c}, n)));
    }

    public Object invoke(Object d) { return call(1, d, null, null, null); }

    public Object invoke(Object d, Object a) { return call(2, d, a, null, null); }

    public Object invoke(Object d, Object a, Object b) { return call(3, d, a, b, null); }

    public Object invoke(Object d, Object a, Object b, Object c) { return call(4, d, a, b, c); }
}
