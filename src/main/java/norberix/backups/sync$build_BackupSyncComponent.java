package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import norberix.backups.sync.BackupSyncComponent;

/** The BackupSyncComponent, not yet started, for the agent's configuration map. */
public final class sync$build_BackupSyncComponent extends AFunction {
    public static final Keyword CONF = RT.keyword(null, "conf");

    public Object invoke(Object conf) {
        return new BackupSyncComponent(RT.map(CONF, conf));
    }
}
