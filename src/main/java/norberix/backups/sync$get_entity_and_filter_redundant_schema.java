/*
 * Maps one local file to the entity map that later sync steps send, choosing its remote name by
 * where a "snapshots" directory sits in its absolute path. Table files are hashed with md5, which
 * streams the file through a digest. The caller's schemas atom drops repeats of a tag's
 * schema.json, so it must be shared by all files of one job.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;

/**
 * The entity of a local file, or nil for a copy of a snapshot's schema.json already in the schemas atom (a set of
 * remote names). Remote names (relative to the destination root):
 * .../ks/table-id/snapshots/tag/f -> snapshots/<cassandra-id>/sstables/ks/table/<md5>-f,
 * .../snapshots/tag/schema.json -> snapshots/<cassandra-id>/tag/schema.json, any other file -> commitlogs/<cassandra-id>/f.
 */
public final class sync$get_entity_and_filter_redundant_schema extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "conj");
    public static final Keyword LOCAL = RT.keyword(null, "local-file"), REMOTE = RT.keyword(null, "remote-filename"),
            SIZE = RT.keyword(null, "size"), MD5 = RT.keyword(null, "md5"), KS = RT.keyword(null, "keyspace"),
            CF = RT.keyword(null, "table"), TAG = RT.keyword(null, "tag");

    public static String md5(File f) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = Files.newInputStream(f.toPath())) {
            byte[] buf = new byte[65536];
            // Stops at -1, the end of the stream; with a non-empty buffer, read never returns 0.
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
        }
        // Lower-case hex of the 16-byte digest, so always 32 characters.
        return HexFormat.of().formatHex(md.digest());
    }

    public Object invoke(Object schemas, Object file, Object cassandraId) {
        try {
            File f = new File(file.toString()).getAbsoluteFile();
            // Assumes "/" separators; e.g. /d/ks1/users-X/snapshots/t1/f gives 7 parts, the first
            // one empty because of the leading slash.
            String[] parts = f.getPath().split("/");
            int i = -1;
            // Scanning back from the third-to-last part means "snapshots" must be followed by at
            // least a tag and a file name, and the last such part wins; in the example the scan
            // starts at index 4 and i = 4.
            for (int j = parts.length - 3; j >= 0 && i < 0; j--) if (parts[j].equals("snapshots")) i = j;
            Object base = RT.map(LOCAL, f.getPath(), SIZE, f.length());
            // No snapshot directory (i stays -1): the file is treated as a commit log and named
            // only by its file name.
            if (i < 0) return RT.assoc(base, REMOTE, "commitlogs/" + cassandraId + "/" + f.getName());
            String tag = parts[i + 1];
            if (f.getName().equals("schema.json")) {
                String remote = "snapshots/" + cassandraId + "/" + tag + "/schema.json";
                // Already seen in this job: nil tells the caller to drop the file.
                if (((IPersistentSet) ((Atom) schemas).deref()).contains(remote)) return null;
                ((Atom) schemas).swap((IFn) const__0.getRawRoot(), remote);
                return RT.assoc(RT.assoc(base, REMOTE, remote), TAG, tag);
            }
            if (i < 2) throw new IllegalArgumentException("Not a table snapshot file: " + f);
            // The table is the part before "snapshots" and the keyspace the one before that; a
            // trailing dash plus 32 hex characters is stripped, so users-<32 hex> becomes users.
            String ks = parts[i - 2], cf = parts[i - 1].replaceFirst("-[0-9a-f]{32}$", ""), md5 = md5(f);
            StringBuilder remote = new StringBuilder("snapshots/" + cassandraId + "/sstables/" + ks + "/" + cf + "/");
            // Parts between the tag and the file name (subdirectories inside the snapshot) are
            // kept in the remote path.
            for (int j = i + 2; j < parts.length - 1; j++) remote.append(parts[j]).append('/');
            // The MD5 prefix gives changed content a different remote name from an earlier upload
            // with the same file name, e.g. .../sstables/ks1/users/<md5>-f.
            remote.append(md5).append('-').append(f.getName());
            return RT.map(LOCAL, f.getPath(), SIZE, f.length(), REMOTE, remote.toString(), MD5, md5, KS, ks, CF, cf, TAG, tag);
        } catch (Exception e) {
            // invoke declares no checked exceptions, so IOException and NoSuchAlgorithmException
            // are rethrown unwrapped.
            throw Util.sneakyThrow(e);
        }
    }
}
