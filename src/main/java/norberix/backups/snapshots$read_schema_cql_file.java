/*
 * Reads schema.cql inside the given directory as a UTF-8 string; any I/O failure, a missing file
 * included, is rethrown unchecked.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The text of schema.cql in a snapshot directory. */
public final class snapshots$read_schema_cql_file extends AFunction {
    public Object invoke(Object snapDir) {
        try {
            return Files.readString(Paths.get(String.valueOf(snapDir), "schema.cql"));
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
