package norberix.backups;

import clojure.lang.AFunction;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Removes the replay limit of ks-options from the node's JVM options. */
public final class pit$remove_ks_cf_to_restore_BANG_ extends AFunction {
    public Object invoke(Object dec, Object ksOptions) {
        return pit("delete-jvm-opts").invoke(dec, pit("generate-jvm-opts").invoke(ksOptions));
    }
}
