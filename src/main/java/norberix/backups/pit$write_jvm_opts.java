/*
 * Rewrites the node's JVM options file in place. It picks the file by Cassandra major version,
 * drops each line whose option name matches a new option, and appends the new options at the end.
 * Options compare by the text before the first '=', or by the whole text when there is no '='.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/** Adds opts to the node's JVM options file, replacing the lines that set the same options. */
public final class pit$write_jvm_opts extends AFunction {
    public Object invoke(Object dec, Object optsColl) {
        List<String> opts = new ArrayList<>();
        for (Object o : RT.seqToArray(RT.seq(optsColl))) {
            opts.add(o.toString());
        }
        File f = optionsFile(dec);
        try {
            List<String> lines = new ArrayList<>(Files.readAllLines(f.toPath()));
            // Lines are trimmed only to compare them. For example, "-Dfoo=2" removes an existing "
            // -Dfoo=1" but keeps "-Dfoobar=1".
            lines.removeIf(l -> opts.stream().anyMatch(o -> key(o).equals(key(l.trim()))));
            lines.addAll(opts);
            Files.write(f.toPath(), lines);
        } catch (java.io.IOException e) {
            throw Util.sneakyThrow(e);
        }
        return f;
    }

    /** jvm-server.options from Cassandra 4 on, jvm.options before. */
    static File optionsFile(Object dec) {
        Object version = fn("norberix.environment.utils", "get-from-dynamic-env").invoke(dec, RT.vector(k("cassandra-version")));
        // With no version known, the Cassandra 4 name is used; "3.11.4" gives major 3 and so
        // jvm.options.
        int major = version == null ? 4 : Integer.parseInt(version.toString().split("\\.")[0]);
        return (File) fn("norberix.environment.utils", "get-file").invoke(dec, k(major >= 4 ? "jvm-server.options" : "jvm.options"),
                PersistentHashSet.create(k("read"), k("write")));
    }

    static String key(String opt) {
        int i = opt.indexOf('=');
        return i < 0 ? opt : opt.substring(0, i);
    }
}
