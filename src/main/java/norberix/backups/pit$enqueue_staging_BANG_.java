/*
 * Gathers the commit log files already waiting in the staging dir, oldest first by
 * list-local-clogs, and hands them in one batch to process-file-event with the storage dir as the
 * target. It returns the vector of files found, which is empty when there are none.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.io.File;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Processes the commit logs already waiting in the staging dir (archived while the agent was down). */
public final class pit$enqueue_staging_BANG_ extends AFunction {
    public Object invoke(Object storageDatabase, Object reportChan, Object cassandraId, Object cleanupFn) {
        File[] in = settingsDir("staging-dir", "staging").listFiles();
        PersistentVector files = PersistentVector.EMPTY;
        // listFiles gives null when the dir is missing or unreadable, and the empty array then
        // leaves the seq empty instead of failing.
        for (ISeq s = RT.seq(pit("list-local-clogs").invoke(RT.seq(in == null ? new File[0] : in))); s != null; s = s.next()) {
            files = files.cons(RT.get(s.first(), k("file")));
        }
        if (files.count() > 0) {
            pit("process-file-event").invoke(storageDatabase, reportChan, cassandraId, settingsDir("storage-dir", "storage"), cleanupFn, files);
        }
        return files;
    }
}
