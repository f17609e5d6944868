/*
 * Rewrites the node's JVM options file, found through pit$write_jvm_opts.optionsFile, and returns
 * that file.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Removes from the node's JVM options file the lines that set the options of opts. */
public final class pit$delete_jvm_opts extends AFunction {
    public Object invoke(Object dec, Object optsColl) {
        List<String> opts = new ArrayList<>();
        for (Object o : RT.seqToArray(RT.seq(optsColl))) {
            opts.add(o.toString());
        }
        File f = pit$write_jvm_opts.optionsFile(dec);
        try {
            List<String> lines = new ArrayList<>(Files.readAllLines(f.toPath()));
            // A line is dropped when pit$write_jvm_opts.key of its trimmed text equals the key of
            // any given option. The comparison is by key, not by the whole line, and an empty opts
            // leaves every line in place.
            lines.removeIf(l -> opts.stream().anyMatch(o -> pit$write_jvm_opts.key(o).equals(pit$write_jvm_opts.key(l.trim()))));
            Files.write(f.toPath(), lines);
        } catch (java.io.IOException e) {
            throw Util.sneakyThrow(e);
        }
        return f;
    }
}
