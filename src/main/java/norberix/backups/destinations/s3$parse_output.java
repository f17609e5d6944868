package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the aws CLI's output lines "upload: <file> to s3://<bucket>/<key>": calls per-success with the entity of
 * each key uploaded (the entity-map is keyed by remote filename, the key may carry the destination's prefix) and
 * returns the entity-map without them.
 */
public final class s3$parse_output extends AFunction {
    public static final Pattern UPLOAD = Pattern.compile("^upload: .* to s3://[^/]+/(.+)$");

    public Object invoke(Object output, Object entityMap, Object perSuccess) {
        IPersistentMap m = (IPersistentMap) entityMap;
        for (String line : output.toString().split("[\r\n]+")) {
            Matcher u = UPLOAD.matcher(line.trim());
            if (!u.matches()) continue;
            for (String key = u.group(1); ; key = key.substring(key.indexOf('/') + 1)) {
                Object e = m.valAt(key);
                if (e != null) {
                    m = m.without(key);
                    ((IFn) perSuccess).invoke(e);
                    break;
                }
                if (key.indexOf('/') < 0) break;
            }
        }
        return m;
    }
}
