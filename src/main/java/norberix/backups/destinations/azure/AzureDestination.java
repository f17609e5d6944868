/*
 * Wraps a destination's settings map as a BackupDestination. Each protocol method resolves a
 * function var in the azure namespace by name and calls it with this record, so the behaviour
 * lives in those functions. This class supplies the helpers they share: blob names from :path,
 * symlink staging, mapping tool output back to entities, running processes with merged output, and
 * downloading with an optional gunzip. use_azcopy is read on every push and download, so changing
 * it switches the tool for the next call. valAt lets RT.get read the settings from the record
 * itself.
 */
package norberix.backups.destinations.azure;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.backups.destinations.BackupDestination;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

/**
 * The record of an Azure Blob destination: settings :id, :type, :container, :path (blob prefix), :account_name and
 * one of :account_key, :sas_token, :connection_string, :endpoint, plus :azure-storage (an AzureBlobStorage).
 * Pushes and downloads with az (or azcopy when the system property use_azcopy is true); the rest goes through the SDK.
 */
public final class AzureDestination implements BackupDestination, ILookup {
    static final String NS = "norberix.backups.destinations.azure";
    static final Var PREFIX = RT.var("norberix.backups.destinations.common", "prefix-maybe");
    public final IPersistentMap fields;

    public AzureDestination(IPersistentMap fields) {
        this.fields = fields;
    }

    /**
     * The var is resolved by name on every call and its current root applied to the arguments.
     */
    static Object call(String var, Object... args) {
        return ((IFn) RT.var(NS, var).getRawRoot()).applyTo(RT.seq(args));
    }

    /**
     * Reads by keyword from a map, from this record through ILookup, or from nil, which gives nil.
     */
    public static Object get(Object m, String k) {
        return RT.get(m, Keyword.intern(k));
    }

    /** The blob name of a destination path: the path under the destination's :path prefix. */
    public static String blobName(Object dest, Object path) {
        // A nil path counts as "", so blobName(dest, "") gives the bare prefix the push functions
        // rely on.
        return (String) ((IFn) PREFIX.getRawRoot()).invoke(get(dest, "path"), path == null ? "" : path);
    }

    public static AzureBlobStorage storage(Object dest) {
        // The :azure-storage value must be an AzureBlobStorage; anything else fails the cast.
        return (AzureBlobStorage) get(dest, "azure-storage");
    }

    /** The container's URL, e.g. https://account.blob.core.windows.net/container. */
    public static String containerUrl(Object dest) {
        return storage(dest).client.getBlobContainerClient(get(dest, "container").toString()).getBlobContainerUrl();
    }

