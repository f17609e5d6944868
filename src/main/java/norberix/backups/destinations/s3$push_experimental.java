/*
 * Uploads a batch of entities in a single aws CLI run. Each entity becomes a symbolic link at its
 * remote filename inside a fresh staging directory, and that tree is then copied or synced. Every
 * output line goes to parse-output, which reports the entities it matches and shrinks the pending
 * map. The staging directory is removed at the end in every case.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.MapEntry;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import norberix.backups.destinations.s3.S3Destination;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Pushes the entities with the aws CLI: lays them out as links in a staging dir, copies or syncs that tree to the
 * destination's root, calls per-success with each entity as the CLI reports it uploaded (and, once the CLI
 * succeeds, with those a sync found already there); returns the entities sent, or throws with the CLI's output.
 */
public final class s3$push_experimental extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.s3", "add-to-entity-map");
    public static final Var const__1 = RT.var("norberix.backups.destinations.s3", "should-use-cp");
    public static final Var const__2 = RT.var("norberix.backups.destinations.s3", "build-cp-args");
    public static final Var const__3 = RT.var("norberix.backups.destinations.s3", "build-cli-proc-args");
    public static final Var const__4 = RT.var("norberix.backups.destinations.s3", "exec-cli-request");
    public static final Var const__5 = RT.var("norberix.backups.destinations.s3", "parse-output");

    public Object invoke(Object dest, Object entityList, Object perSuccess) {
        Path staging = null;
        try {
            staging = Files.createTempDirectory("norberix-s3-stage");
            Object entityMap = PersistentHashMap.EMPTY;
            for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
                Object e = s.first();
                // Leading slashes are stripped so that /a/b.gz lands at staging/a/b.gz instead of
                // resolving to the absolute path /a/b.gz.
                Path link = staging.resolve(RT.get(e, RT.keyword(null, "remote-filename")).toString().replaceAll("^/+", ""));
                Files.createDirectories(link.getParent());
                // If two entities share a remote filename, this line throws because the link
                // already exists, and the whole push fails before the CLI runs.
                Files.createSymbolicLink(link, Paths.get(RT.get(e, RT.keyword(null, "local-file")).toString()).toAbsolutePath());
                entityMap = ((IFn) const__0.getRawRoot()).invoke(entityMap, e);
            }
            Object useCp = ((IFn) const__1.getRawRoot()).invoke(entityList);
            Object args = ((IFn) const__3.getRawRoot()).invoke(dest, ((IFn) const__2.getRawRoot()).invoke(dest, useCp, staging.toString()));
            // Holds every reported entity in the order it was reported; it is both the return
            // value and the :sent of a failure.
            List<Object> sent = new ArrayList<>();
            IFn report = new AFunction() {
                public Object invoke(Object e) {
                    sent.add(e);
                    return ((IFn) perSuccess).invoke(e);
                }
            };
            // A one-element array, so that the line callback can replace the pending map. It
            // starts with every entity and loses each one that parse-output matches.
            Object[] pending = {entityMap};
            Deque<String> tail = new ArrayDeque<>();
            long exit = (Long) ((IFn) const__4.getRawRoot()).invoke(args, dest, new AFunction() {
                public Object invoke(Object line) {
                    // Keeps only the last 20 output lines for the error message.
                    if (tail.size() == 20) tail.removeFirst();
                    tail.addLast(line.toString());
                    return pending[0] = ((IFn) const__5.getRawRoot()).invoke(line, pending[0], report);
                }
            });
            if (exit != 0) {
                throw new ExceptionInfo("aws s3 push to " + RT.get(dest, RT.keyword(null, "bucket")) + " failed with exit code " + exit
                        + ": " + String.join("\n", tail), RT.map(RT.keyword(null, "exit"), exit, RT.keyword(null, "sent"), PersistentVector.create(sent)));
            }
            // Entities that no upload line matched are reported once the CLI exits with 0, so on
            // success each entity in the map is reported once.
            for (ISeq s = RT.seq(pending[0]); s != null; s = s.next()) report.invoke(((MapEntry) s.first()).val());
            return PersistentVector.create(sent);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        } finally {
            // Checked for null because createTempDirectory itself may have failed.
            if (staging != null) S3Destination.deleteTree(staging);
        }
    }
}
