/*
 * Builds the process from the command's elements as strings, so the first element is the program.
 * Environment changes are made on the builder before start, so the child process gets them.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Starts the sstableloader command cmd, with MAX_HEAP_SIZE from the conf's sstableloader_max_heap_size when valid
 * and the Kerberos environment. Returns the Process. */
public final class restore$build_sstable_process extends AFunction {
    public Object invoke(Object cmd, Object dec) {
        List<String> args = new ArrayList<>();
        for (Object o : restore$restore.list(cmd)) args.add(o.toString());
        ProcessBuilder pb = new ProcessBuilder(args);
        Object heap = restore$restore.conf(dec, "sstableloader_max_heap_size");
        if (heap != null) {
            // The heap value is trimmed before it is set. An invalid value leaves MAX_HEAP_SIZE as
            // inherited and only logs a warning.
            if (RT.booleanCast(restore$restore.f("is-valid-max-heap-size").invoke(heap))) pb.environment().put("MAX_HEAP_SIZE", heap.toString().trim());
            else restore$restore.LOG.warn("Ignoring invalid sstableloader_max_heap_size {}", heap);
        }
        // add-kerb-env edits the builder's environment map in place, so it has to run before
        // start.
        restore$restore.f("add-kerb-env").invoke(dec, pb.environment());
        restore$restore.LOG.info("Running {}", args);
        try {
            return pb.start();
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
