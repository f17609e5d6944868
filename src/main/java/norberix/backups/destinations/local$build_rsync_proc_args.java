package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import norberix.backups.destinations.local.LocalDestination;

import java.util.ArrayList;
import java.util.List;

/**
 * The rsync command that copies the staging dir's tree (following its links) into base-path, printing each
 * file sent, with --bwlimit (KiB/s) from throttle-bytes-per-second when that is above zero.
 */
public final class local$build_rsync_proc_args extends AFunction {
    public Object invoke(Object stagingDir, Object basePath, Object throttleBytesPerSecond) {
        List<Object> args = new ArrayList<>(List.of("rsync", "-rtL", "--out-format=%n"));
        long throttle = LocalDestination.toLong(throttleBytesPerSecond);
        if (throttle > 0) args.add("--bwlimit=" + Math.max(1, (throttle + 1023) / 1024));
        args.add(stagingDir.toString().replaceAll("/+$", "") + "/");
        args.add(basePath.toString().replaceAll("/+$", "") + "/");
        return PersistentVector.create(args);
    }
}
