package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.io.File;

/** The local temporary file, in tmp-dir, that a snapshot's backup.json is written to before it is sent. */
public final class sync$get_metadata_filename extends AFunction {
    public static final Keyword TAG = RT.keyword(null, "tag");

    public Object invoke(Object metadata, Object cassandraId, Object tmpDir) {
        return new File(tmpDir.toString(), "backup-" + cassandraId + "-" + RT.get(metadata, TAG) + ".json").getPath();
    }
}
