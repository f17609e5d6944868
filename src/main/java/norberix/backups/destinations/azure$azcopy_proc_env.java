package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.nio.file.Paths;

/** The environment azcopy runs with: az-perf-tune-env, and its logs and job plans under a folder of the destination in the temp dir. */
public final class azure$azcopy_proc_env extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure", "az-perf-tune-env");

    public Object invoke(Object azDest) {
        String dir = Paths.get(System.getProperty("java.io.tmpdir"), "norberix-azcopy-" + AzureDestination.get(azDest, "id")).toString();
        return ((IPersistentMap) ((IFn) const__0.getRawRoot()).invoke())
                .assoc("AZCOPY_LOG_LOCATION", dir).assoc("AZCOPY_JOB_PLAN_LOCATION", Paths.get(dir, "plans").toString());
    }
}
