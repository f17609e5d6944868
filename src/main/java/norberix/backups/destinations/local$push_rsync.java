/*
 * Stages the entities as links, runs rsync over the staging dir, and reports each entity once
 * through per-success. stage-snapshot-files fills a pending map from remote filename to entity,
 * and rsync's per-file callback and a final sweep share it. Removing an entry on its first report
 * stops any entity from being reported twice. The staging dir is deleted whether or not rsync
 * succeeds.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.backups.destinations.local.LocalDestination;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pushes the entities to base-path with rsync through a staging dir of links; calls per-success with each
 * entity sent (and, once rsync succeeds, with those it found already in place); returns the entities sent.
 */
public final class local$push_rsync extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.local", "stage-snapshot-files");
    public static final Var const__1 = RT.var("norberix.backups.destinations.local", "run-rsync");

    public Object invoke(Object dest, Object entityList, Object perSuccess, Object basePath, Object throttle) {
        Path staging = null;
        try {
            staging = Files.createTempDirectory("norberix-rsync-stage");
            // Copied into a mutable HashMap because onFile removes entries as they are reported.
            Map<Object, Object> pending = new HashMap<>((Map) ((IFn) const__0.getRawRoot()).invoke(dest, entityList, staging.toString()));
            List<Object> sent = new ArrayList<>();
            IFn onFile = new AFunction() {
                public Object invoke(Object path) {
                    // rsync prints names relative to the staging root, the same keys staging used,
                    // so a hit is an entity just sent. An unknown name or a repeat finds nothing
                    // and is ignored.
                    Object e = pending.remove(path);
                    if (e == null) return null;
                    sent.add(e);
                    return ((IFn) perSuccess).invoke(e);
                }
            };
            ((IFn) const__1.getRawRoot()).invoke(dest, staging.toString(), onFile, basePath, throttle);
            // Reached only when run-rsync returns without throwing. Entities rsync skipped as
            // already in place are still pending and are reported here, keyed with the same
            // leading-slash trimming as staging.
            for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
                Object remote = RT.get(s.first(), RT.keyword(null, "remote-filename")).toString().replaceAll("^/+", "");
                onFile.invoke(remote);
            }
            return PersistentVector.create(sent);
        } catch (Exception e) {
            // Checked exceptions are rethrown as they are, without wrapping.
            throw Util.sneakyThrow(e);
        } finally {
            if (staging != null) LocalDestination.deleteTree(staging);
        }
    }
}
