/*
 * Sets up the norberix.backups.sync namespace by interning its vars, giving each a metadata map
 * and binding each root to a function object or a new atom. The static initializer fills every
 * field through __init0 and __init1, then runs load inside namespace and loader bindings that it
 * pops again afterwards. load switches to the namespace and binds the vars top to bottom. Partway
 * through, it registers two methods on the find-entities-sync-status multimethod, and it finishes
 * with build-BackupSyncComponent. A failure anywhere in load leaves the static initializer, so the
 * class does not finish initializing.
 */
package norberix.backups;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds and sets up the norberix.backups.sync namespace when the class loads. Static fields keep
 * each var and its metadata map, filled by __init0 and __init1. load then binds every var to its
 * value in file order. The fields are public and not final, but reassigning one after load does
 * not change the var it once pointed to.
 */
public class sync__init {
   /**
    * clojure.core/in-ns; load invokes its raw root with syncNs to make that namespace current
    * before anything else is bound.
    */
   public static Var inNsVar;
   /**
    * Unqualified symbols for this namespace and for clojure.core; load compares them to decide
    * whether the transaction step runs.
    */
   public static AFn syncNs;
   public static AFn clojureCoreNs;
   /**
    * queued-backup-jobs, queued-commitlog-jobs and composed-ent are the namespace's shared mutable
    * state: load gives each its own atom starting at nil.
    */
   public static Var queuedBackupJobsVar;
   public static AFn queuedBackupJobsMeta;
   /**
    * clojure.core/atom; load reads its raw root at each of the three calls instead of keeping the
    * function in a field.
    */
   public static Var atomVar;
   public static Var queuedCommitlogJobsVar;
   public static AFn queuedCommitlogJobsMeta;
   public static Var composedEntVar;
   public static AFn composedEntMeta;
   public static Var updateDoneFilesVar;
   public static AFn updateDoneFilesMeta;
   public static Var composeMesssageVar;
   public static AFn composeMesssageMeta;
   /**
    * Its metadata carries a doc string that lists the metadata keys synchronize-files expects.
    */
   public static Var synchronizeFilesVar;
   public static AFn synchronizeFilesMeta;
   public static Var deleteCompressedFilesVar;
   public static AFn deleteCompressedFilesMeta;
   public static Var compressFilesVar;
   public static AFn compressFilesMeta;
   public static Var findEntitiesSyncStatusBaseLogicVar;
   public static AFn findEntitiesSyncStatusBaseLogicMeta;
   /**
    * Var of the find-entities-sync-status multimethod; no metadata field exists for it, and load
    * never binds it, it only adds methods to the MultiFn already in its root.
    */
   public static Var findEntitiesSyncStatusVar;
   /**
    * Class object loaded by name in __init0 and used as one dispatch value of
    * find-entities-sync-status; if the class cannot be found, __init0 throws and the namespace
    * never loads.
    */
   public static Object swiftDestinationClass;
   /**
    * The keyword :default, which a MultiFn treats as its fallback dispatch value unless the
    * multimethod names another.
    */
   public static Keyword defaultKeyword;
   public static Var throttleUpdateForBackupSyncVar;
   public static AFn throttleUpdateForBackupSyncMeta;
   public static Var sendToDestinationVar;
   public static AFn sendToDestinationMeta;
   public static Var attemptSendToDestinationVar;
   public static AFn attemptSendToDestinationMeta;
   public static Var getMetadataFilenameVar;
   public static AFn getMetadataFilenameMeta;
   public static Var sendMetadataVar;
   public static AFn sendMetadataMeta;
   public static Var processBackupEntitiesVar;
   public static AFn processBackupEntitiesMeta;
   public static Var makeReportFnsVar;
   public static AFn makeReportFnsMeta;
   public static Var reportInfoToAllVar;
   public static AFn reportInfoToAllMeta;
   public static Var syncPreCheckVar;
   public static AFn syncPreCheckMeta;
   public static Var synchronizeEntitySetToDestVar;
   public static AFn synchronizeEntitySetToDestMeta;
   public static Var runPrepareDestinationVar;
   public static AFn runPrepareDestinationMeta;
   public static Var synchronizeEntitySetVar;
   public static AFn synchronizeEntitySetMeta;
   public static Var getEntityAndFilterRedundantSchemaVar;
   public static AFn getEntityAndFilterRedundantSchemaMeta;
   public static Var synchronizeBangVar;
   public static AFn synchronizeBangMeta;
   /**
    * create-sync-thread-pool takes a thread-name and shutdown-sync-thread-pool takes an
    * executor-pool, going by their arglists metadata.
    */
   public static Var createSyncThreadPoolVar;
   public static AFn createSyncThreadPoolMeta;
   public static Var shutdownSyncThreadPoolVar;
   public static AFn shutdownSyncThreadPoolMeta;
   public static Var buildBackupSyncComponentVar;
   public static AFn buildBackupSyncComponentMeta;

