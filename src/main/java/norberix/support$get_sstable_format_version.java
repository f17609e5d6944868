package norberix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * Return format and version of the SSTables of the running cluster: each format and version found in the names of
 * the Data.db files of the node's data dirs (<version>-<generation>-<format>-Data.db), with how many Data.db files have it.
 */
public final class support$get_sstable_format_version extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "get-from-dynamic-env");

    public Object invoke(Object dec) {
        Object dirs = ((IFn) const__0.getRawRoot()).invoke(dec, RT.vector(RT.keyword(null, "data-dirs")));
        Map<String, Integer> found = new TreeMap<>();
        for (ISeq s = RT.seq(dirs); s != null; s = s.next()) {
            try (Stream<Path> files = Files.walk(Path.of(s.first().toString()), 3)) {
                files.map(p -> p.getFileName().toString().split("-")).filter(n -> n.length == 4 && n[3].equals("Data.db"))
                        .forEach(n -> found.merge("format: " + n[2] + ", version: " + n[0], 1, Integer::sum));
            } catch (Exception e) {
                found.put("unable to read " + s.first() + ": " + e.getMessage(), 0);
            }
        }
        StringBuilder sb = new StringBuilder();
        found.forEach((k, n) -> sb.append(k).append(n > 0 ? " (" + n + " files)" : "").append('\n'));
        return found.isEmpty() ? "No SSTables found in " + dirs + "\n" : sb.toString();
    }
}
