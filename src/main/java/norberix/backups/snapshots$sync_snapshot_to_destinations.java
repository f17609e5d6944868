/*
 * Looks up the snapshot's files for the tag and builds its backup.json with snapshot-metadata,
 * taking datacenter and cluster name from the dynamic environment when opts lack them. It adds the
 * parsed schema.json when that file is among them, then hands everything to synchronize-files on
 * the queued backup jobs. A report function forwards each sync message over stomp and records an
 * outcome for each destination. The returned :done future completes when every destination has an
 * outcome or when sync's callback fires.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import clojure.lang.IPersistentMap;
import clojure.lang.Named;
import clojure.lang.PersistentHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/** Queues the files of snapshot tag, with its backup.json (holding the stored schema), for sync to the destinations; sync's reports go to the
 * monitoring server as snapshot status. Returns {:files :metadata :done}: :done completes with {destination success?} once
 * every destination has reported its outcome or sync calls back. */
public final class snapshots$sync_snapshot_to_destinations extends AFunction {
    static final String NS = "norberix.backups.snapshots";
    static final Var LOOKUP = RT.var(NS, "get-snapshot-info-with-lookup"), FILES = RT.var(NS, "get-snapshot-files"),
            KSCF = RT.var(NS, "snapshot-info->kscf-map"), NON_VIRTUAL = RT.var(NS, "kscf-map-non-virtual"),
            META = RT.var(NS, "snapshot-metadata"), SYNC = RT.var("norberix.backups.sync", "synchronize-files"),
            QUEUE = RT.var("norberix.backups.sync", "queued-backup-jobs"), GET = RT.var("norberix.environment.utils", "get-from-dynamic-env"),
            HOST_ID = RT.var("norberix.environment.utils", "host-id"), READ = RT.var("clojure.data.json", "read-str");

    static Keyword k(String n) { return RT.keyword(null, n); }

    static String slurp(java.io.File f) {
        try {
            return java.nio.file.Files.readString(f.toPath());
        } catch (java.io.IOException e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    public Object invoke(Object mdb, Object jmxPool, Object stomp, Object dec, Object opts) {
        Object tag = RT.get(opts, k("tag")), reqId = RT.get(opts, k("req-id")), parentId = RT.get(opts, k("parent-id"));
        IFn env = (IFn) GET.getRawRoot();
        Object info = ((IFn) LOOKUP.getRawRoot()).invoke(jmxPool, dec, tag);
        Object files = ((IFn) FILES.getRawRoot()).invoke(info);
        Object dcs = RT.get(opts, k("datacenters"));
        // The fallback is a one-element vector holding this node's datacenter.
        if (dcs == null) dcs = RT.vector(env.invoke(dec, RT.vector(k("datacenter"))));
        Object cluster = RT.get(opts, k("cluster-name"));
        if (cluster == null) cluster = env.invoke(dec, RT.vector(k("cluster-name")));
        // The kscf map comes from the info for this tag, and snapshot-metadata skips files of
        // tables outside it.
        Object metadata = ((IFn) META.getRawRoot()).invoke(tag, ((IFn) NON_VIRTUAL.getRawRoot()).invoke(((IFn) KSCF.getRawRoot()).invoke(tag, info)),
                files, dcs, RT.get(opts, k("topology")), cluster);
        // files must hold java.io.File objects here. Only the first schema.json found is read.
        for (ISeq f = RT.seq(files); f != null; f = f.next())
            if (((java.io.File) f.first()).getName().equals("schema.json")) {
                metadata = RT.assoc(metadata, k("schema"), ((IFn) READ.getRawRoot()).invoke(
                        slurp((java.io.File) f.first()), k("key-fn"), RT.var("clojure.core", "keyword").getRawRoot()));
                break;
            }
        CompletableFuture<Object> done = new CompletableFuture<>();
        Map<String, Boolean> outcomes = new ConcurrentHashMap<>();
        List<String> dests = new ArrayList<>();
        for (ISeq d = RT.seq(RT.get(opts, k("destinations"))); d != null; d = d.next())
            dests.add(d.first() instanceof Named ? ((Named) d.first()).getName() : String.valueOf(d.first()));
        // Destinations with no recorded outcome count as false. CompletableFuture.complete ignores
        // later calls, so running finish more than once does no harm.
        Runnable finish = () -> {
            IPersistentMap m = PersistentHashMap.EMPTY;
            for (String d : dests) m = m.assoc(d, outcomes.getOrDefault(d, false));
            done.complete(m);
        };
        IFn report = new RestFn() {
            public int getRequiredArity() { return 0; }
            protected Object doInvoke(Object args) {
                Object msg = null;
                // Only the last argument is used as the message, and any earlier ones are ignored.
                for (ISeq s = (ISeq) args; s != null; s = s.next()) msg = s.first();
                Object type = RT.get(msg, k("type")), dest = RT.get(msg, k("destination"));
                // A success never overrides a recorded failure, while a failure always overrides
                // an earlier success.
                if (dest != null && "success".equals(type)) outcomes.putIfAbsent(dest.toString(), true);
                if (dest != null && ("failure".equals(type) || "total-failure".equals(type))) outcomes.put(dest.toString(), false);
                // The message is sent on with req-id, parent-id and tag added, so replies can be
                // tied to this request.
                Object r = snapshots$take_snapshot.send(stomp, RT.assoc(RT.assoc(RT.assoc(msg, k("req-id"), reqId), k("parent-id"), parentId), k("tag"), tag));
                // This check runs after each message. With no destinations at all, containsAll is
                // true and the first report completes done.
                if (outcomes.keySet().containsAll(dests)) finish.run();
                return r;
            }
        };
        IFn callback = new RestFn() {
            public int getRequiredArity() { return 0; }
            // The callback completes done whatever the outcomes are, so destinations that have not
            // reported count as false.
            protected Object doInvoke(Object args) { finish.run(); return null; }
        };
        ((IFn) SYNC.getRawRoot()).invoke(files, QUEUE.deref(), RT.map(k("destinations"), RT.get(opts, k("destinations")),
                k("report-fn"), report, k("cassandra-id"), ((IFn) HOST_ID.getRawRoot()).invoke(dec), k("send-info-updates"), false,
                k("snapshot-metadata"), metadata, k("callback"), callback));
        // files and metadata are returned at once, while the per-destination results arrive only
        // through :done.
        return RT.map(k("files"), files, k("metadata"), metadata, k("done"), done);
    }
}
