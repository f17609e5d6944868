package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.MapEntry;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import norberix.backups.destinations.azure.AzureDestination;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads azcopy's output (its stdout and job log): calls per-success with the entity-map's (blob name -> entity)
 * entity of each UPLOADSUCCESSFUL line, and with every entity when the final job status is Completed; returns those.
 */
public final class azure$parse_progress_azcopy extends AFunction {
    static final Pattern UPLOADED = Pattern.compile("UPLOADSUCCESSFUL:\\s*(\\S+)");
    static final Pattern COMPLETED = Pattern.compile("(?m)^Final Job Status:\\s*Completed\\s*$");

    public Object invoke(Object output, Object entityMap, Object perSuccess) {
        Set<Object> done = new LinkedHashSet<>();
        Matcher m = UPLOADED.matcher(output.toString());
        while (m.find()) {
            Object e = AzureDestination.entityOf(m.group(1), entityMap);
            if (e != null) done.add(e);
        }
        if (COMPLETED.matcher(output.toString()).find()) {
            for (ISeq s = RT.seq(entityMap); s != null; s = s.next()) done.add(((MapEntry) s.first()).val());
        }
        for (Object e : done) ((IFn) perSuccess).invoke(e);
        return PersistentVector.create(done);
    }
}