    /** Links each entity's :local-file under its blob name in a new temp dir; returns the dir. */
    public static Path stage(Object entityList) {
        try {
            Path dir = Files.createTempDirectory("norberix-azure-push");
            for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
                // Leading slashes are stripped because resolving an absolute path would escape the
                // dir, e.g. "/db/x.gz" becomes dir/db/x.gz.
                Path link = dir.resolve(get(s.first(), "remote-filename").toString().replaceAll("^/+", ""));
                Files.createDirectories(link.getParent());
                // A later entity with the same remote-filename replaces the earlier link, so the
                // last one wins.
                Files.deleteIfExists(link);
                // The target is made absolute so the link resolves regardless of the working
                // directory.
                Files.createSymbolicLink(link, Paths.get(get(s.first(), "local-file").toString()).toAbsolutePath());
            }
            return dir;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    /** The entity-map's (blob name -> entity) entity of a blob URL or path printed by az or azcopy, or nil. */
    public static Object entityOf(String urlOrPath, Object entityMap) {
        // The query string is cut first, so a SAS token in a URL does not affect matching.
        String path = urlOrPath.trim().replaceFirst("\\?.*$", "");
        try {
            // URI parsing yields the decoded path, e.g. ".../c/p/x%20y" gives "/c/p/x y".
            // Unparsable text, such as text with raw spaces, falls back to stripping scheme and
            // host with a regex. A URI without a hierarchical path gives null, which returns nil.
            path = java.net.URI.create(path).getPath();
        } catch (IllegalArgumentException e) {
            path = path.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        }
        if (path == null) return null;
        // Tries ever shorter suffixes at each slash, stopping when indexOf returns -1. For
        // "/c/p/x" it looks up "c/p/x", then "p/x", then "x". The first hit wins, so the container
        // segment is skipped without knowing its name.
        for (int i = 0; i >= 0; i = path.indexOf('/', i + 1)) {
            Object e = RT.get(entityMap, path.substring(i).replaceAll("^/+", ""));
            if (e != null) return e;
        }
        return null;
    }

    /** The map of each entity's blob name to the entity. */
    public static IPersistentMap entityMap(Object dest, Object entityList) {
        IPersistentMap m = clojure.lang.PersistentHashMap.EMPTY;
        // Keys are prefixed blob names, not raw remote-filenames. Duplicate blob names keep the
        // last entity.
        for (ISeq s = RT.seq(entityList); s != null; s = s.next()) m = m.assoc(blobName(dest, get(s.first(), "remote-filename")), s.first());
        return m;
    }

    public static void deleteTree(Path p) {
        // Reverse order visits children before parents, so each directory is empty by the time it
        // is deleted.
        try (Stream<Path> s = Files.walk(p)) {
            for (Object x : s.sorted(Comparator.reverseOrder()).toArray()) Files.deleteIfExists((Path) x);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    /** Runs the command with the extra environment, hands each output line to out, and returns the exit code. */
    public static int run(List<String> cmd, Object env, Consumer<String> out) {
        try {
            // Merging stderr puts error messages into out and the exception text. It also means
            // only one pipe must be drained, so the process cannot stall on an unread second pipe.
            ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
            // env must be a java.util.Map, as Clojure maps are. Its entries are added to the
            // inherited environment.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) env).entrySet()) {
                pb.environment().put(e.getKey().toString(), e.getValue().toString());
            }
            Process p = pb.start();
            // Closing stdin makes a tool that reads input see end of input instead of waiting.
            p.getOutputStream().close();
            try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                // Output is read to the end before waitFor, so the process never blocks on a full
                // pipe.
                for (String line; (line = r.readLine()) != null; ) out.accept(line);
            }
            return p.waitFor();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    /** Runs a download command into local-file (through a temp file that is gunzipped when compressed); returns local-file. */
    public static Object download(List<String> cmd, int targetArg, Object env, Object localFile, Object compressed, String tool) {
        Path target = Paths.get(localFile.toString()).toAbsolutePath();
        boolean gz = RT.booleanCast(compressed);
        try {
            Files.createDirectories(target.getParent());
            // When compressed, the tool writes a temp file in the target's own dir, and the
            // gunzipped result then replaces the target.
            Path to = gz ? Files.createTempFile(target.getParent(), ".azure-download", ".gz") : target;
            // targetArg is the index in cmd of the destination path, which is overwritten here.
            // cmd must be a mutable list.
            cmd.set(targetArg, to.toString());
            List<String> out = new ArrayList<>();
            try {
                int rc = run(cmd, env, out::add);
                if (rc != 0) {
                    throw new ExceptionInfo(tool + " download to " + target + " failed (exit " + rc + "): " + String.join("\n", out),
                            RT.map(Keyword.intern("exit"), (long) rc, Keyword.intern("local-file"), localFile));
                }
                if (gz) {
                    try (InputStream in = new GZIPInputStream(Files.newInputStream(to))) {
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            } finally {
                // The temp file is removed on success and on failure. A failed compressed download
                // leaves the target untouched.
                if (gz) Files.deleteIfExists(to);
            }
            return localFile;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    boolean azcopy() {
        // Read on every call; only "true", in any case, selects azcopy.
        return Boolean.parseBoolean(System.getProperty("use_azcopy", "false").trim());
    }

    public Object valAt(Object k) {
        return fields.valAt(k);
    }

    public Object valAt(Object k, Object notFound) {
        return fields.valAt(k, notFound);
    }

    public String toString() {
        // Credentials and the storage client are left out of the printed form.
        return "#AzureDestination" + fields.without(Keyword.intern("account_key")).without(Keyword.intern("sas_token"))
                .without(Keyword.intern("connection_string")).without(Keyword.intern("azure-storage"));
    }

    public Object push(Object entityList, Object perSuccess) {
        return call(azcopy() ? "push-azcopy!" : "push-cli!", this, entityList, perSuccess);
    }

    public Object download_file(Object localFile, Object remoteFilename, Object compressed) {
        return call(azcopy() ? "download-file-azcopy" : "download-file-cli", this, localFile, remoteFilename, compressed);
    }

    public Object get_json_remote(Object filename) {
        return call("get-json-remote-sdk", this, filename);
    }

    public Object list_contents(Object prefix) {
        return call("list-contents-sdk", this, prefix);
    }

    public Object exists_QMARK_(Object path) {
        return call("exists-sdk!?", this, path);
    }

    public Object get_size(Object path) {
        return call("get-size-sdk!", this, path);
    }

    public Object delete_file(Object path) {
        return call("delete-blob-sdk!", this, path);
    }

    public Object delete_dir(Object dir) {
        return call("delete-dir-sdk!", this, dir);
    }

    /**
     * Checks that the container can be reached with these credentials before use. If not, it
     * throws with :container and :id in the ex-data; otherwise it returns true.
     */
    public Object prepare_destination() {
        Object container = get(this, "container");
        Object ok = ((IFn) RT.var("norberix.backups.destinations.azure.sdk", "container-exists").getRawRoot()).invoke(storage(this), container);
        if (!RT.booleanCast(ok)) {
            throw new ExceptionInfo("Azure container " + container + " does not exist or can't be reached with the destination's credentials",
                    RT.map(Keyword.intern("container"), container, Keyword.intern("id"), get(this, "id")));
        }
        return true;
    }
}
