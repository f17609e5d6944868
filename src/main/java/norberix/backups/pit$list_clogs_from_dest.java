package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * The archived commit logs (plain or gzipped) of a node (this one by default) at a destination, oldest first: maps of :path (at the
 * destination), :name and :timestamp (millis of archiving).
 */
public final class pit$list_clogs_from_dest extends AFunction {
    public Object invoke(Object destination, Object dec) {
        return invoke(destination, dec, ((clojure.lang.IFn) HOST_ID.getRawRoot()).invoke(dec));
    }

    public Object invoke(Object destination, Object dec, Object hostId) {
        Object dest = destination(dec, destination);
        List<Object> clogs = new ArrayList<>();
        Object paths = fn("norberix.backups.destinations", "list-contents").invoke(dest, remoteDir(hostId));
        for (ISeq s = RT.seq(paths); s != null; s = s.next()) {
            String path = s.first().toString();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String plain = name.replaceFirst("\\.gz$", "");
            Long ts = timestamp(plain);
            if (ts != null && CLOG.matcher(plain).matches()) {
                clogs.add(RT.map(k("path"), path, k("name"), name, k("timestamp"), ts));
            }
        }
        clogs.sort(Comparator.comparing(c -> (Long) RT.get(c, k("timestamp"))));
        return RT.vector(clogs.toArray());
    }

    /** Where a node's commit logs are at a destination. */
    static String remoteDir(Object hostId) {
        return "commitlogs/" + hostId;
    }
}
