/*
 * Loads the Clojure namespace norberix.backups.pit into the runtime when this class is first
 * initialized. The static block fills the const__ fields in three init steps, pushes a namespace
 * and class-loader binding, runs load(), and pops that binding even when load() fails. load()
 * switches into the namespace, runs the ns body and a transaction step, then, in a fixed order,
 * gives each var its metadata map and then its root value. Most roots are fresh instances of the
 * namespace's function classes; one is an atom. Two vars are set twice, so their later metadata
 * and root are the ones that stay, and any failure is rethrown unchanged.
 */
package norberix.backups;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

/**
 * Loads namespace norberix.backups.pit when this class is initialized, which happens once per
 * class loader. Each Var field is a var of that namespace; const__1 and const__2 are symbols, and
 * every other AFn field is a metadata map that load() applies to a var.
 */
public class pit__init {
    /**
     * Resolved to clojure.core/in-ns; load() calls its raw root with const__1 so the namespace is
     * current before any var is defined.
     */
    public static Var const__0;
    /**
     * Symbol for this namespace, stored as AFn like the other constants; load() casts it back to
     * Symbol for the equality test against const__2.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core, compared with const__1 in load(); since both are fixed, distinct names,
     * that test always passes for this namespace.
     */
    public static AFn const__2;
    /**
     * Var for allow-file-for-processing; unlike the function vars it receives an atom as its root.
     */
    public static Var const__3;
    /**
     * Metadata for const__3 holds only source-position entries and no :arglists, since that var is
     * not given a function.
     */
    public static AFn const__9;
    /**
     * clojure.core/atom, called once in load() to build the initial root of const__3.
     */
    public static Var const__10;
    /**
     * First Var/metadata pair of the function vars: each such Var field is followed by the AFn map
     * that load() hands to setMeta on that same var before bindRoot.
     */
    public static Var const__11;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__23;
    public static Var const__24;
    public static AFn const__27;
    public static Var const__28;
    public static AFn const__31;
    public static Var const__32;
    public static AFn const__35;
    public static Var const__36;
    public static AFn const__39;
    public static Var const__40;
    public static AFn const__43;
    public static Var const__44;
    public static AFn const__47;
    public static Var const__48;
    public static AFn const__51;
    public static Var const__52;
    public static AFn const__55;
    public static Var const__56;
    public static AFn const__59;
    public static Var const__60;
    public static AFn const__63;
    public static Var const__64;
    public static AFn const__67;
    public static Var const__68;
    public static AFn const__71;
    public static Var const__72;
    public static AFn const__75;
    public static Var const__76;
    public static AFn const__79;
    public static Var const__80;
    public static AFn const__83;
    public static Var const__84;
    public static AFn const__87;
    public static Var const__88;
    public static AFn const__91;
    /**
     * Var for format-pit; its metadata const__95 is the only map here that puts a :pre entry on an
     * argument vector.
     */
    public static Var const__92;
    public static AFn const__95;
    public static Var const__96;
    public static AFn const__99;
    public static Var const__100;
    public static AFn const__103;
    public static Var const__104;
    public static AFn const__107;
    public static Var const__108;
    public static AFn const__111;
    public static Var const__112;
    public static AFn const__115;
    public static Var const__116;
    public static AFn const__119;
    public static Var const__120;
    public static AFn const__123;
    public static Var const__124;
    public static AFn const__127;
    public static Var const__128;
    public static AFn const__131;
    public static Var const__132;
    public static AFn const__135;
    public static Var const__136;
    public static AFn const__139;
    /**
     * Var for fetch-commitlog-with-retries, the first of four vars whose metadata marks them
     * :private.
     */
    public static Var const__140;
    /**
     * Carries :private true and a :doc string in addition to arglists and position, and is applied
     * to const__140 in load().
     */
    public static AFn const__145;
    public static Var const__146;
    public static AFn const__149;
    public static Var const__150;
    public static AFn const__153;
    public static Var const__154;
    public static AFn const__157;
    /**
     * Var for fetch-and-enable!, whose argument vector in const__161 is the longest of all the
     * metadata maps.
     */
    public static Var const__158;
    public static AFn const__161;
    /**
     * Metadata for the second definition of list-local-clogs; it has no Var field of its own
     * because load() reuses const__36 for that definition.
     */
    public static AFn const__164;
    /**
     * Metadata for the second definition of get-last-local-clog, applied to the existing
     * const__40.
     */
    public static AFn const__167;
    public static Var const__168;
    public static AFn const__171;
    public static Var const__172;
    public static AFn const__175;
    public static Var const__176;
    public static AFn const__179;
    public static Var const__180;
    public static AFn const__183;
    public static Var const__184;
    public static AFn const__187;
    /**
     * Var for move-processed-commitlog; its metadata const__193 holds both an :arglist entry and
     * an :arglists entry.
     */
    public static Var const__188;
    public static AFn const__193;
    public static Var const__194;
    public static AFn const__197;
    public static Var const__198;
    public static AFn const__201;
    public static Var const__202;
    public static AFn const__205;
    public static Var const__206;
    public static AFn const__209;
    public static Var const__210;
    public static AFn const__213;
    /**
     * Var bound last in load(), after an anonymous top-level function has been invoked.
     */
    public static Var const__214;
    /**
     * Describes a single map argument destructured by :keys and :as, not a list of positional
     * parameters.
     */
    public static AFn const__217;

