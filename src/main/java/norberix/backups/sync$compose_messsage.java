/*
 * Per-entity sync callback. It advances the shared done counts for the entity's table, emits
 * table-done once the table is complete, and emits progress for every entity.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Called with each entity sent: counts it for its table in composed-ent, reports the table done through
 * report-success once all its files are sent, and reports progress through report-backup-sync-success.
 */
public final class sync$compose_messsage extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.sync", "update-done-files");
    public static final Keyword KS = RT.keyword(null, "keyspace"), CF = RT.keyword(null, "table"),
            TYPE = RT.keyword(null, "type"), DONE = RT.keyword(null, "done"), TOTAL = RT.keyword(null, "total"),
            FILE = RT.keyword(null, "file"), SIZE = RT.keyword(null, "size"), FILES = RT.keyword(null, "files"),
            RF = RT.keyword(null, "remote-filename");

    public Object invoke(Object composedEnt, Object entity, Object reportSuccess, Object reportBackupSyncSuccess) {
        Object ks = RT.get(entity, KS), cf = RT.get(entity, CF);
        // An entity lacking :keyspace or :table skips the table count but still reports progress.
        if (ks != null && cf != null) {
            // The state returned by update-done-files maps keyspace -> table -> {:done :total} and
            // already includes this entity.
            Object state = ((IFn) const__0.getRawRoot()).invoke(composedEnt, cf, ks);
            Object table = RT.get(RT.get(state, ks), cf);
            // Util.equiv compares numbers by value; for example, done 3 and total 3 reports
            // table-done with :files 3.
            if (Util.equiv(RT.get(table, DONE), RT.get(table, TOTAL)))
                ((IFn) reportSuccess).invoke(RT.map(TYPE, "table-done", KS, ks, CF, cf, FILES, RT.get(table, TOTAL)));
        }
        // Progress names the file by its remote filename and gives its size.
        Object msg = RT.map(TYPE, "progress", FILE, RT.get(entity, RF), SIZE, RT.get(entity, SIZE));
        ((IFn) reportBackupSyncSuccess).invoke(msg);
        return msg;
    }
}
