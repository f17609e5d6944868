package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.HashSet;
import java.util.Set;

/**
 * Splits entity-list into {:synced [...] :unsynced [...]} by listing entity-dir at the destination. A snapshot
 * file's remote name carries its MD5, so a file with other content is missing there. With compression enabled
 * an entity not yet compressed is looked for under its remote name plus .gz.
 */
public final class sync$find_entities_sync_status_base_logic extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations", "list-contents");
    public static final Keyword REMOTE = RT.keyword(null, "remote-filename"), COMPRESSED = RT.keyword(null, "compressed"),
            SYNCED = RT.keyword(null, "synced"), UNSYNCED = RT.keyword(null, "unsynced");

    public static String target(Object entity, Object compressionEnabled) {
        String rf = RT.get(entity, REMOTE).toString();
        return RT.booleanCast(compressionEnabled) && !RT.booleanCast(RT.get(entity, COMPRESSED)) ? rf + ".gz" : rf;
    }

    public Object invoke(Object destination, Object entityList, Object cassandraId, Object entityDir, Object compressionEnabled) {
        String dir = entityDir.toString().replaceAll("^/+|/+$", "");
        Set<String> remote = new HashSet<>();
        for (Object s = RT.seq(((IFn) const__0.getRawRoot()).invoke(destination, dir)); s != null; s = RT.next(s)) {
            String p = RT.first(s).toString().replaceAll("^/+", "");
            remote.add(p.startsWith(dir + "/") ? p : dir + "/" + p);
        }
        Object synced = RT.vector(), unsynced = RT.vector();
        for (Object s = RT.seq(entityList); s != null; s = RT.next(s)) {
            Object e = RT.first(s);
            if (remote.contains(target(e, compressionEnabled))) synced = RT.conj((IPersistentCollection) synced, e);
            else unsynced = RT.conj((IPersistentCollection) unsynced, e);
        }
        org.slf4j.LoggerFactory.getLogger("norberix.backups.sync").debug("{}: {} synced, {} unsynced under {}",
                cassandraId, RT.count(synced), RT.count(unsynced), dir);
        return RT.map(SYNCED, synced, UNSYNCED, unsynced);
    }
}
