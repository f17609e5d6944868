package norberix.backups.destinations.azure;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** The (defonce AzureBlobStorageProtocol {}) part of defprotocol: gives the protocol var an empty map unless it has a root. */
public final class sdk$fn__20029 extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "AzureBlobStorageProtocol");

    public Object invoke() {
        if (const__0.hasRoot()) return null;
        const__0.bindRoot(PersistentArrayMap.EMPTY);
        return const__0;
    }
}
