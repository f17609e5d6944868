/*
 * Watches the staging directory for newly created files and passes each batch to
 * process-file-event on a daemon thread named commitlog-watcher. The service is registered before
 * the thread starts, so only creations after registration are reported; files already there are
 * not. The returned map holds the service and the thread, and closing the service ends the loop.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Watches staging-dir and hands each batch of files created there to process-file-event, on a daemon thread.
 * Returns {:watch-service ws :thread t}; closing the watch service ends the thread.
 */
public final class pit$create_watcher extends AFunction {
    public Object invoke(Object storageDatabase, Object reportChan, Object stagingDir, Object storageDir, Object cassandraId, Object cleanupFn) {
        Path dir = new File(stagingDir.toString()).toPath();
        WatchService ws;
        try {
            ws = dir.getFileSystem().newWatchService();
            dir.register(ws, StandardWatchEventKinds.ENTRY_CREATE);
        } catch (java.io.IOException e) {
            throw Util.sneakyThrow(e);
        }
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    // take blocks until a key is signalled. Once the service is closed it throws
                    // ClosedWatchServiceException, which ends the loop.
                    WatchKey key = ws.take();
                    List<File> files = new ArrayList<>();
                    for (WatchEvent<?> ev : key.pollEvents()) {
                        if (ev.context() instanceof Path) {
                            files.add(dir.resolve((Path) ev.context()).toFile());
                        }
                    }
                    // The key is reset before the batch is processed, so creations during
                    // processing are queued for the next batch.
                    key.reset();
                    try {
                        pit("process-file-event").invoke(storageDatabase, reportChan, cassandraId, storageDir, cleanupFn, RT.seq(files));
                    } catch (Exception e) {
                        LOG.error("Unable to process commit logs {}", files, e);
                    }
                }
            } catch (ClosedWatchServiceException | InterruptedException e) {
                LOG.debug("Commit log watcher on {} ended", dir);
            }
        }, "commitlog-watcher");
        // As a daemon, the thread does not keep the JVM running.
        t.setDaemon(true);
        t.start();
        return RT.map(k("watch-service"), ws, k("thread"), t);
    }
}
