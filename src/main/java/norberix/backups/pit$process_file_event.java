/*
 * Checks the shared allow-file-for-processing atom and keeps only regular files whose names match
 * the commit log pattern. It passes them to send-files-to-synchronize! with a callback. After
 * sync, that callback moves those same files to storage-dir and only then calls cleanup-fn, so
 * cleanup sees them already in storage.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Handles archived commit log files that reached the staging dir, while allow-file-for-processing holds true: sends
 * them to sync, then moves them to storage-dir and runs cleanup-fn. A file it can't move is reported on report-chan.
 */
public final class pit$process_file_event extends AFunction {
    public Object invoke(Object storageDatabase, Object reportChan, Object cassandraId, Object storageDir, Object cleanupFn, Object files) {
        // The atom is read through the namespace var on every call, so a pause takes effect from
        // the next batch on. Paused files stay in staging, where enqueue-staging! can pick them up
        // later.
        if (!RT.booleanCast(((Atom) RT.var("norberix.backups.pit", "allow-file-for-processing").getRawRoot()).deref())) {
            LOG.info("Commit log processing is paused; {} stays in staging", files);
            return null;
        }
        List<File> clogs = new ArrayList<>();
        for (ISeq s = RT.seq(files); s != null; s = s.next()) {
            File f = (File) s.first();
            if (f.isFile() && CLOG.matcher(f.getName()).matches()) {
                clogs.add(f);
            }
        }
        if (clogs.isEmpty()) {
            return null;
        }
        // Each move failure is offered to report-chan without blocking, and offer! drops the
        // message when the channel cannot take it at once.
        IFn reportFailure = new AFunction() {
            public Object invoke(Object file, Object e) {
                return fn("clojure.core.async", "offer!").invoke(reportChan, RT.map(k("type"), "commitlog-failure",
                        k("host-id"), cassandraId, k("file"), ((File) file).getName(), k("error"), String.valueOf(e)));
            }
        };
        IFn afterSync = new RestFn() {
            protected Object doInvoke(Object args) {
                pit("move-processed-commitlog").invoke(RT.seq(clogs), storageDir, reportFailure);
                return ((IFn) cleanupFn).invoke();
            }

            public int getRequiredArity() {
                return 0;
            }
        };
        return pit("send-files-to-synchronize!").invoke(storageDatabase, reportChan, cassandraId, afterSync, RT.seq(clogs));
    }
}