    static {
      // Both field-filling methods must finish before load, which reads every field.
      // synchronizeBangVar is set in __init0 and its metadata in __init1, so together they cover
      // all fields.
      __init0();
      __init1();
      // Pushes thread bindings for the current namespace and for this class's own class loader.
      // The finally block pops them even when load throws, so no stale bindings stay on the
      // initializing thread.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.sync__init").getClassLoader());
      try {
         load();
      } finally {
         Var.popThreadBindings();
      }

   }

    /**
     * Reads only the fields filled by __init0 and __init1, so calling it before those ran would
     * hit null fields. For each var, setMeta comes before bindRoot, and the vars are bound one
     * after another in a fixed sequence.
     */
    public static void load() {
        // Whatever fails, checked or not, leaves load as the same Throwable object; the catch
        // exists only so the signature needs no throws clause.
        try {
            ((IFn)sync__init.inNsVar.getRawRoot()).invoke(sync__init.syncNs);
            ((IFn)(new sync$loading__6789__auto____15467())).invoke();
            // Both operands are fixed symbols, norberix.backups.sync and clojure.core, so they
            // never compare equal and the transaction below runs on every load.
            if (!((Symbol)sync__init.syncNs).equals(sync__init.clojureCoreNs)) {
                // runInTransaction calls the function object inside a Clojure STM transaction,
                // retrying it on conflict, so any ref changes it makes commit together.
                LockingTransaction.runInTransaction((Callable)(new sync$fn__15734()));
            }

            Var var = sync__init.queuedBackupJobsVar;
            var.setMeta((IPersistentMap)sync__init.queuedBackupJobsMeta);
            // Calling atom with a single nil argument creates a new atom each time, so the three
            // vars never share one atom.
            var.bindRoot(((IFn)sync__init.atomVar.getRawRoot()).invoke((Object)null));
            var = sync__init.queuedCommitlogJobsVar;
            var.setMeta((IPersistentMap)sync__init.queuedCommitlogJobsMeta);
            var.bindRoot(((IFn)sync__init.atomVar.getRawRoot()).invoke((Object)null));
            var = sync__init.composedEntVar;
            var.setMeta((IPersistentMap)sync__init.composedEntMeta);
            var.bindRoot(((IFn)sync__init.atomVar.getRawRoot()).invoke((Object)null));
            var = sync__init.updateDoneFilesVar;
            var.setMeta((IPersistentMap)sync__init.updateDoneFilesMeta);
            // From here on, each root is a newly constructed function instance rather than a data
            // value.
            var.bindRoot((Object)(new sync$update_done_files()));
            var = sync__init.composeMesssageVar;
            var.setMeta((IPersistentMap)sync__init.composeMesssageMeta);
            var.bindRoot((Object)(new sync$compose_messsage()));
            var = sync__init.synchronizeFilesVar;
            var.setMeta((IPersistentMap)sync__init.synchronizeFilesMeta);
            var.bindRoot((Object)(new sync$synchronize_files()));
            var = sync__init.deleteCompressedFilesVar;
            var.setMeta((IPersistentMap)sync__init.deleteCompressedFilesMeta);
            var.bindRoot((Object)(new sync$delete_compressed_files()));
            var = sync__init.compressFilesVar;
            var.setMeta((IPersistentMap)sync__init.compressFilesMeta);
            var.bindRoot((Object)(new sync$compress_files()));
            // The function invoked right after this binding must leave find-entities-sync-status
            // holding a MultiFn; otherwise the two MultiFn casts that follow throw
            // ClassCastException.
            var = sync__init.findEntitiesSyncStatusBaseLogicVar;
            var.setMeta((IPersistentMap)sync__init.findEntitiesSyncStatusBaseLogicMeta);
            var.bindRoot((Object)(new sync$find_entities_sync_status_base_logic()));
            ((IFn)(new sync$fn__15801())).invoke();
            // find-entities-sync-status methods: one for SwiftDestination, one as the :default fallback
            ((MultiFn)sync__init.findEntitiesSyncStatusVar.getRawRoot()).addMethod(sync__init.swiftDestinationClass, (IFn)(new sync$fn__15810()));
            ((MultiFn)sync__init.findEntitiesSyncStatusVar.getRawRoot()).addMethod((Object)sync__init.defaultKeyword, (IFn)(new sync$fn__15818()));
            // throttle-update-for-backup-sync takes a success-report function and an interval in
            // milliseconds, going by its arglists.
            var = sync__init.throttleUpdateForBackupSyncVar;
            var.setMeta((IPersistentMap)sync__init.throttleUpdateForBackupSyncMeta);
            var.bindRoot(new sync$throttle_update_for_backup_sync());
            // send-to-destination's parameter vector has nine entries, one more than
            // attempt-send-to-destination's eight; the extra one is remote-verify-initial-delay.
            var = sync__init.sendToDestinationVar;
            var.setMeta((IPersistentMap)sync__init.sendToDestinationMeta);
            var.bindRoot(new sync$send_to_destination());
            var = sync__init.attemptSendToDestinationVar;
            var.setMeta((IPersistentMap)sync__init.attemptSendToDestinationMeta);
            var.bindRoot(new sync$attempt_send_to_destination());
            // get-metadata-filename takes metadata, cassandra-id and tmp-dir, going by its
            // arglists.
            var = sync__init.getMetadataFilenameVar;
            var.setMeta((IPersistentMap)sync__init.getMetadataFilenameMeta);
            var.bindRoot(new sync$get_metadata_filename());
            var = sync__init.sendMetadataVar;
            var.setMeta((IPersistentMap)sync__init.sendMetadataMeta);
            var.bindRoot(new sync$send_metadata());
            // process-backup-entities takes nine parameters, three of them separate reporting
            // functions: total failure, info and backup sync success.
            var = sync__init.processBackupEntitiesVar;
            var.setMeta((IPersistentMap)sync__init.processBackupEntitiesMeta);
            var.bindRoot(new sync$process_backup_entities());
            var = sync__init.makeReportFnsVar;
            var.setMeta((IPersistentMap)sync__init.makeReportFnsMeta);
            var.bindRoot(new sync$make_report_fns());
            var = sync__init.reportInfoToAllVar;
            var.setMeta((IPersistentMap)sync__init.reportInfoToAllMeta);
            var.bindRoot(new sync$report_info_to_all());
            // sync-pre-check receives the report-total-failure function, a pre-test-result and the
            // destination.
            var = sync__init.syncPreCheckVar;
            var.setMeta((IPersistentMap)sync__init.syncPreCheckMeta);
            var.bindRoot(new sync$sync_pre_check());
            // synchronize-entity-set-to-dest has the longest parameter vector here, twelve
            // entries, several of them reporting functions passed in by the caller.
            var = sync__init.synchronizeEntitySetToDestVar;
            var.setMeta((IPersistentMap)sync__init.synchronizeEntitySetToDestMeta);
            var.bindRoot(new sync$synchronize_entity_set_to_dest());
            var = sync__init.runPrepareDestinationVar;
            var.setMeta((IPersistentMap)sync__init.runPrepareDestinationMeta);
            var.bindRoot(new sync$run_prepare_destination());
            var = sync__init.synchronizeEntitySetVar;
            var.setMeta((IPersistentMap)sync__init.synchronizeEntitySetMeta);
            var.bindRoot(new sync$synchronize_entity_set());
            var = sync__init.getEntityAndFilterRedundantSchemaVar;
            var.setMeta((IPersistentMap)sync__init.getEntityAndFilterRedundantSchemaMeta);
            var.bindRoot(new sync$get_entity_and_filter_redundant_schema());
            // The class name sync$synchronize_BANG_ carries the var name synchronize! with the !
            // spelled as _BANG_, following Clojure's usual name munging.
            var = sync__init.synchronizeBangVar;
            var.setMeta((IPersistentMap)sync__init.synchronizeBangMeta);
            var.bindRoot(new sync$synchronize_BANG_());
            var = sync__init.createSyncThreadPoolVar;
            var.setMeta((IPersistentMap)sync__init.createSyncThreadPoolMeta);
            var.bindRoot(new sync$create_sync_thread_pool());
            var = sync__init.shutdownSyncThreadPoolVar;
            var.setMeta((IPersistentMap)sync__init.shutdownSyncThreadPoolMeta);
            var.bindRoot(new sync$shutdown_sync_thread_pool());
            ((IFn)(new sync$fn__16234())).invoke();
            // Bound last, after the function invoked just above, which runs once between the
            // thread-pool vars and this one; build-BackupSyncComponent takes a single conf
            // argument.
            var = sync__init.buildBackupSyncComponentVar;
            var.setMeta((IPersistentMap)sync__init.buildBackupSyncComponentMeta);
            var.bindRoot(new sync$build_BackupSyncComponent());
        } catch (Throwable thrown) {
            // rethrow is declared to return an exception so this can be a throw statement; rethrow
            // itself throws and never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Interns each var with RT.var, which finds or creates it in the named namespace, and builds
     * metadata maps with :line, :column and :file keys, plus :arglists for function vars and :doc
     * or :private where present. Nothing is bound here; values arrive only in load.
     */
    public static void __init0() {
        inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
        // Symbol.intern with a null namespace part yields an unqualified symbol, and the AFn cast
        // holds because Symbol extends AFn.
        syncNs = (AFn)Symbol.intern((String)null, "norberix.backups.sync");
        clojureCoreNs = (AFn)Symbol.intern((String)null, "clojure.core");
        queuedBackupJobsVar = ((Var)RT.var("norberix.backups.sync", "queued-backup-jobs"));
        // Metadata for the three atom-valued vars holds only position keys; function vars further
        // down also carry :arglists.
        queuedBackupJobsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 26, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        atomVar = ((Var)RT.var("clojure.core", "atom"));
        queuedCommitlogJobsVar = ((Var)RT.var("norberix.backups.sync", "queued-commitlog-jobs"));
        queuedCommitlogJobsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 27, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        composedEntVar = ((Var)RT.var("norberix.backups.sync", "composed-ent"));
        composedEntMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 28, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        updateDoneFilesVar = ((Var)RT.var("norberix.backups.sync", "update-done-files"));
        // Each :arglists value is a list holding one parameter vector per arity. Every list built
        // here holds exactly one vector, so each function var described has a single arity.
        updateDoneFilesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "composed-ent"), Symbol.intern((String)null, "cf-name"), Symbol.intern((String)null, "ks-name"))})), RT.keyword((String)null, "line"), 30, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        composeMesssageVar = ((Var)RT.var("norberix.backups.sync", "compose-messsage"));
        composeMesssageMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "composed-ent"), Symbol.intern((String)null, "entity"), Symbol.intern((String)null, "report-success"), Symbol.intern((String)null, "report-backup-sync-success"))})), RT.keyword((String)null, "line"), 35, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        synchronizeFilesVar = ((Var)RT.var("norberix.backups.sync", "synchronize-files"));
        // The doc string here is kept verbatim as metadata and is what clojure.repl/doc would show
        // for synchronize-files.
        synchronizeFilesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "file-list"), Symbol.intern((String)null, "queue"), Symbol.intern((String)null, "metadata"))})), RT.keyword((String)null, "doc"), "synchronize-files takes a list of io/file representing the local system paths of files\n   that should be sent to one or more destinations, the backup queue to use and a metadata\n   dictionary containing:\n   :destinations - a list of destination ids used by norberix.backups.destinations/get-destination\n   :report-fn - a function that is used as a call back to send updates on a stomp channel\n                the function should take stomp-component and a dictionary representing a report for the appropriate channel\n                eg norberix.backups.common/update-snapshot-status\n   :cassandra-id - the host id acquired from dynamic-environment-component\n   :send-info-updates - flag that controls the sending of info updates during the sync process\n   :snapshot-metadata - backup.json metadata to be uploaded along with snapshots (optional) will not be present for commit-log sync\n   :callback - this callback is executed after synchronizing completes. In most cases this will be called whether there are failures or not\n   All other keys in the dictionary will be discarded. The list of files and the metadata dictionary", RT.keyword((String)null, "line"), 51, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        deleteCompressedFilesVar = ((Var)RT.var("norberix.backups.sync", "delete-compressed-files"));
        // Marked :private true, like compress-files below; Clojure rejects plain references to a
        // private var from other namespaces.
        deleteCompressedFilesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "entity-list"))})), RT.keyword((String)null, "line"), 69, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        compressFilesVar = ((Var)RT.var("norberix.backups.sync", "compress-files"));
        compressFilesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "entity-list"))})), RT.keyword((String)null, "line"), 81, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        findEntitiesSyncStatusBaseLogicVar = ((Var)RT.var("norberix.backups.sync", "find-entities-sync-status-base-logic"));
        // Five parameters, the last being compression-enabled, which the doc says switches how
        // synced and unsynced sets are computed.
        findEntitiesSyncStatusBaseLogicMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "entity-dir"), Symbol.intern((String)null, "compression-enabled"))})), RT.keyword((String)null, "doc"), "For a destination and an entity-list of local files that are part of the sync,\n  this computes a set of entities that are unsynced and synced. Unsynced entities\n  are those that appear locally and are either missing from the destination or have different MD5 signatures.\n  Files that appear on the destination but not locally are ignored as the local retention policy may differ\n  from the longer term storage of the destination retention policy.The method for computation of unsynced and synced entities is different if compression is enabled.", RT.keyword((String)null, "line"), 96, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        findEntitiesSyncStatusVar = ((Var)RT.var("norberix.backups.sync", "find-entities-sync-status"));
        // Resolving the class here, before load, means a missing Swift destination class stops
        // initialization before any var is bound.
        swiftDestinationClass = RT.classForName("norberix.backups.destinations.swift.SwiftDestination");
        // RT.keyword with a null namespace gives the unqualified keyword :default.
        defaultKeyword = (Keyword)RT.keyword((String)null, "default");
        throttleUpdateForBackupSyncVar = ((Var)RT.var("norberix.backups.sync", "throttle-update-for-backup-sync"));
        throttleUpdateForBackupSyncMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "report-backup-sync-success-fn"), Symbol.intern((String)null, "update-interval-ms"))})), RT.keyword((String)null, "line"), 159, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        sendToDestinationVar = ((Var)RT.var("norberix.backups.sync", "send-to-destination"));
        // Parameter vectors with more entries than the Tuple.create calls above use are built with
        // RT.vector; both yield a vector of symbols.
        sendToDestinationMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "entity-dir"), Symbol.intern((String)null, "update-backup-sync-status"), Symbol.intern((String)null, "retries"), Symbol.intern((String)null, "report-backup-sync-success"), Symbol.intern((String)null, "remote-verify-initial-delay"), Symbol.intern((String)null, "compression-enabled")})})), RT.keyword((String)null, "line"), 162, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        attemptSendToDestinationVar = ((Var)RT.var("norberix.backups.sync", "attempt-send-to-destination"));
        attemptSendToDestinationMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "entity-dir"), Symbol.intern((String)null, "update-backup-sync-status"), Symbol.intern((String)null, "retries"), Symbol.intern((String)null, "report-backup-sync-success"), Symbol.intern((String)null, "compression-enabled")})})), RT.keyword((String)null, "doc"), "Tries really hard to send all the files in entity-list to destination up to retries times.", RT.keyword((String)null, "line"), 193, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        getMetadataFilenameVar = ((Var)RT.var("norberix.backups.sync", "get-metadata-filename"));
        getMetadataFilenameMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "metadata"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "tmp-dir"))})), RT.keyword((String)null, "line"), 199, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        sendMetadataVar = ((Var)RT.var("norberix.backups.sync", "send-metadata"));
        sendMetadataMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "metadata"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "compressed"), Symbol.intern((String)null, "update-backup-sync-status"), Symbol.intern((String)null, "report-failure"), Symbol.intern((String)null, "report-backup-sync-success")})})), RT.keyword((String)null, "line"), 210, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        processBackupEntitiesVar = ((Var)RT.var("norberix.backups.sync", "process-backup-entities"));
        processBackupEntitiesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "snapshot-metadata"), Symbol.intern((String)null, "update-backup-sync-status"), Symbol.intern((String)null, "report-total-failure"), Symbol.intern((String)null, "report-info"), Symbol.intern((String)null, "report-backup-sync-success"), Symbol.intern((String)null, "compression-enabled")})})), RT.keyword((String)null, "doc"), "Synchronize backup entities, compressing only unsynced files if compression-enabled.\n   Returns true if synchronization succeeds, false otherwise.\n   Ensures cleanup of compressed files after upload.", RT.keyword((String)null, "line"), 225, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        makeReportFnsVar = ((Var)RT.var("norberix.backups.sync", "make-report-fns"));
        makeReportFnsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "report-fn"), Symbol.intern((String)null, "report-chan"), Symbol.intern((String)null, "destination-name"), Symbol.intern((String)null, "send-info-updates"))})), RT.keyword((String)null, "line"), 293, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        reportInfoToAllVar = ((Var)RT.var("norberix.backups.sync", "report-info-to-all"));
        reportInfoToAllMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "report-fn"), Symbol.intern((String)null, "report-chan"), Symbol.intern((String)null, "destinations"), Symbol.intern((String)null, "msg"), Symbol.intern((String)null, "send-info-updates"))})), RT.keyword((String)null, "line"), 335, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        syncPreCheckVar = ((Var)RT.var("norberix.backups.sync", "sync-pre-check"));
        syncPreCheckMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "report-total-failure"), Symbol.intern((String)null, "pre-test-result"), Symbol.intern((String)null, "destination"))})), RT.keyword((String)null, "line"), 343, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        synchronizeEntitySetToDestVar = ((Var)RT.var("norberix.backups.sync", "synchronize-entity-set-to-dest"));
        synchronizeEntitySetToDestMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "update-backup-sync-status"), Symbol.intern((String)null, "report-failure"), Symbol.intern((String)null, "report-info"), Symbol.intern((String)null, "report-total-failure"), Symbol.intern((String)null, "pre-test-result"), Symbol.intern((String)null, "destination-name"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "snapshot-metadata"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "compression-enabled"), Symbol.intern((String)null, "report-backup-sync-success")})})), RT.keyword((String)null, "line"), 353, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        runPrepareDestinationVar = ((Var)RT.var("norberix.backups.sync", "run-prepare-destination"));
        runPrepareDestinationMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "report-info"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "cassandra-id"))})), RT.keyword((String)null, "line"), 380, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        synchronizeEntitySetVar = ((Var)RT.var("norberix.backups.sync", "synchronize-entity-set"));
        // synchronize-entity-set takes nine parameters, ending with both a callback and an
        // errorback.
        synchronizeEntitySetMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "report-chan"), Symbol.intern((String)null, "report-fn"), Symbol.intern((String)null, "entity-list"), Symbol.intern((String)null, "destinations"), Symbol.intern((String)null, "cassandra-id"), Symbol.intern((String)null, "snapshot-metadata"), Symbol.intern((String)null, "send-info-updates"), Symbol.intern((String)null, "callback"), Symbol.intern((String)null, "errorback")})})), RT.keyword((String)null, "line"), 388, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        getEntityAndFilterRedundantSchemaVar = ((Var)RT.var("norberix.backups.sync", "get-entity-and-filter-redundant-schema"));
        getEntityAndFilterRedundantSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schemas"), Symbol.intern((String)null, "file"), Symbol.intern((String)null, "cassandra-id"))})), RT.keyword((String)null, "line"), 413, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        // Only the var is interned here; its metadata map is built at the start of __init1.
        synchronizeBangVar = ((Var)RT.var("norberix.backups.sync", "synchronize!"));
    }

    /**
     * Continues __init0 with the remaining metadata maps and vars; like __init0, it must run
     * before load.
     */
    public static void __init1() {
        synchronizeBangMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "report-chan"), Symbol.intern((String)null, "queue"), Symbol.intern((String)null, "thread-pool"))})), RT.keyword((String)null, "line"), 426, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        createSyncThreadPoolVar = ((Var)RT.var("norberix.backups.sync", "create-sync-thread-pool"));
        createSyncThreadPoolMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "thread-name"))})), RT.keyword((String)null, "line"), 456, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        shutdownSyncThreadPoolVar = ((Var)RT.var("norberix.backups.sync", "shutdown-sync-thread-pool"));
        shutdownSyncThreadPoolMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "executor-pool"))})), RT.keyword((String)null, "line"), 462, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
        buildBackupSyncComponentVar = ((Var)RT.var("norberix.backups.sync", "build-BackupSyncComponent"));
        // The metadata for build-BackupSyncComponent has a single-parameter arglist, conf, and
        // carries no doc string.
        buildBackupSyncComponentMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "conf"))})), RT.keyword((String)null, "line"), 531, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "norberix/backups/sync.clj"});
    }

    // rethrows any Throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no type check happens and the caller's Throwable
        // is thrown unchanged, whatever its class.
        throw (T) thrown;
    }
}
