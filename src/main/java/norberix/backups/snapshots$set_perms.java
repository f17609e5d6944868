package norberix.backups;

import clojure.lang.AFunction;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.slf4j.LoggerFactory;

/** Makes a file the agent wrote into a snapshot readable and owned by the Cassandra user (when it can), so the node
 * can clear the snapshot later. */
public final class snapshots$set_perms extends AFunction {
    public Object invoke(Object dir, Object cassandraUser) {
        Path p = new File(String.valueOf(dir)).toPath();
        p.toFile().setReadable(true, false);
        try {
            if (cassandraUser != null && !Files.getOwner(p).getName().equals(cassandraUser.toString()))
                Files.setOwner(p, p.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByName(cassandraUser.toString()));
        } catch (Exception e) {
            LoggerFactory.getLogger("norberix.backups.snapshots").warn("Could not give {} to {}: {}", p, cassandraUser, e.toString());
        }
        return null;
    }
}
