package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Fetch commit logs and enable PIT restore: downloads commitlogs (maps with :path, or names) of host-id from the
 * destination into the emptied restore dir (gunzipping .gz ones), then limits replay to ks-options and sets the node to replay them up
 * to pit. Reports started, running (per file, or with the error that stops it) and done on the restore channel.
 */
public final class pit$fetch_and_enable_BANG_ extends AFunction {
    static final String CHANNEL = "/v1/backups/commitlogs/restore";
    static final long RETRIES = 3;

    public Object invoke(Object storageDatabase, Object dec, Object stompComponent, Object pit, Object commitlogs,
                         Object destinationId, Object parentId, Object ksOptions, Object hostId) {
        Object dest = destination(dec, destinationId);
        File dir = restoreDir(dec);
        File[] old = dir.listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        dir.mkdirs();
        IFn size = fn("norberix.backups.destinations", "get-size");
        IFn download = fn("norberix.backups.destinations", "download-file");
        long total = 0;
        for (ISeq s = RT.seq(commitlogs); s != null; s = s.next()) {
            Object n = size.invoke(dest, path(s.first(), hostId));
            total += n == null ? 0 : ((Number) n).longValue();
        }
        send(stompComponent, CHANNEL, pit("format-started-msg").invoke(parentId, destinationId, total, (long) RT.count(commitlogs)));
        long done = 0;
        for (ISeq s = RT.seq(commitlogs); s != null; s = s.next()) {
            String path = path(s.first(), hostId);
            File local = new File(dir, path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.gz$", ""));
            try {
                pit("fetch-commitlog-with-retries").invoke(download, RT.list(dest, local.getPath(), path, path.endsWith(".gz")), RETRIES);
            } catch (Throwable t) {
                send(stompComponent, CHANNEL, pit("format-running-msg").invoke(parentId, destinationId, done, "Unable to fetch " + path + ": " + t));
                throw Util.sneakyThrow(t);
            }
            done += local.length();
            send(stompComponent, CHANNEL, pit("format-running-msg").invoke(parentId, destinationId, done));
        }
        pit("set-ks-cf-to-restore!").invoke(dec, ksOptions);
        pit("enable-restore!").invoke(dec, dir.getAbsolutePath(), pit);
        send(stompComponent, CHANNEL, pit("format-done-msg").invoke(parentId, destinationId));
        return RT.map(k("restore-dir"), dir.getAbsolutePath(), k("files"), RT.count(commitlogs), k("size"), done);
    }

    static String path(Object clog, Object hostId) {
        Object p = RT.get(clog, k("path"));
        return p != null ? p.toString() : pit$list_clogs_from_dest.remoteDir(hostId) + "/" + clog;
    }
}
