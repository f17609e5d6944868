/*
 * Builds the dispatcher for get-size and holds the fallback lookup that every other
 * AzureBlobStorageProtocol method builder here calls. A receiver implementing the protocol
 * interface is called directly; any other receiver goes through find-protocol-method on the
 * protocol var's map.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol;

/** Method builder of AzureBlobStorageProtocol/get-size; its static impl finds a method extended to another type. */
public final class sdk$fn__20032 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("norberix.backups.destinations.azure.sdk", "AzureBlobStorageProtocol");

    /**
     * The method name becomes a keyword, e.g. "get-size" becomes :get-size, and is looked up for
     * x's class. A miss throws IllegalArgumentException, naming nil as the class when x is null.
     */
    static IFn impl(Object x, String method) {
        IFn f = (IFn) ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), Keyword.intern(method), x);
        if (f == null) {
            throw new IllegalArgumentException("No implementation of method: :" + method + " of protocol: "
                    + "#'norberix.backups.destinations.azure.sdk/AzureBlobStorageProtocol found for class: "
                    + (x == null ? "nil" : x.getClass().getName()));
        }
        return f;
    }

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object container, Object remotePath) {
                // The instanceof test is the fast path; only receivers without the interface pay
                // for the map lookup.
                return x instanceof AzureBlobStorageProtocol ? ((AzureBlobStorageProtocol) x).get_size(container, remotePath)
                        : impl(x, "get-size").invoke(x, container, remotePath);
            }
        };
    }
}
