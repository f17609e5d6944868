/*
 * Merges the properties map into the file by walking its lines in order. Each key still in the
 * working map is written out and removed, so whatever remains afterwards is appended as new keys.
 * A missing file counts as empty and is created on write.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * Writes the properties map to the node's commitlog_archiving.properties: comments stay, each key's line gets its
 * new value (a nil value leaves it empty), keys missing from the map are dropped and new keys are appended.
 */
public final class pit$write_properties extends AFunction {
    public Object invoke(Object properties, Object dec) {
        File f = (File) fn("norberix.environment.utils", "get-file").invoke(dec, k("commitlog_archiving.properties"));
        // left shrinks as keys are written, so if a key appears on two lines, only the first is
        // kept and the second is dropped.
        IPersistentMap left = properties == null ? clojure.lang.PersistentHashMap.EMPTY : (IPersistentMap) properties;
        List<String> out = new ArrayList<>();
        try {
            for (String line : f.exists() ? Files.readAllLines(f.toPath()) : List.<String>of()) {
                String t = line.trim();
                if (t.isEmpty() || t.startsWith("#") || t.startsWith("!")) {
                    out.add(line);
                    continue;
                }
                // The key is the text before the first '=' or ':' and any spaces before that sign;
                // for example, "restore_command : x" gives :restore_command, and a line with
                // neither sign is a key in whole.
                Keyword key = k(t.split("\\s*[=:]", 2)[0].trim());
                if (left.containsKey(key)) {
                    out.add(key.getName() + "=" + value(left.valAt(key)));
                    left = left.without(key);
                }
            }
            for (ISeq s = RT.seq(left); s != null; s = s.next()) {
                MapEntry e = (MapEntry) s.first();
                out.add(((Keyword) e.key()).getName() + "=" + value(e.val()));
            }
            // Comment, "!" and blank lines were copied unchanged, and the whole file is written as
            // UTF-8.
            Files.write(f.toPath(), out, StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw Util.sneakyThrow(e);
        }
        return f;
    }

    static String value(Object v) {
        return v == null ? "" : v.toString();
    }
}
