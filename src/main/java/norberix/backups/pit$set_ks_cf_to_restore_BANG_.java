package norberix.backups;

import clojure.lang.AFunction;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Limits the node's next commit log replay to the tables of ks-options (its JVM options). */
public final class pit$set_ks_cf_to_restore_BANG_ extends AFunction {
    public Object invoke(Object dec, Object ksOptions) {
        return pit("write-jvm-opts").invoke(dec, pit("generate-jvm-opts").invoke(ksOptions));
    }
}
