package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Makes the archiving and restore settings of commitlog_archiving.properties those of target (a key that target
 * lacks is emptied). Writes the file only when they differ; returns whether it wrote.
 */
public final class pit$apply_normalized extends AFunction {
    public Object invoke(Object dec, Object target) {
        IPersistentMap wanted = pit$archive_properties_normalized.normalize(target);
        Object props = pit("read-properties").invoke(dec);
        if (pit$archive_properties_normalized.normalize(props).equals(wanted)) {
            return Boolean.FALSE;
        }
        IPersistentMap out = (IPersistentMap) props;
        for (String name : pit$archive_properties_normalized.KEYS) {
            out = out.assoc(k(name), RT.get(wanted, k(name), ""));
        }
        pit("write-properties").invoke(out, dec);
        LOG.info("commitlog_archiving.properties now {}", wanted);
        return Boolean.TRUE;
    }
}
