/*
 * Single worker loop over a queue atom holding a persistent stack of job maps. It takes one job at
 * a time, polling every 250 ms when the queue is empty. Each job runs on the executor while the
 * loop blocks on it, so jobs never overlap even on a multi-thread pool. The task turns the job's
 * :files into entities with a fresh schema set and hands them to synchronize-entity-set. Its
 * errorback reports a total failure to every destination of the job.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentStack;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * The worker of a queue: takes each job that synchronize-files put on the queue atom, in order, and runs its
 * entity set on thread-pool, waiting for it before the next. Returns when the pool is shut down (a job taken
 * but not started then goes back on the queue).
 */
public final class sync$synchronize_BANG_ extends AFunction {
    private static final Logger LOG = LoggerFactory.getLogger("norberix.backups.sync");
    public static final long POLL_MS = 250;
    public static final Var ENTITY = RT.var("norberix.backups.sync", "get-entity-and-filter-redundant-schema"),
            SET = RT.var("norberix.backups.sync", "synchronize-entity-set"),
            REPORT_FNS = RT.var("norberix.backups.sync", "make-report-fns"), NAME = RT.var("clojure.core", "name");
    public static final Keyword FILES = RT.keyword(null, "files"), DESTS = RT.keyword(null, "destinations"),
            REPORT_FN = RT.keyword(null, "report-fn"), CID = RT.keyword(null, "cassandra-id"),
            SEND_INFO = RT.keyword(null, "send-info-updates"), META = RT.keyword(null, "snapshot-metadata"),
            CALLBACK = RT.keyword(null, "callback"), TOTAL_FAILURE = RT.keyword(null, "report-total-failure");

    /**
     * Lock-free take: compareAndSet is retried until no other taker changed the atom in between,
     * so each job goes to one caller only; nil when empty.
     */
    static Object take(Atom queue) {
        while (true) {
            Object q = queue.deref();
            if (RT.count(q) == 0) return null;
            // peek is read from the same q that was replaced, so the returned job is the one
            // removed.
            if (queue.compareAndSet(q, ((IPersistentStack) q).pop())) return ((IPersistentStack) q).peek();
        }
    }

    public Object invoke(Object reportChan, Object queue, Object threadPool) {
        ExecutorService pool = (ExecutorService) threadPool;
        // Checked once per job or poll, so a shutdown during a running job is noticed only after
        // get returns or throws.
        while (!pool.isShutdown()) {
            Object job = take((Atom) queue);
            if (job == null) {
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    // An interrupt while idle ends the worker.
                    break;
                }
                continue;
            }
            Object reportFn = RT.get(job, REPORT_FN), dests = RT.get(job, DESTS), cid = RT.get(job, CID);
            // Built per job so the log and the reports name this job's files and destinations; the
            // report fns use send-info-updates false because only the total-failure fn is called.
            IFn errorback = new AFunction() {
                public Object invoke(Object t) {
                    LOG.error("Synchronizing {} files failed", RT.count(RT.get(job, FILES)), (Throwable) t);
                    for (Object s = RT.seq(dests); s != null; s = RT.next(s))
                        ((IFn) RT.get(((IFn) REPORT_FNS.getRawRoot()).invoke(reportFn, reportChan,
                                ((IFn) NAME.getRawRoot()).invoke(RT.first(s)), false), TOTAL_FAILURE)).invoke("Sync failed: " + t);
                    return null;
                }
            };
            Runnable task = () -> {
                try {
                    // A fresh set per job: duplicate schema.json files are dropped within one job,
                    // but a later job sends its own copy again.
                    Atom schemas = new Atom(PersistentHashSet.EMPTY);
                    Object entities = RT.vector();
                    for (Object s = RT.seq(RT.get(job, FILES)); s != null; s = RT.next(s)) {
                        // nil marks a repeated schema.json and is skipped.
                        Object e = ((IFn) ENTITY.getRawRoot()).invoke(schemas, RT.first(s), cid);
                        if (e != null) entities = RT.conj((IPersistentCollection) entities, e);
                    }
                    ((IFn) SET.getRawRoot()).invoke(reportChan, reportFn, entities, dests, cid, RT.get(job, META),
                            RT.get(job, SEND_INFO), RT.get(job, CALLBACK), errorback);
                } catch (Throwable t) {
                    // Any throwable from building entities or syncing goes to the errorback here,
                    // so the future normally completes without an ExecutionException.
                    errorback.invoke(t);
                }
            };
            try {
                // Blocking on get makes the worker wait for this job before taking the next.
                pool.submit(task).get();
            } catch (RejectedExecutionException e) {
                ((Atom) queue).swap(new AFunction() {
                    public Object invoke(Object q) {
                        // Puts the rejected job back so a shutdown of the pool does not lose it.
                        return RT.conj((IPersistentCollection) q, job);
                    }
                });
                break;
            } catch (InterruptedException | CancellationException e) {
                // An interrupt or a cancellation stops the worker; that job is not put back.
                break;
            } catch (ExecutionException e) {
                // Reached only by errors that escape the task; the loop then goes on to the next
                // job.
                LOG.error("Sync job failed", e.getCause());
            }
        }
        return null;
    }
}
