package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentQueue;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Puts a job {:files [absolute paths] + the metadata's known keys} at the end of the queue atom
 * (queued-backup-jobs or queued-commitlog-jobs); the component's worker takes it from there. Returns the queue.
 */
public final class sync$synchronize_files extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "select-keys");
    public static final Keyword FILES = RT.keyword(null, "files");
    public static final Object KEYS = RT.vector(RT.keyword(null, "destinations"), RT.keyword(null, "report-fn"),
            RT.keyword(null, "cassandra-id"), RT.keyword(null, "send-info-updates"),
            RT.keyword(null, "snapshot-metadata"), RT.keyword(null, "callback"));

    public Object invoke(Object fileList, Object queue, Object metadata) {
        Object files = RT.vector();
        for (Object s = RT.seq(fileList); s != null; s = RT.next(s))
            files = RT.conj((IPersistentCollection) files, new java.io.File(RT.first(s).toString()).getAbsolutePath());
        Object job = RT.assoc(((IFn) const__0.getRawRoot()).invoke(metadata, KEYS), FILES, files);
        return ((Atom) queue).swap(new AFunction() {
            public Object invoke(Object q) {
                return RT.conj(q == null ? PersistentQueue.EMPTY : (IPersistentCollection) q, job);
            }
        });
    }
}