    static {
        // All three init methods must finish before load(), which dereferences every const__
        // field; if load() ran first, const__0 would still be null and the first call would throw
        // a NullPointerException.
        __init0();
        __init1();
        __init2();
        // Pushes thread bindings for the current namespace and loader, taking the class loader
        // that loaded this class, so the in-ns call in load() changes only this thread's binding
        // and class lookups go through that same loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.pit__init").getClassLoader());
        try {
            // The static initializer runs once per class loader. Loading the namespace again
            // through this class therefore means calling the public load() directly, with suitable
            // bindings already pushed.
            load();
        } finally {
            // Pops exactly the frame pushed above. Because this sits in finally, a failure in
            // load() does not leave the namespace binding on the thread. The exception itself
            // still escapes the static initializer, and the JVM reports it as an
            // ExceptionInInitializerError unless it is already an Error.
            Var.popThreadBindings();
        }
    }

    /**
     * Defines every var of the namespace in a fixed sequence, so a step can rely on vars set by
     * the steps before it. Any Throwable stops the sequence: vars handled earlier keep their new
     * metadata and roots, and later ones are not touched. It expects the const__ fields to be
     * filled and the namespace and loader bindings to be pushed, as the static block does.
     */
    public static void load() {
        // The first two steps call in-ns with the namespace symbol, which makes the namespace
        // current for this thread and creates it if absent. They then invoke the function object
        // that holds the ns form body. Both run before any var definition below.
        try {
            // (in-ns 'norberix.backups.pit)
            ((IFn) pit__init.const__0.getRawRoot()).invoke(pit__init.const__1);

            // body of the ns form
            ((IFn) (new norberix.backups.pit$loading__6789__auto____18264()))
                    .invoke();

            // (when-not (= 'norberix.backups.pit 'clojure.core)
            //     (. clojure.lang.LockingTransaction runInTransaction (fn [] ... )))
            if (!((Symbol) pit__init.const__1)
                    .equals(pit__init.const__2)) {
                // The function object runs inside an STM transaction through runInTransaction, so
                // any refs it changes are committed together or retried as a unit.
                LockingTransaction.runInTransaction((Callable) new norberix.backups.pit$fn__19257());
            }

            // var: allow-file-for-processing
            Var allowFileForProcessing = pit__init.const__3;
            // Metadata goes on before the root, so the var already carries its position
            // information by the time it gets a value.
            allowFileForProcessing.setMeta((IPersistentMap) pit__init.const__9);
            // The root is a new atom holding Boolean.TRUE, made through the raw root of
            // clojure.core/atom. Other code can swap or reset the atom itself, but this class
            // binds the var's root only here.
            allowFileForProcessing.bindRoot(((IFn) pit__init.const__10.getRawRoot()).invoke(Boolean.TRUE));

            // var: read-properties
            Var readProperties = pit__init.const__11;
            // Same two-step pattern for each function var: setMeta with its map, then bindRoot
            // with a new instance of the function class named after the var.
            readProperties.setMeta((IPersistentMap) pit__init.const__15);
            // read-properties takes one argument, dynamic-environment-component, according to
            // const__15.
            readProperties.bindRoot(new norberix.backups.pit$read_properties());

            // var: write-properties
            Var writeProperties = pit__init.const__16;
            writeProperties.setMeta((IPersistentMap) pit__init.const__19);
            // write-properties takes properties first and the component second, the reverse of the
            // order write-jvm-opts uses.
            writeProperties.bindRoot(new norberix.backups.pit$write_properties());

            // var: generate-jvm-opts
            Var generateJvmOpts = pit__init.const__20;
            generateJvmOpts.setMeta((IPersistentMap) pit__init.const__23);
            // generate-jvm-opts takes only ks-options; unlike the neighbouring property and option
            // vars, its arglists have no dynamic-environment-component.
            generateJvmOpts.bindRoot(new norberix.backups.pit$generate_jvm_opts());

            // var: write-jvm-opts
            Var writeJvmOpts = pit__init.const__24;
            writeJvmOpts.setMeta((IPersistentMap) pit__init.const__27);
            // write-jvm-opts and delete-jvm-opts declare identical arglists,
            // [dynamic-environment-component opts], but each is bound to its own function class.
            writeJvmOpts.bindRoot(new norberix.backups.pit$write_jvm_opts());

            // var: delete-jvm-opts
            Var deleteJvmOpts = pit__init.const__28;
            deleteJvmOpts.setMeta((IPersistentMap) pit__init.const__31);
            deleteJvmOpts.bindRoot(new norberix.backups.pit$delete_jvm_opts());

            // var: list-clogs-from-dest
            Var listClogsFromDest = pit__init.const__32;
            listClogsFromDest.setMeta((IPersistentMap) pit__init.const__35);
            // list-clogs-from-dest has two arities: [destination dynamic-environment-component],
            // and the same pair followed by host-id.
            listClogsFromDest.bindRoot(new norberix.backups.pit$list_clogs_from_dest());

            // var: list-local-clogs
            Var listLocalClogs = pit__init.const__36;
            listLocalClogs.setMeta((IPersistentMap) pit__init.const__39);
            // This first root is replaced later in load() by a second instance of the same class
            // with different metadata. Between here and that point, the var holds this instance.
            listLocalClogs.bindRoot(new norberix.backups.pit$list_local_clogs());

            // var: get-last-local-clog
            Var getLastLocalClog = pit__init.const__40;
            getLastLocalClog.setMeta((IPersistentMap) pit__init.const__43);
            // Same as above: get-last-local-clog is set again later in load(), after
            // fetch-and-enable!.
            getLastLocalClog.bindRoot(new norberix.backups.pit$get_last_local_clog());

            // var: find-expired-commitlogs
            Var findExpiredCommitlogs = pit__init.const__44;
            findExpiredCommitlogs.setMeta((IPersistentMap) pit__init.const__47);
            // find-expired-commitlogs takes commitlogs and expire-date.
            findExpiredCommitlogs.bindRoot(new norberix.backups.pit$find_expired_commitlogs());

            // var: pit-staging-cleanup
            Var pitStagingCleanup = pit__init.const__48;
            pitStagingCleanup.setMeta((IPersistentMap) pit__init.const__51);
            // pit-staging-cleanup takes only expire-date. pit-destination-cleanup, next, also
            // takes the component and a destination ahead of expire-date.
            pitStagingCleanup.bindRoot(new norberix.backups.pit$pit_staging_cleanup());

            // var: pit-destination-cleanup
            Var pitDestinationCleanup = pit__init.const__52;
            pitDestinationCleanup.setMeta((IPersistentMap) pit__init.const__55);
            pitDestinationCleanup.bindRoot(new norberix.backups.pit$pit_destination_cleanup());

            // var: set-ks-cf-to-restore!
            Var setKsCfToRestore = pit__init.const__56;
            setKsCfToRestore.setMeta((IPersistentMap) pit__init.const__59);
            // set-ks-cf-to-restore! and remove-ks-cf-to-restore! share the arglists
            // [dynamic-environment-component ks-options].
            setKsCfToRestore.bindRoot(new norberix.backups.pit$set_ks_cf_to_restore_BANG_());

            // var: remove-ks-cf-to-restore!
            Var removeKsCfToRestore = pit__init.const__60;
            removeKsCfToRestore.setMeta((IPersistentMap) pit__init.const__63);
            removeKsCfToRestore.bindRoot(new norberix.backups.pit$remove_ks_cf_to_restore_BANG_());

            // var: enabled?
            Var enabledQ = pit__init.const__64;
            enabledQ.setMeta((IPersistentMap) pit__init.const__67);
            // enabled? takes the component only, as does archive-properties-normalized after it.
            enabledQ.bindRoot(new norberix.backups.pit$enabled_QMARK_());

            // var: archive-properties-normalized
            Var archivePropertiesNormalized = pit__init.const__68;
            archivePropertiesNormalized.setMeta((IPersistentMap) pit__init.const__71);
            archivePropertiesNormalized.bindRoot(new norberix.backups.pit$archive_properties_normalized());

            // var: apply-normalized
            Var applyNormalized = pit__init.const__72;
            applyNormalized.setMeta((IPersistentMap) pit__init.const__75);
            // apply-normalized takes the component and a target.
            applyNormalized.bindRoot(new norberix.backups.pit$apply_normalized());

            // var: set-archive-command
            Var setArchiveCommand = pit__init.const__76;
            setArchiveCommand.setMeta((IPersistentMap) pit__init.const__79);
            // set-archive-command and set-restore-command both take [properties
            // dynamic-environment-component].
            setArchiveCommand.bindRoot(new norberix.backups.pit$set_archive_command());

            // var: set-restore-command
            Var setRestoreCommand = pit__init.const__80;
            setRestoreCommand.setMeta((IPersistentMap) pit__init.const__83);
            setRestoreCommand.bindRoot(new norberix.backups.pit$set_restore_command());

            // var: create-backup-script
            Var createBackupScript = pit__init.const__84;
            createBackupScript.setMeta((IPersistentMap) pit__init.const__87);
            // create-backup-script takes destination-dir after the component, while
            // create-restore-script takes the component alone.
            createBackupScript.bindRoot(new norberix.backups.pit$create_backup_script());

            // var: create-restore-script
            Var createRestoreScript = pit__init.const__88;
            createRestoreScript.setMeta((IPersistentMap) pit__init.const__91);
            createRestoreScript.bindRoot(new norberix.backups.pit$create_restore_script());

            // var: format-pit
            Var formatPit = pit__init.const__92;
            formatPit.setMeta((IPersistentMap) pit__init.const__95);
            // format-pit's arglists metadata records a :pre vector of two forms, (string?
            // point-in-time) and (not (re-find #"[^\d]" point-in-time)). A value such as "12345"
            // satisfies both. "12:45" fails the second form, because re-find finds the ':'
            // character, which is not a digit.
            formatPit.bindRoot(new norberix.backups.pit$format_pit());

            // var: data-range
            Var dataRange = pit__init.const__96;
            dataRange.setMeta((IPersistentMap) pit__init.const__99);
            // data-range takes snapshots-map and commitlogs-map; build-ranges, further on, takes
            // pit plus the same two maps.
            dataRange.bindRoot(new norberix.backups.pit$data_range());

            // var: next-to
            Var nextTo = pit__init.const__100;
            nextTo.setMeta((IPersistentMap) pit__init.const__103);
            // next-to and first-before share the arglists [pit coll].
            nextTo.bindRoot(new norberix.backups.pit$next_to());

            // var: first-before
            Var firstBefore = pit__init.const__104;
            firstBefore.setMeta((IPersistentMap) pit__init.const__107);
            firstBefore.bindRoot(new norberix.backups.pit$first_before());

            // var: build-ranges
            Var buildRanges = pit__init.const__108;
            buildRanges.setMeta((IPersistentMap) pit__init.const__111);
            buildRanges.bindRoot(new norberix.backups.pit$build_ranges());

            // var: get-last-clog-timestamp-from-list
            Var getLastClogTimestampFromList = pit__init.const__112;
            getLastClogTimestampFromList.setMeta((IPersistentMap) pit__init.const__115);
            // get-last-clog-timestamp-from-list takes a single logs argument.
            getLastClogTimestampFromList.bindRoot(new norberix.backups.pit$get_last_clog_timestamp_from_list());

            // var: to-restore*
            Var toRestoreStar = pit__init.const__116;
            toRestoreStar.setMeta((IPersistentMap) pit__init.const__119);
            // to-restore* and to-restore declare identical arglists, [pit now snapshots
            // commitlogs], each bound to its own function class.
            toRestoreStar.bindRoot(new norberix.backups.pit$to_restore_STAR_());

            // var: to-restore
            Var toRestore = pit__init.const__120;
            toRestore.setMeta((IPersistentMap) pit__init.const__123);
            toRestore.bindRoot(new norberix.backups.pit$to_restore());

            // var: enable!
            Var enableBang = pit__init.const__124;
            enableBang.setMeta((IPersistentMap) pit__init.const__127);
            // enable! and disable! take only the component. enable-restore! adds archive-path and
            // point-in-time, and disable-restore! adds req-id and ks-options.
            enableBang.bindRoot(new norberix.backups.pit$enable_BANG_());

            // var: disable!
            Var disableBang = pit__init.const__128;
            disableBang.setMeta((IPersistentMap) pit__init.const__131);
            disableBang.bindRoot(new norberix.backups.pit$disable_BANG_());

            // var: enable-restore!
            Var enableRestoreBang = pit__init.const__132;
            enableRestoreBang.setMeta((IPersistentMap) pit__init.const__135);
            enableRestoreBang.bindRoot(new norberix.backups.pit$enable_restore_BANG_());

            // var: disable-restore!
            Var disableRestoreBang = pit__init.const__136;
            disableRestoreBang.setMeta((IPersistentMap) pit__init.const__139);
            disableRestoreBang.bindRoot(new norberix.backups.pit$disable_restore_BANG_());

            // var: fetch-commitlog-with-retries
            Var fetchCommitlogWithRetries = pit__init.const__140;
            fetchCommitlogWithRetries.setMeta((IPersistentMap) pit__init.const__145);
            // The metadata has :private true, so after this call other namespaces cannot resolve
            // the var by its plain name. Its doc string ties it to fetch-and-enable!, which is set
            // later in this sequence.
            fetchCommitlogWithRetries.bindRoot(new norberix.backups.pit$fetch_commitlog_with_retries());

            // var: format-started-msg
            Var formatStartedMsg = pit__init.const__146;
            formatStartedMsg.setMeta((IPersistentMap) pit__init.const__149);
            formatStartedMsg.bindRoot(new norberix.backups.pit$format_started_msg());

            // var: format-running-msg
            Var formatRunningMsg = pit__init.const__150;
            formatRunningMsg.setMeta((IPersistentMap) pit__init.const__153);
            // format-running-msg takes parent-id, destination-id and size, plus an optional
            // trailing error-str through & [error-str]. format-started-msg above takes total-size
            // and total-files instead.
            formatRunningMsg.bindRoot(new norberix.backups.pit$format_running_msg());

            // var: format-done-msg
            Var formatDoneMsg = pit__init.const__154;
            formatDoneMsg.setMeta((IPersistentMap) pit__init.const__157);
            formatDoneMsg.bindRoot(new norberix.backups.pit$format_done_msg());

            // var: fetch-and-enable!
            Var fetchAndEnableBang = pit__init.const__158;
            fetchAndEnableBang.setMeta((IPersistentMap) pit__init.const__161);
            // fetch-and-enable! takes nine positional arguments, from storage-database through
            // host-id, as listed in const__161.
            fetchAndEnableBang.bindRoot(new norberix.backups.pit$fetch_and_enable_BANG_());

            // var: list-local-clogs (redefined)
            Var listLocalClogsRedefined = pit__init.const__36;
            // Second definition on the same Var object const__36: this setMeta and bindRoot
            // override the earlier ones, so after load() the var carries const__164 and a new
            // instance as its root. The arities are unchanged: zero arguments or one.
            listLocalClogsRedefined.setMeta((IPersistentMap) pit__init.const__164);
            listLocalClogsRedefined.bindRoot(new norberix.backups.pit$list_local_clogs());

            // var: get-last-local-clog (redefined)
            Var getLastLocalClogRedefined = pit__init.const__40;
            // Second definition of get-last-local-clog on const__40, with const__167; it still
            // takes no arguments.
            getLastLocalClogRedefined.setMeta((IPersistentMap) pit__init.const__167);
            getLastLocalClogRedefined.bindRoot(new norberix.backups.pit$get_last_local_clog());

            // var: get-last-clog-timestamp
            Var getLastClogTimestamp = pit__init.const__168;
            getLastClogTimestamp.setMeta((IPersistentMap) pit__init.const__171);
            // get-last-clog-timestamp takes destinations and the component, whereas the -from-list
            // variant takes a list of logs.
            getLastClogTimestamp.bindRoot(new norberix.backups.pit$get_last_clog_timestamp());

            // var: policy-is-valid?
            Var policyIsValidQ = pit__init.const__172;
            policyIsValidQ.setMeta((IPersistentMap) pit__init.const__175);
            // policy-is-valid?, get-age-unit-in-minutes and get-expire-date-for-policy each take a
            // single policy argument.
            policyIsValidQ.bindRoot(new norberix.backups.pit$policy_is_valid_QMARK_());

            // var: get-age-unit-in-minutes
            Var getAgeUnitInMinutes = pit__init.const__176;
            getAgeUnitInMinutes.setMeta((IPersistentMap) pit__init.const__179);
            getAgeUnitInMinutes.bindRoot(new norberix.backups.pit$get_age_unit_in_minutes());

            // var: get-expire-date-for-policy
            Var getExpireDateForPolicy = pit__init.const__180;
            getExpireDateForPolicy.setMeta((IPersistentMap) pit__init.const__183);
            getExpireDateForPolicy.bindRoot(new norberix.backups.pit$get_expire_date_for_policy());

            // var: run-commitlog-cleanup
            Var runCommitlogCleanup = pit__init.const__184;
            runCommitlogCleanup.setMeta((IPersistentMap) pit__init.const__187);
            // run-commitlog-cleanup takes cleanup-throttle, the component, storage-database and
            // destinations.
            runCommitlogCleanup.bindRoot(new norberix.backups.pit$run_commitlog_cleanup());

            // var: move-processed-commitlog
            Var moveProcessedCommitlog = pit__init.const__188;
            moveProcessedCommitlog.setMeta((IPersistentMap) pit__init.const__193);
            // move-processed-commitlog's metadata tags storage-dir with File, a type hint on that
            // parameter, and includes a doc string.
            moveProcessedCommitlog.bindRoot(new norberix.backups.pit$move_processed_commitlog());

            // var: process-file-event
            Var processFileEvent = pit__init.const__194;
            processFileEvent.setMeta((IPersistentMap) pit__init.const__197);
            // process-file-event, enqueue-staging!, send-files-to-synchronize! and create-watcher
            // all take storage-database, report-chan and cleanup-fn. process-file-event and
            // send-files-to-synchronize! also take files.
            processFileEvent.bindRoot(new norberix.backups.pit$process_file_event());

            // var: enqueue-staging!
            Var enqueueStagingBang = pit__init.const__198;
            enqueueStagingBang.setMeta((IPersistentMap) pit__init.const__201);
            enqueueStagingBang.bindRoot(new norberix.backups.pit$enqueue_staging_BANG_());

            // var: send-files-to-synchronize!
            Var sendFilesToSynchronizeBang = pit__init.const__202;
            sendFilesToSynchronizeBang.setMeta((IPersistentMap) pit__init.const__205);
            sendFilesToSynchronizeBang.bindRoot(new norberix.backups.pit$send_files_to_synchronize_BANG_());

            // var: create-watcher
            Var createWatcher = pit__init.const__206;
            createWatcher.setMeta((IPersistentMap) pit__init.const__209);
            // create-watcher additionally takes staging-dir and storage-dir.
            createWatcher.bindRoot(new norberix.backups.pit$create_watcher());

            // var: snapshot-to-restore
            Var snapshotToRestore = pit__init.const__210;
            snapshotToRestore.setMeta((IPersistentMap) pit__init.const__213);
            // snapshot-to-restore takes operations-jmx-pool, the component, pit, destinations and
            // host-id.
            snapshotToRestore.bindRoot(new norberix.backups.pit$snapshot_to_restore());

            // top-level form evaluated before build-CommitLogArchivingComponent
            ((IFn) new norberix.backups.pit$fn__19527()).invoke();

            // var: build-CommitLogArchivingComponent
            Var buildCommitLogArchivingComponent = pit__init.const__214;
            // The anonymous function invoked just above runs after snapshot-to-restore is bound
            // and before this var gets its metadata. Any state that function sets up is therefore
            // in place by the time build-CommitLogArchivingComponent is bound.
            buildCommitLogArchivingComponent.setMeta((IPersistentMap) pit__init.const__217);
            // build-CommitLogArchivingComponent takes one map argument, documented as {:keys
            // [pit-enabled?] :as conf}, so both the whole map and its :pit-enabled? entry are
            // named.
            buildCommitLogArchivingComponent.bindRoot(new norberix.backups.pit$build_CommitLogArchivingComponent());

        } catch (Throwable t) {
            // rethrow is typed to return a RuntimeException only so that this line can be written
            // as a throw. The call itself throws the original Throwable, so nothing is wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Each of the three init methods writes its own set of fields and none reads another's, so
     * their relative order does not matter; what matters is that all of them finish before load().
     */
    public static void __init0() {
        // RT.var finds the var in the named namespace and creates the namespace and the var if
        // they are absent. The norberix.backups.pit vars therefore exist from here on, still
        // without roots, until load() binds them.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // A null namespace part makes this a plain, unqualified symbol.
        const__1 = (AFn) Symbol.intern(null, "norberix.backups.pit");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("norberix.backups.pit", "allow-file-for-processing");
        // RT.map takes alternating keys and values, here keyword, then the value for that keyword.
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 33, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__10 = (Var) RT.var("clojure.core", "atom");
        const__11 = (Var) RT.var("norberix.backups.pit", "read-properties");
        // :arglists is a list of argument vectors, one per arity, and Tuple.create builds each
        // vector from its symbols.
        const__15 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__16 = (Var) RT.var("norberix.backups.pit", "write-properties");
        const__19 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "properties"),
                Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "line"), 41,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__20 = (Var) RT.var("norberix.backups.pit", "generate-jvm-opts");
        const__23 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ks-options"))})),
                RT.keyword(null, "line"), 46, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__24 = (Var) RT.var("norberix.backups.pit", "write-jvm-opts");
        const__27 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "opts"))})), RT.keyword(null, "line"), 54,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__28 = (Var) RT.var("norberix.backups.pit", "delete-jvm-opts");
        const__31 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "opts"))})), RT.keyword(null, "line"), 58,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__32 = (Var) RT.var("norberix.backups.pit", "list-clogs-from-dest");
        // Two vectors here give list-clogs-from-dest its two arities.
        const__35 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "destination"),
                Symbol.intern(null, "dynamic-environment-component")),
                Tuple.create(Symbol.intern(null, "destination"), Symbol.intern(null, "dynamic-environment-component"),
                Symbol.intern(null, "host-id"))})), RT.keyword(null, "line"), 63, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__36 = (Var) RT.var("norberix.backups.pit", "list-local-clogs");
        // Tuple.create() with no arguments is the empty vector, standing for the zero-argument
        // arity; the second vector gives the one-argument arity.
        const__39 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(),
                Tuple.create(Symbol.intern(null, "file-seq"))})), RT.keyword(null, "line"), 75,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__40 = (Var) RT.var("norberix.backups.pit", "get-last-local-clog");
        const__43 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 83,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__44 = (Var) RT.var("norberix.backups.pit", "find-expired-commitlogs");
        const__47 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "commitlogs"),
                Symbol.intern(null, "expire-date"))})), RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__48 = (Var) RT.var("norberix.backups.pit", "pit-staging-cleanup");
        const__51 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "expire-date"))})),
                RT.keyword(null, "line"), 98, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__52 = (Var) RT.var("norberix.backups.pit", "pit-destination-cleanup");
        const__55 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "destination"),
                Symbol.intern(null, "expire-date"))})), RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__56 = (Var) RT.var("norberix.backups.pit", "set-ks-cf-to-restore!");
        const__59 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "ks-options"))})), RT.keyword(null, "line"), 120,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__60 = (Var) RT.var("norberix.backups.pit", "remove-ks-cf-to-restore!");
        const__63 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "ks-options"))})), RT.keyword(null, "line"), 126,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__64 = (Var) RT.var("norberix.backups.pit", "enabled?");
        const__67 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 132, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__68 = (Var) RT.var("norberix.backups.pit", "archive-properties-normalized");
        const__71 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 137, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__72 = (Var) RT.var("norberix.backups.pit", "apply-normalized");
        const__75 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "target"))})), RT.keyword(null, "line"), 142,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__76 = (Var) RT.var("norberix.backups.pit", "set-archive-command");
        const__79 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "properties"),
                Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "line"), 148,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__80 = (Var) RT.var("norberix.backups.pit", "set-restore-command");
        const__83 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "properties"),
                Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "line"), 156,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__84 = (Var) RT.var("norberix.backups.pit", "create-backup-script");
        const__87 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "destination-dir"))})), RT.keyword(null, "line"),
                164, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__88 = (Var) RT.var("norberix.backups.pit", "create-restore-script");
        const__91 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 172, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__92 = (Var) RT.var("norberix.backups.pit", "format-pit");
        // The argument vector itself carries metadata: a :pre entry whose two forms are lists,
        // each tagged with its own source position. Pattern.compile runs once here, during class
        // initialization, and the resulting Pattern stays inside this constant map.
        const__95 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{((IObj) Tuple.create(Symbol.intern(null,
                "point-in-time")))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "pre"),
                Tuple.create(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "string?"),
                Symbol.intern(null, "point-in-time")})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(180),
                RT.keyword(null, "column"), Integer.valueOf(10))),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "not"),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "re-find"),
                Pattern.compile("[^\\d]"), Symbol.intern(null, "point-in-time")})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(180),
                RT.keyword(null, "column"), Integer.valueOf(39)))})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(180),
                RT.keyword(null, "column"), Integer.valueOf(34))))))})), RT.keyword(null, "line"), 179,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__96 = (Var) RT.var("norberix.backups.pit", "data-range");
        const__99 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "snapshots-map"),
                Symbol.intern(null, "commitlogs-map"))})), RT.keyword(null, "line"), 185, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
    }

    /**
     * Continues the constant setup from next-to through the var field for enqueue-staging!.
     */
    public static void __init1() {
        const__100 = (Var) RT.var("norberix.backups.pit", "next-to");
        const__103 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pit"),
                Symbol.intern(null, "coll"))})), RT.keyword(null, "line"), 193, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__104 = (Var) RT.var("norberix.backups.pit", "first-before");
        const__107 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pit"),
                Symbol.intern(null, "coll"))})), RT.keyword(null, "line"), 201, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__108 = (Var) RT.var("norberix.backups.pit", "build-ranges");
        const__111 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pit"),
                Symbol.intern(null, "snapshots-map"), Symbol.intern(null, "commitlogs-map"))})),
                RT.keyword(null, "line"), 207, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__112 = (Var) RT.var("norberix.backups.pit", "get-last-clog-timestamp-from-list");
        const__115 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "logs"))})),
                RT.keyword(null, "line"), 221, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__116 = (Var) RT.var("norberix.backups.pit", "to-restore*");
        const__119 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pit"),
                Symbol.intern(null, "now"), Symbol.intern(null, "snapshots"), Symbol.intern(null, "commitlogs"))})),
                RT.keyword(null, "line"), 231, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__120 = (Var) RT.var("norberix.backups.pit", "to-restore");
        const__123 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pit"),
                Symbol.intern(null, "now"), Symbol.intern(null, "snapshots"), Symbol.intern(null, "commitlogs"))})),
                RT.keyword(null, "line"), 238, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__124 = (Var) RT.var("norberix.backups.pit", "enable!");
        const__127 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 244, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__128 = (Var) RT.var("norberix.backups.pit", "disable!");
        const__131 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 257, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__132 = (Var) RT.var("norberix.backups.pit", "enable-restore!");
        const__135 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "archive-path"),
                Symbol.intern(null, "point-in-time"))})), RT.keyword(null, "line"), 263, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__136 = (Var) RT.var("norberix.backups.pit", "disable-restore!");
        const__139 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "req-id"), Symbol.intern(null, "ks-options"))})),
                RT.keyword(null, "line"), 273, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__140 = (Var) RT.var("norberix.backups.pit", "fetch-commitlog-with-retries");
        // Boolean.TRUE under :private is what marks fetch-commitlog-with-retries private once
        // load() applies this map; the next two maps do the same for the format-*-msg vars.
        const__145 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "fetch-fn"),
                Symbol.intern(null, "fetch-args"), Symbol.intern(null, "allowed-retries"))})), RT.keyword(null, "doc"),
                "Helper for fetch-and-enable! containing the retry logic for get-file", RT.keyword(null, "line"), 289,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__146 = (Var) RT.var("norberix.backups.pit", "format-started-msg");
        const__149 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "parent-id"),
                Symbol.intern(null, "destination-id"), Symbol.intern(null, "total-size"),
                Symbol.intern(null, "total-files"))})), RT.keyword(null, "line"), 310, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__150 = (Var) RT.var("norberix.backups.pit", "format-running-msg");
        // The nested Tuple.create after the & symbol is the destructuring vector for the optional
        // error-str argument.
        const__153 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "parent-id"),
                Symbol.intern(null, "destination-id"), Symbol.intern(null, "size"), Symbol.intern(null, "&"),
                Tuple.create(Symbol.intern(null, "error-str")))})), RT.keyword(null, "line"), 317,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__154 = (Var) RT.var("norberix.backups.pit", "format-done-msg");
        const__157 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "parent-id"),
                Symbol.intern(null, "destination-id"))})), RT.keyword(null, "line"), 324, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__158 = (Var) RT.var("norberix.backups.pit", "fetch-and-enable!");
        // RT.vector replaces Tuple.create here because this argument vector has nine elements, and
        // the Tuple.create overloads go up to six.
        const__161 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "storage-database"),
                Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "stomp-component"),
                Symbol.intern(null, "pit"), Symbol.intern(null, "commitlogs"), Symbol.intern(null, "destination-id"),
                Symbol.intern(null, "parent-id"), Symbol.intern(null, "ks-options"), Symbol.intern(null, "host-id"))})),
                RT.keyword(null, "doc"), "Fetch commit logs and enable PIT restore", RT.keyword(null, "line"), 330,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        // Same arglists as const__39 but a later :line, matching the second definition of
        // list-local-clogs. No RT.var call is needed because const__36 already holds that var.
        const__164 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(),
                Tuple.create(Symbol.intern(null, "file-seq"))})), RT.keyword(null, "line"), 414,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        // Likewise for get-last-local-clog, whose var is still const__40.
        const__167 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 422,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__168 = (Var) RT.var("norberix.backups.pit", "get-last-clog-timestamp");
        const__171 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "destinations"),
                Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "line"), 429,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__172 = (Var) RT.var("norberix.backups.pit", "policy-is-valid?");
        const__175 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "policy"))})),
                RT.keyword(null, "line"), 432, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__176 = (Var) RT.var("norberix.backups.pit", "get-age-unit-in-minutes");
        const__179 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "policy"))})),
                RT.keyword(null, "line"), 437, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__180 = (Var) RT.var("norberix.backups.pit", "get-expire-date-for-policy");
        const__183 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "policy"))})),
                RT.keyword(null, "line"), 444, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        const__184 = (Var) RT.var("norberix.backups.pit", "run-commitlog-cleanup");
        const__187 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cleanup-throttle"),
                Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "storage-database"),
                Symbol.intern(null, "destinations"))})), RT.keyword(null, "line"), 450, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__188 = (Var) RT.var("norberix.backups.pit", "move-processed-commitlog");
        // :arglist (singular) holds a list with one vector, [[File] File IFn], that carries its
        // own position metadata. It sits beside the usual :arglists, which names the parameters
        // files, storage-dir and report-process-failure.
        const__193 = (AFn) RT.map(RT.keyword(null, "doc"),
                "Moves commitlog files to backup_storage_dir in case of failure ", RT.keyword(null, "arglist"),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null,
                "File")), Symbol.intern(null, "File"), Symbol.intern(null, "IFn"))})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 467, RT.keyword(null, "column"), 15)),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "files"),
                ((IObj) Symbol.intern(null, "storage-dir"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))),
                Symbol.intern(null, "report-process-failure"))})), RT.keyword(null, "line"), 465,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__194 = (Var) RT.var("norberix.backups.pit", "process-file-event");
        const__197 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "storage-database"),
                Symbol.intern(null, "report-chan"), Symbol.intern(null, "cassandra-id"),
                Symbol.intern(null, "storage-dir"), Symbol.intern(null, "cleanup-fn"), Symbol.intern(null, "files"))})),
                RT.keyword(null, "line"), 483, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
        // The var for enqueue-staging! is resolved here, while its metadata const__201 is built at
        // the start of __init2; both are ready before load() because all three init methods run
        // first.
        const__198 = (Var) RT.var("norberix.backups.pit", "enqueue-staging!");
    }

    /**
     * Builds the last constants: the metadata for enqueue-staging!, then the vars and metadata
     * from send-files-to-synchronize! through build-CommitLogArchivingComponent.
     */
    public static void __init2() {
        const__201 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "storage-database"),
                Symbol.intern(null, "report-chan"), Symbol.intern(null, "cassandra-id"),
                Symbol.intern(null, "cleanup-fn"))})), RT.keyword(null, "line"), 536, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__202 = (Var) RT.var("norberix.backups.pit", "send-files-to-synchronize!");
        const__205 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "storage-database"),
                Symbol.intern(null, "report-chan"), Symbol.intern(null, "cassandra-id"),
                Symbol.intern(null, "cleanup-fn"), Symbol.intern(null, "files"))})), RT.keyword(null, "line"), 546,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__206 = (Var) RT.var("norberix.backups.pit", "create-watcher");
        const__209 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "storage-database"),
                Symbol.intern(null, "report-chan"), Symbol.intern(null, "staging-dir"),
                Symbol.intern(null, "storage-dir"), Symbol.intern(null, "cassandra-id"),
                Symbol.intern(null, "cleanup-fn"))})), RT.keyword(null, "line"), 554, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__210 = (Var) RT.var("norberix.backups.pit", "snapshot-to-restore");
        const__213 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "operations-jmx-pool"),
                Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "pit"),
                Symbol.intern(null, "destinations"), Symbol.intern(null, "host-id"))})), RT.keyword(null, "line"), 560,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/pit.clj");
        const__214 = (Var) RT.var("norberix.backups.pit", "build-CommitLogArchivingComponent");
        // The single parameter is a map used as a destructuring form, built with RT.map: :keys
        // maps to a one-symbol vector and :as maps to conf.
        const__217 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "pit-enabled?")), RT.keyword(null, "as"), Symbol.intern(null, "conf")))})),
                RT.keyword(null, "line"), 617, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/pit.clj");
    }

    /**
     * Throws the given Throwable unchanged. T is erased, so the cast is unchecked and a checked
     * exception passes through without being declared or wrapped. The method never returns
     * normally; its RuntimeException return type exists so callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
        throw (T) paramThrowable;
    }
}
