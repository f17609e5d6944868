package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

/**
 * True when the entities must all be copied (aws s3 cp) rather than synced (aws s3 sync, which skips objects of the
 * same size): when any is a JSON file, which is rewritten in place.
 */
public final class s3$should_use_cp extends AFunction {
    public Object invoke(Object entityList) {
        for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
            if (RT.get(s.first(), RT.keyword(null, "remote-filename")).toString().endsWith(".json")) return true;
        }
        return false;
    }
}
