package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import norberix.backups.destinations.local.LocalDestination;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Copies each entity's local file to base-path/remote-filename (through a hidden .part file moved into place, so a
 * stopped copy leaves no file under that name), one task per file on the work executor pool,
 * all together kept under throttle-bytes-per-second when that is above zero; calls per-success with each entity
 * copied and returns them; after all tasks end, throws the first failure.
 */
public final class local$push_direct_copy extends AFunction {
    public Object invoke(Object dest, Object entityList, Object perSuccess, Object basePath, Object throttle, Object pool) {
        long limit = LocalDestination.toLong(throttle);
        long start = System.nanoTime();
        AtomicLong total = new AtomicLong();
        List<Future<Object>> tasks = new ArrayList<>();
        for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
            Object e = s.first();
            tasks.add(((ExecutorService) pool).submit(() -> {
                Path target = Paths.get(basePath.toString(), RT.get(e, RT.keyword(null, "remote-filename")).toString().replaceAll("^/+", ""));
                Files.createDirectories(target.getParent());
                Path part = target.resolveSibling("." + target.getFileName() + ".part");
                try (InputStream in = Files.newInputStream(Paths.get(RT.get(e, RT.keyword(null, "local-file")).toString()));
                     OutputStream out = Files.newOutputStream(part)) {
                    byte[] buf = new byte[65536];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        long sentNanos = limit > 0 ? (long) (total.addAndGet(n) * 1e9 / limit) : 0;
                        long ahead = (sentNanos - (System.nanoTime() - start)) / 1_000_000L;
                        if (ahead > 0) Thread.sleep(ahead);
                    }
                }
                Files.move(part, target, StandardCopyOption.REPLACE_EXISTING);
                ((IFn) perSuccess).invoke(e);
                return e;
            }));
        }
        List<Object> sent = new ArrayList<>();
        Throwable failure = null;
        for (Future<Object> f : tasks) {
            try {
                sent.add(f.get());
            } catch (ExecutionException ex) {
                if (failure == null) failure = ex.getCause();
            } catch (InterruptedException ex) {
                tasks.forEach(t -> t.cancel(true));
                throw Util.sneakyThrow(ex);
            }
        }
        if (failure != null) throw Util.sneakyThrow(failure);
        return PersistentVector.create(sent);
    }
}
