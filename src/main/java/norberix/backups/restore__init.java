/*
 * Defines and loads the Clojure namespace norberix.backups.restore. The static initializer first
 * fills the constant fields through __init0, __init1 and __init2, then pushes namespace and loader
 * bindings, runs load, and pops the bindings whether load succeeds or fails. The constant fields
 * hold interned vars, two namespace symbols, four compiled regex patterns and one metadata map per
 * var. load switches into the namespace and runs its loading function, then gives every var its
 * metadata and a root value: either a shared Pattern or a newly built function object. Any failure
 * inside load reaches the caller unchanged through rethrow$.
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
 * Never instantiated for its state: everything lives in public static fields written once during
 * class initialization, so loading this class is what makes the namespace and its vars usable.
 */
public class restore__init {
    /**
     * Var for clojure.core/in-ns, invoked first in load with const__1 so that the definitions that
     * follow land in this namespace.
     */
    public static Var const__0;
    /**
     * Unqualified symbol naming this namespace; it is passed to in-ns and compared with const__2
     * to decide whether the transaction step in load runs.
     */
    public static AFn const__1;
    /**
     * Symbol for clojure.core, read only by the comparison in load and never bound to anything.
     */
    public static AFn const__2;
    /**
     * First var of the namespace. Like every Var field here it is interned by RT.var during the
     * __init methods but gets its root only when load reaches its bindRoot, so until then it is
     * unbound.
     */
    public static Var const__3;
    /**
     * Each AFn field after a Var holds that var's metadata map, with :line, :column and :file and,
     * where present, :private, :arglists and :doc; load casts it to IPersistentMap for setMeta.
     */
    public static AFn const__10;
    /**
     * const__11, const__20, const__28 and const__40 are typed Object but hold compiled
     * java.util.regex.Pattern values that load installs directly as var roots.
     */
    public static Object const__11;
    public static Var const__12;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__19;
    public static Object const__20;
    public static Var const__21;
    public static AFn const__24;
    public static Var const__25;
    public static AFn const__27;
    public static Object const__28;
    public static Var const__29;
    public static AFn const__32;
    public static Var const__33;
    public static AFn const__36;
    public static Var const__37;
    public static AFn const__39;
    public static Object const__40;
    public static Var const__41;
    public static AFn const__44;
    public static Var const__45;
    public static AFn const__48;
    public static Var const__49;
    public static AFn const__52;
    public static Var const__53;
    public static AFn const__56;
    public static Var const__57;
    public static AFn const__60;
    public static Var const__61;
    public static AFn const__64;
    public static Var const__65;
    public static AFn const__68;
    public static Var const__69;
    public static AFn const__72;
    public static Var const__73;
    public static AFn const__76;
    public static Var const__77;
    /**
     * Unlike its neighbours, this metadata map also carries a :doc string, which is what doc
     * lookups on throttled-running-update return.
     */
    public static AFn const__81;
    public static Var const__82;
    public static AFn const__85;
    public static Var const__86;
    public static AFn const__89;
    public static Var const__90;
    public static AFn const__93;
    public static Var const__94;
    public static AFn const__97;
    public static Var const__98;
    public static AFn const__101;
    public static Var const__102;
    public static AFn const__105;
    public static Var const__106;
    public static AFn const__109;
    public static Var const__110;
    public static AFn const__113;
    public static Var const__114;
    public static AFn const__117;
    public static Var const__118;
    public static AFn const__121;
    public static Var const__122;
    public static AFn const__125;
    public static Var const__126;
    public static AFn const__129;
    public static Var const__130;
    public static AFn const__133;
    public static Var const__134;
    public static AFn const__137;
    public static Var const__138;
    public static AFn const__141;
    public static Var const__142;
    public static AFn const__145;
    public static Var const__146;
    public static AFn const__149;
    public static Var const__150;
    public static AFn const__153;
    public static Var const__154;
    public static AFn const__157;
    public static Var const__158;
    public static AFn const__161;
    public static Var const__162;
    public static AFn const__165;
    public static Var const__166;
    public static AFn const__169;
    public static Var const__170;
    public static AFn const__173;
    public static Var const__174;
    public static AFn const__177;
    public static Var const__178;
    public static AFn const__181;
    public static Var const__182;
    public static AFn const__185;
    public static Var const__186;
    public static AFn const__189;
    public static Var const__190;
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
    public static Var const__214;
    public static AFn const__217;
    public static Var const__218;
    public static AFn const__221;
    public static Var const__222;
    public static AFn const__225;
    public static Var const__226;
    public static AFn const__229;
    public static Var const__230;
    public static AFn const__233;
    public static Var const__234;
    public static AFn const__237;
    public static Var const__238;
    public static AFn const__241;
    public static Var const__242;
    public static AFn const__245;
    public static Var const__246;
    public static AFn const__249;
    public static Var const__250;
    public static AFn const__253;
    public static Var const__254;
    public static AFn const__257;
    public static Var const__258;
    public static AFn const__261;
    public static Var const__262;
    public static AFn const__265;
    public static Var const__266;
    public static AFn const__269;
    public static Var const__270;
    public static AFn const__273;
    public static Var const__274;
    public static AFn const__277;
    public static Var const__278;
    public static AFn const__281;

    static {
        // All three __init methods must finish before load, because load reads every const field;
        // skipping one would leave null fields that fail at the first cast, invoke or setMeta.
        __init0();
        __init1();
        __init2();
        // Load the namespace with this class's loader pushed as the current one
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.restore__init").getClassLoader());
        // in-ns changes *ns* through its thread binding, which exists only because of the push
        // above; the matching pop in finally restores the caller's namespace and loader bindings
        // even when load throws.
        try {
            // If load throws, the exception leaves the static block and the JVM marks class
            // initialization as failed; later uses of the class then fail instead of retrying the
            // load.
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Runs the namespace body in a fixed order: enter the namespace, run the loading function,
     * register the namespace through a transaction, then give each var its metadata and root. It
     * relies on the const fields already being filled, which the static initializer ensures before
     * calling it.
     */
    public static void load() {
        // in-ns is fetched with getRawRoot, so no dynamic rebinding of it is consulted, and
        // invoked with the namespace symbol, which creates the namespace if needed and makes it
        // current; the loading function object then runs with that namespace current.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new restore$loading__6789__auto____20412()).invoke();
            // The guard compares this namespace's symbol with clojure.core; for this namespace the
            // two symbols differ, so the transaction step runs.
            if (!((Symbol) const__1).equals(const__2)) {
                // runInTransaction runs the Callable inside an STM transaction and may retry it on
                // conflict, so any refs it changes are updated atomically; the value it returns is
                // discarded.
                LockingTransaction.runInTransaction((Callable) new restore$fn__20414());
            }

            // The single local v is reused for every var, and for each one setMeta comes before
            // bindRoot. setMeta replaces the var's metadata map, and bindRoot installs the value
            // every caller sees through the root.
            Var v = const__3;
            v.setMeta((IPersistentMap) const__10);
            // nodes-regex takes the Pattern from const__11 as its root, so every caller shares one
            // compiled pattern and each match builds its own Matcher.
            v.bindRoot(const__11);
            v = const__12;
            v.setMeta((IPersistentMap) const__16);
            // parse-nodes-regex is recorded with one argument, nodes-string; the function object
            // is created once here and reached through the var root from then on.
            v.bindRoot(new restore$parse_nodes_regex());
            v = const__17;
            v.setMeta((IPersistentMap) const__19);
            // c*-210-totals-regex gets the whole-number MB/s progress pattern from const__20 as
            // its root.
            v.bindRoot(const__20);
            v = const__21;
            v.setMeta((IPersistentMap) const__24);
            // parse-totals-c*-210 takes one totals-string argument and, like the other parse
            // functions, is a single shared instance.
            v.bindRoot(new restore$parse_totals_c_STAR__210());
            v = const__25;
            v.setMeta((IPersistentMap) const__27);
            // c*-360-totals-regex gets the unit-aware pattern from const__28, which accepts
            // fractional rates with G, K or M prefixes.
            v.bindRoot(const__28);
            v = const__29;
            v.setMeta((IPersistentMap) const__32);
            // parse-totals-c*-360 mirrors the 210 variant's one-argument shape, so either can be
            // picked for a given totals string.
            v.bindRoot(new restore$parse_totals_c_STAR__360());
            v = const__33;
            v.setMeta((IPersistentMap) const__36);
            // parse-fns-factory is recorded as taking only dynamic-environment-component.
            v.bindRoot(new restore$parse_fns_factory());
            v = const__37;
            v.setMeta((IPersistentMap) const__39);
            // line-regex is bound to the Pattern from const__40, which splits a progress line into
            // a nodes part and a totals part.
            v.bindRoot(const__40);
            v = const__41;
            v.setMeta((IPersistentMap) const__44);
            // parse-progress has no :private key in its metadata, so unlike the regex vars above
            // it is public and can be referred from other namespaces.
            v.bindRoot(new restore$parse_progress());
            v = const__45;
            v.setMeta((IPersistentMap) const__48);
            // parse-failure, parse-skipped-files and parse-index-build are each recorded with a
            // single line argument and are public.
            v.bindRoot(new restore$parse_failure());
            v = const__49;
            v.setMeta((IPersistentMap) const__52);
            v.bindRoot(new restore$parse_skipped_files());
            v = const__53;
            v.setMeta((IPersistentMap) const__56);
            v.bindRoot(new restore$parse_index_build());
            v = const__57;
            v.setMeta((IPersistentMap) const__60);
            // bulkload-input-parser is private and takes the same two arguments as parse-progress:
            // the environment component and a line.
            v.bindRoot(new restore$bulkload_input_parser());
            v = const__61;
            v.setMeta((IPersistentMap) const__64);
            // merge-load-status is recorded as taking an old status and a new status.
            v.bindRoot(new restore$merge_load_status());
            v = const__65;
            v.setMeta((IPersistentMap) const__68);
            // Both state-aware update functions are private and accept an optional trailing
            // skip-send? flag after their four fixed arguments.
            v.bindRoot(new restore$state_aware_running_update());
            v = const__69;
            v.setMeta((IPersistentMap) const__72);
            v.bindRoot(new restore$state_aware_running_message_update());
            v = const__73;
            v.setMeta((IPersistentMap) const__76);
            v.bindRoot(new restore$handle_err_stream());
            v = const__77;
            v.setMeta((IPersistentMap) const__81);
            // throttled-running-update is public and the only var in this group whose metadata
            // carries a :doc string.
            v.bindRoot(new restore$throttled_running_update());
            v = const__82;
            v.setMeta((IPersistentMap) const__85);
            // handle-input-stream is recorded as taking req-id, reader, parser and
            // running-update-fn; handle-err-stream above takes just a reader.
            v.bindRoot(new restore$handle_input_stream());
            v = const__86;
            v.setMeta((IPersistentMap) const__89);
            // find-sstableloader is private and takes only the environment component.
            v.bindRoot(new restore$find_sstableloader());
            v = const__90;
            v.setMeta((IPersistentMap) const__93);
            // fetch-sstable-proc-results is recorded with four parameters ending in proc, and its
            // metadata carries a :doc string.
            v.bindRoot(new restore$fetch_sstable_proc_results());
            v = const__94;
            v.setMeta((IPersistentMap) const__97);
            v.bindRoot(new restore$is_valid_max_heap_size());
            v = const__98;
            v.setMeta((IPersistentMap) const__101);
            // add-kerb-env has its var created at the end of __init0 but its metadata map built in
            // __init1, so both methods must have run before this step.
            v.bindRoot(new restore$add_kerb_env());
            v = const__102;
            v.setMeta((IPersistentMap) const__105);
            // build-sstable-process is recorded as taking cmd first and the environment component
            // second, the reverse of most neighbours.
            v.bindRoot(new restore$build_sstable_process());
            v = const__106;
            v.setMeta((IPersistentMap) const__109);
            v.bindRoot(new restore$process_sstableloader_error());
            v = const__110;
            v.setMeta((IPersistentMap) const__113);
            // exec-sstable-command takes a prev-error argument alongside the command, as recorded
            // in its arglist.
            v.bindRoot(new restore$exec_sstable_command());
            v = const__114;
            v.setMeta((IPersistentMap) const__117);
            v.bindRoot(new restore$version_may_require_ssl_cmd_list_QMARK_());
            v = const__118;
            v.setMeta((IPersistentMap) const__121);
            v.bindRoot(new restore$get_ssl_cmd_list());
            v = const__122;
            v.setMeta((IPersistentMap) const__125);
            // run-sstable-loader is recorded with eight parameters, beginning with
            // operations-jmx-pool.
            v.bindRoot(new restore$run_sstable_loader());
            v = const__126;
            v.setMeta((IPersistentMap) const__129);
            v.bindRoot(new restore$index_sstable_QMARK_());
            v = const__130;
            v.setMeta((IPersistentMap) const__133);
            // populate-restore-dir is recorded as taking a source dir, a target dir and a
            // populate-fn-generator.
            v.bindRoot(new restore$populate_restore_dir());
            v = const__134;
            v.setMeta((IPersistentMap) const__137);
            // populate-restore-dirs-with-on-server-snapshot is private and also takes a
            // populate-fn-generator, as its last argument.
            v.bindRoot(new restore$populate_restore_dirs_with_on_server_snapshot());
            v = const__138;
            v.setMeta((IPersistentMap) const__141);
            v.bindRoot(new restore$build_cf_filter());
            v = const__142;
            v.setMeta((IPersistentMap) const__145);
            // all-tables-in-keyspace is private; its arglist carries type tags for backup-info and
            // keyspace.
            v.bindRoot(new restore$all_tables_in_keyspace());
            v = const__146;
            v.setMeta((IPersistentMap) const__149);
            v.bindRoot(new restore$get_size_safe());
            v = const__150;
            v.setMeta((IPersistentMap) const__153);
            v.bindRoot(new restore$get_total_size());
            v = const__154;
            v.setMeta((IPersistentMap) const__157);
            // get-restore-data-detailed carries a :pre condition on its arglist, (seq tables), so
            // the recorded signature expects a non-empty tables collection.
            v.bindRoot(new restore$get_restore_data_detailed());
            v = const__158;
            v.setMeta((IPersistentMap) const__161);
            // get-restore-data destructures an options map whose :or defaults set total-size and
            // table-count to 0 when absent.
            v.bindRoot(new restore$get_restore_data());
            v = const__162;
            v.setMeta((IPersistentMap) const__165);
            v.bindRoot(new restore$start_report_function_BANG_());
            v = const__166;
            v.setMeta((IPersistentMap) const__169);
            // with-sstable-generation is private and its arglist carries a :post condition tying
            // the result's generation to new-generation.
            v.bindRoot(new restore$with_sstable_generation());
            v = const__170;
            v.setMeta((IPersistentMap) const__173);
            // get-unused-temp-sstable-name is recorded as taking tmp-path, a component map and a
            // collision map.
            v.bindRoot(new restore$get_unused_temp_sstable_name());
            v = const__174;
            v.setMeta((IPersistentMap) const__177);
            v.bindRoot(new restore$report_file_download());
            v = const__178;
            v.setMeta((IPersistentMap) const__181);
            // parallel-downloader takes one submit-fn argument, according to its arglist.
            v.bindRoot(new restore$parallel_downloader());
            v = const__182;
            v.setMeta((IPersistentMap) const__185);
            v.bindRoot(new restore$should_retry_QMARK_());
            v = const__186;
            v.setMeta((IPersistentMap) const__189);
            // download-single-file-from-dest is recorded with nine parameters, ending with
            // retry-count and report-fn.
            v.bindRoot(new restore$download_single_file_from_dest());
            v = const__190;
            v.setMeta((IPersistentMap) const__193);
            v.bindRoot(new restore$download_from_destination());
            v = const__194;
            v.setMeta((IPersistentMap) const__197);
            // empty-dir? takes one dir argument tagged File.
            v.bindRoot(new restore$empty_dir_QMARK_());
            v = const__198;
            v.setMeta((IPersistentMap) const__201);
            // get-sstable-formats has its var created in __init1 and its metadata in __init2, so
            // those two must both have run before this step.
            v.bindRoot(new restore$get_sstable_formats());
            v = const__202;
            v.setMeta((IPersistentMap) const__205);
            v.bindRoot(new restore$base_solr_log_fn());
            v = const__206;
            v.setMeta((IPersistentMap) const__209);
            // create-solr-core is public and recorded with six parameters ending in
            // monitored-database.
            v.bindRoot(new restore$create_solr_core());
            v = const__210;
            v.setMeta((IPersistentMap) const__213);
            // restore-tables-local is private and takes the jmx pool, the environment component, a
            // tag and a keyspace.
            v.bindRoot(new restore$restore_tables_local());
            v = const__214;
            v.setMeta((IPersistentMap) const__217);
            v.bindRoot(new restore$get_cf_size());
            v = const__218;
            v.setMeta((IPersistentMap) const__221);
            // get-cf-sizes destructures its third argument as a map with six keys.
            v.bindRoot(new restore$get_cf_sizes());
            v = const__222;
            v.setMeta((IPersistentMap) const__225);
            // sstableloader-restore is recorded with nine parameters; the final one is sstable-fn.
            v.bindRoot(new restore$sstableloader_restore());
            v = const__226;
            v.setMeta((IPersistentMap) const__229);
            v.bindRoot(new restore$get_cf_uuid());
            v = const__230;
            v.setMeta((IPersistentMap) const__233);
            // find-cf-data-dirs is recorded with the table uuid first, then the table, the
            // keyspace and the data dirs.
            v.bindRoot(new restore$find_cf_data_dirs());
            v = const__234;
            v.setMeta((IPersistentMap) const__237);
            v.bindRoot(new restore$build_sstable_copy_status());
            v = const__238;
            v.setMeta((IPersistentMap) const__241);
            // copy-sstables-to-data-dir takes a target-dir tagged File.
            v.bindRoot(new restore$copy_sstables_to_data_dir());
            v = const__242;
            v.setMeta((IPersistentMap) const__245);
            v.bindRoot(new restore$list_sstables_and_metadata());
            v = const__246;
            v.setMeta((IPersistentMap) const__249);
            v.bindRoot(new restore$sstables_by_generations());
            v = const__250;
            v.setMeta((IPersistentMap) const__253);
            // distribute-sstables is recorded as taking data-dirs and sstable-file-lists.
            v.bindRoot(new restore$distribute_sstables());
            v = const__254;
            v.setMeta((IPersistentMap) const__257);
            v.bindRoot(new restore$execute_copy_sstable_restore());
            v = const__258;
            v.setMeta((IPersistentMap) const__261);
            // copy-sstable-restore takes the same parameters as execute-copy-sstable-restore plus
            // results-atom, twelve in all.
            v.bindRoot(new restore$copy_sstable_restore());
            v = const__262;
            v.setMeta((IPersistentMap) const__265);
            // symlink-populate-generator records both parameters as _, the Clojure convention for
            // arguments the body ignores.
            v.bindRoot(new restore$symlink_populate_generator());
            v = const__266;
            v.setMeta((IPersistentMap) const__269);
            v.bindRoot(new restore$hardlink_or_copy_populate_generator());
            v = const__270;
            v.setMeta((IPersistentMap) const__273);
            // get-on-server-populate-fn-generator takes one use-sstableloader argument; its :doc
            // describes what the generators are for.
            v.bindRoot(new restore$get_on_server_populate_fn_generator());
            v = const__274;
            v.setMeta((IPersistentMap) const__277);
            // restore takes four positional components and an options map destructured into
            // thirteen keys.
            v.bindRoot(new restore$restore());
            v = const__278;
            v.setMeta((IPersistentMap) const__281);
            // restore-views-status is the last var bound; once this returns, every var interned in
            // the __init methods has a root.
            v.bindRoot(new restore$restore_views_status());
        } catch (Throwable throwable) {
            // rethrow$ never returns normally. The throw in front of it exists only to satisfy
            // Java's flow analysis, so the original Throwable, checked or not, reaches the static
            // block unwrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Builds the first part of the constants: the in-ns var, the two namespace symbols, and the
     * vars, patterns and metadata maps up to the add-kerb-env var. RT.var interns each var in
     * norberix.backups.restore and creates the namespace if it does not yet exist, so the vars
     * exist, still unbound, before load runs.
     */
    public static void __init0() {
        // RT.var on clojure.core finds the existing in-ns var rather than creating a new one.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace yields an unqualified symbol; the AFn cast holds
        // because Symbol extends AFn.
        const__1 = (AFn) Symbol.intern(null, "norberix.backups.restore");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("norberix.backups.restore", "nodes-regex");
        // :private true keeps nodes-regex out of the namespace's public mappings, so other
        // namespaces cannot refer it by name.
        const__10 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 34,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        // Example: "[x/12.34]0:2/4 50 %" gives ip 12.34, filesxfer 2, filestotal 4 and percent 50.
        // Exactly one digit must precede the colon and exactly one space must follow filestotal.
        // Every group uses * or a character class, so "[/]0:/ %" also matches with every group
        // empty.
        const__11 = Pattern.compile("\\[.*?/(?<ip>[\\d.]*)\\]\\d:(?<filesxfer>\\d*)/(?<filestotal>\\d*) (?<percent>\\d*)\\s*%");
        const__12 = (Var) RT.var("norberix.backups.restore", "parse-nodes-regex");
        // Arglists are stored as a list of vectors; this one records a single signature with one
        // parameter.
        const__16 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "nodes-string"))})),
                RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__17 = (Var) RT.var("norberix.backups.restore", "c*-210-totals-regex");
        const__19 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 46,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        // Example: "75% 12 MB/s(avg: 10 MB/s) rest" gives percent 75, currentrate 12 and avgrate
        // 10. The rates must be whole numbers, no space may come before "(avg:", and exactly one
        // whitespace character separates "avg:" from the average and the average from MB.
        const__20 = Pattern.compile("(?<percent>\\d*)%\\s*(?<currentrate>\\d*)\\s*MB/s\\(avg:\\s(?<avgrate>\\d*)\\sMB\\/s\\).*");
        const__21 = (Var) RT.var("norberix.backups.restore", "parse-totals-c*-210");
        const__24 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "totals-string"))})),
                RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__25 = (Var) RT.var("norberix.backups.restore", "c*-360-totals-regex");
        const__27 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 56,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        // Example: "40% 1.5MiB/s (avg: 2.25GiB/s)" gives percent 40, currentrate 1.5, currentunits
        // M, avgrate 2.25 and avgunits G. Only G, K or M followed by iB/s matches, so a rate
        // written in plain B/s does not, and exactly one whitespace character must precede
        // "(avg:".
        const__28 = Pattern.compile("(?<percent>\\d*)%\\s*(?<currentrate>[\\d\\.]*)(?<currentunits>[GKM])iB/s\\s\\(avg:\\s(?<avgrate>[\\d\\.]*)(?<avgunits>[GKM])iB\\/s\\).*");
        const__29 = (Var) RT.var("norberix.backups.restore", "parse-totals-c*-360");
        const__32 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "totals-string"))})),
                RT.keyword(null, "line"), 57, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__33 = (Var) RT.var("norberix.backups.restore", "parse-fns-factory");
        const__36 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 75, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__37 = (Var) RT.var("norberix.backups.restore", "line-regex");
        const__39 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 84,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        // The nodes group covers text after "progress:" and before a "total:", the totals group
        // text after it; both are lazy and need at least one character, so "progress:total:x" does
        // not match.
        const__40 = Pattern.compile(".*?progress:(?<nodes>.+?)total:(?<totals>.+?)");
        const__41 = (Var) RT.var("norberix.backups.restore", "parse-progress");
        // This map has no :private entry, so parse-progress is public.
        const__44 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "line"))})), RT.keyword(null, "line"), 85,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__45 = (Var) RT.var("norberix.backups.restore", "parse-failure");
        const__48 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "line"))})),
                RT.keyword(null, "line"), 102, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__49 = (Var) RT.var("norberix.backups.restore", "parse-skipped-files");
        const__52 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "line"))})),
                RT.keyword(null, "line"), 106, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__53 = (Var) RT.var("norberix.backups.restore", "parse-index-build");
        const__56 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "line"))})),
                RT.keyword(null, "line"), 112, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__57 = (Var) RT.var("norberix.backups.restore", "bulkload-input-parser");
        const__60 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "line"))})), RT.keyword(null, "line"), 116,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__61 = (Var) RT.var("norberix.backups.restore", "merge-load-status");
        const__64 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "old-status"),
                Symbol.intern(null, "new-status"))})), RT.keyword(null, "line"), 123, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__65 = (Var) RT.var("norberix.backups.restore", "state-aware-running-update");
        const__68 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state-atom"),
                Symbol.intern(null, "req-id"), Symbol.intern(null, "cf"), Symbol.intern(null, "details"),
                Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "skip-send?")))})), RT.keyword(null, "line"),
                129, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__69 = (Var) RT.var("norberix.backups.restore", "state-aware-running-message-update");
        const__72 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state-atom"),
                Symbol.intern(null, "req-id"), Symbol.intern(null, "cf"), Symbol.intern(null, "msg"),
                Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "skip-send?")))})), RT.keyword(null, "line"),
                134, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__73 = (Var) RT.var("norberix.backups.restore", "handle-err-stream");
        const__76 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "reader"))})),
                RT.keyword(null, "line"), 139, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__77 = (Var) RT.var("norberix.backups.restore", "throttled-running-update");
        // Besides the arglist, this map carries a :doc string, which becomes the var's
        // documentation.
        const__81 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "running-update-fn"),
                Symbol.intern(null, "status"), Symbol.intern(null, "last-send"), Symbol.intern(null, "update-period"))})),
                RT.keyword(null, "doc"), "Handles the throttling of pushing out restore status updates",
                RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__82 = (Var) RT.var("norberix.backups.restore", "handle-input-stream");
        const__85 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "req-id"),
                Symbol.intern(null, "reader"), Symbol.intern(null, "parser"), Symbol.intern(null, "running-update-fn"))})),
                RT.keyword(null, "line"), 163, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__86 = (Var) RT.var("norberix.backups.restore", "find-sstableloader");
        const__89 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"))})), RT.keyword(null, "line"), 189, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__90 = (Var) RT.var("norberix.backups.restore", "fetch-sstable-proc-results");
        // The :doc string here is stored verbatim as metadata and does not affect the function
        // object bound in load.
        const__93 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "req-id"),
                Symbol.intern(null, "running-update-fn"), Symbol.intern(null, "proc"))})), RT.keyword(null, "doc"),
                "Usage: (fetch-sstable-proc-results req-id proc operations-jmx-pool)\n\n   Waits for the sstableloader process to finish executing and then reads all of the resulting\n   output from the standard output/error streams. Returns the results of the process as a map.\n   This function will only return when the sstableloader process terminates.",
                RT.keyword(null, "line"), 207, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__94 = (Var) RT.var("norberix.backups.restore", "is-valid-max-heap-size");
        const__97 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "heap-size-str"))})),
                RT.keyword(null, "line"), 228, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        // The add-kerb-env var is interned here, but its metadata map is built at the start of
        // __init1, so the two halves of this definition span two methods.
        const__98 = (Var) RT.var("norberix.backups.restore", "add-kerb-env");
    }

    /**
     * Continues the constants with add-kerb-env's metadata and ends after interning the
     * get-sstable-formats var. It reads no field set elsewhere, but it must run after __init0 and
     * before load as the static block arranges.
     */
    public static void __init1() {
        // The proc-env symbol carries :tag java.util.Map, a type hint recorded in the arglist.
        const__101 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"),
                ((IObj) Symbol.intern(null, "proc-env"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "java.util.Map"))))})),
                RT.keyword(null, "line"), 236, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__102 = (Var) RT.var("norberix.backups.restore", "build-sstable-process");
        const__105 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cmd"),
                Symbol.intern(null, "dynamic-environment-component"))})), RT.keyword(null, "line"), 243,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__106 = (Var) RT.var("norberix.backups.restore", "process-sstableloader-error");
        const__109 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "error-string"))})),
                RT.keyword(null, "line"), 255, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__110 = (Var) RT.var("norberix.backups.restore", "exec-sstable-command");
        const__113 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "req-id"),
                Symbol.intern(null, "running-update-fn"), Symbol.intern(null, "cmd"), Symbol.intern(null, "prev-error"))})),
                RT.keyword(null, "line"), 266, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__114 = (Var) RT.var("norberix.backups.restore", "version-may-require-ssl-cmd-list?");
        const__117 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dse-version"))})),
                RT.keyword(null, "line"), 309, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__118 = (Var) RT.var("norberix.backups.restore", "get-ssl-cmd-list");
        const__121 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "dse-version"))})), RT.keyword(null, "line"), 320,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__122 = (Var) RT.var("norberix.backups.restore", "run-sstable-loader");
        // This arglist has eight parameters and is built with RT.vector. The arglists with up to
        // six entries use Tuple.create, which offers no overload beyond six arguments, so a longer
        // arglist needs RT.vector.
        const__125 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "operations-jmx-pool"),
                Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "req-id"),
                Symbol.intern(null, "running-update-fn"), Symbol.intern(null, "dir"),
                Symbol.intern(null, "target-node"), Symbol.intern(null, "throttle"),
                Symbol.intern(null, "excluded-nodes"))})), RT.keyword(null, "line"), 341, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__126 = (Var) RT.var("norberix.backups.restore", "index-sstable?");
        const__129 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "component-map"))})),
                RT.keyword(null, "line"), 375, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__130 = (Var) RT.var("norberix.backups.restore", "populate-restore-dir");
        const__133 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "source-dir"),
                Symbol.intern(null, "target-dir"), Symbol.intern(null, "populate-fn-generator"))})),
                RT.keyword(null, "line"), 381, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__134 = (Var) RT.var("norberix.backups.restore", "populate-restore-dirs-with-on-server-snapshot");
        // Seven parameters, so this private definition's arglist also uses RT.vector.
        const__137 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "operations-jmx-pool"),
                Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "column-families"), Symbol.intern(null, "tag"), Symbol.intern(null, "link-dirs"),
                Symbol.intern(null, "populate-fn-generator"))})), RT.keyword(null, "line"), 393,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__138 = (Var) RT.var("norberix.backups.restore", "build-cf-filter");
        const__141 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "column-families"))})),
                RT.keyword(null, "line"), 407, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__142 = (Var) RT.var("norberix.backups.restore", "all-tables-in-keyspace");
        // backup-info is tagged clojure.lang.PersistentArrayMap and keyspace is tagged String;
        // both tags are stored as symbols, not classes.
        const__145 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "backup-info"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                Symbol.intern(null, "clojure.lang.PersistentArrayMap"))),
                ((IObj) Symbol.intern(null, "keyspace"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))})),
                RT.keyword(null, "doc"),
                "Return the sequence of all tables belonging to the keyspace, for a given destination and tag",
                RT.keyword(null, "line"), 412, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__146 = (Var) RT.var("norberix.backups.restore", "get-size-safe");
        const__149 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "destination"),
                Symbol.intern(null, "file"), Symbol.intern(null, "compressed"), Symbol.intern(null, "snapshot-version"))})),
                RT.keyword(null, "line"), 417, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__150 = (Var) RT.var("norberix.backups.restore", "get-total-size");
        // get-total-size's arglist lists sstables, the table identity, destination, compression
        // and snapshot version; its :doc says where the size is taken from.
        const__153 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "sstables"),
                Symbol.intern(null, "keyspace"), Symbol.intern(null, "cf"), Symbol.intern(null, "host-id"),
                Symbol.intern(null, "destination"), Symbol.intern(null, "compressed"),
                Symbol.intern(null, "snap-version"))})), RT.keyword(null, "doc"),
                "Returns the sum of the size of all sstables for a table. First the backup.json data will be checked for the\n  size information. If it cannot be found there it will be queried from the destination.",
                RT.keyword(null, "line"), 428, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__154 = (Var) RT.var("norberix.backups.restore", "get-restore-data-detailed");
        // The :pre map is attached as metadata on the arglist vector itself, and the (seq tables)
        // form carries its own position metadata.
        const__157 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "keyspace"), Symbol.intern(null, "tables"),
                Symbol.intern(null, "destination"), Symbol.intern(null, "tag"), Symbol.intern(null, "running"),
                Symbol.intern(null, "host-id")))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "pre"),
                Tuple.create(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "seq"),
                Symbol.intern(null, "tables")})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(444),
                RT.keyword(null, "column"), Integer.valueOf(10))))))})), RT.keyword(null, "doc"),
                "Gets table size/file count for each table of the indicated keyspace in the tagged backup at the destination.\n  Result should be of the form {col-family-name {:total_size M :total_files N}}",
                RT.keyword(null, "line"), 440, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__158 = (Var) RT.var("norberix.backups.restore", "get-restore-data");
        // Under the :or defaults, a call whose options map lacks :total-size and :table-count sees
        // both as the long value 0.
        const__161 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "keyspace"), Symbol.intern(null, "tables"),
                Symbol.intern(null, "destination"), Symbol.intern(null, "tag"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "total-size"), Symbol.intern(null, "table-count")),
                RT.keyword(null, "or"),
                RT.map(Symbol.intern(null, "total-size"), 0L, Symbol.intern(null, "table-count"), 0L)),
                Symbol.intern(null, "host-id"))})), RT.keyword(null, "doc"),
                "Gets total of all table sizes/file counts for reporting", RT.keyword(null, "line"), 466,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__162 = (Var) RT.var("norberix.backups.restore", "start-report-function!");
        const__165 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "report-fn"),
                Symbol.intern(null, "restore-data"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "destination-id"))})), RT.keyword(null, "line"), 474, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__166 = (Var) RT.var("norberix.backups.restore", "with-sstable-generation");
        // The :post form compares (str new-generation) with the str of the :generation key from
        // common/sstable-name->component-map applied to the result, with % standing for that
        // result. For example, a result whose parsed generation is 7 satisfies the check only when
        // new-generation prints as 7.
        const__169 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{((IObj) Tuple.create(Symbol.intern(null,
                "sstable-name"), Symbol.intern(null, "new-generation")))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "post"),
                Tuple.create(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "="),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "str"),
                Symbol.intern(null, "new-generation")})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(485),
                RT.keyword(null, "column"), Integer.valueOf(14))),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "str"),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{RT.keyword(null, "generation"),
                ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("common",
                "sstable-name->component-map"), Symbol.intern(null, "%")})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(485),
                RT.keyword(null, "column"), Integer.valueOf(53)))})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(485),
                RT.keyword(null, "column"), Integer.valueOf(40)))})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(485),
                RT.keyword(null, "column"), Integer.valueOf(35)))})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(485),
                RT.keyword(null, "column"), Integer.valueOf(11))))))})), RT.keyword(null, "doc"),
                "Given an input sstable name and generation, return an sstable name identical to the input name but\n   with a generation equal to the input generation",
                RT.keyword(null, "line"), 481, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__170 = (Var) RT.var("norberix.backups.restore", "get-unused-temp-sstable-name");
        // The :doc attached here explains the collision-map remapping; this map only records it
        // with the arglist.
        const__173 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tmp-path"),
                Symbol.intern(null, "sstable-component-map"), Symbol.intern(null, "collision-map"))})),
                RT.keyword(null, "doc"),
                "Makes sure we’re not overwriting sstables during restore to the smaller number of nodes.\n  Sstable names have a “generation” part, that is an integer incremented with every\n  sstable written for a particular table on a particular node.\n  When we restore to a smaller number of nodes, every node gets one or more nodes worth of data,\n  which means we might have two (or more) sets of sstables with the same generation, and we need\n  all of them.\n  When we detect this scenario, we try random integers until we find one that’s not already taken by\n  the table’s sstables, and use it instead of the original one.\n  Since sstables come in sets (Data, Statistics, etc), we have to track these remappings —\n  that’s what collision-map is for.\n\n  Additionally this function makes sure we don't have a timestamp in the resulting sstable filename.\n  This is not the best place to do that, but it works for now.\n\n  Arguments:\n  * tmp-path — path to the temporary directory we’re using for the restore.\n  * sstable — name of a single sstable as a string.\n  * collision-map — map of original generation to the new one we found earlier.",
                RT.keyword(null, "line"), 492, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__174 = (Var) RT.var("norberix.backups.restore", "report-file-download");
        const__177 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "report-fn"),
                Symbol.intern(null, "entity"), Symbol.intern(null, "destination-id"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "local-file"))})), RT.keyword(null, "line"), 530, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__178 = (Var) RT.var("norberix.backups.restore", "parallel-downloader");
        // parallel-downloader's single submit-fn parameter is described in the :doc entry of this
        // map.
        const__181 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "submit-fn"))})),
                RT.keyword(null, "doc"),
                "Calls submit-fn with an instance of an ExecutorService for tasks to be submitted to the ExecutorService\n  and then waits on all the Futures returned from submit-fn. If any Future fails, all remaining Future will be\n  cancelled. Then waits for the ExecutorService to finish. Returns a list of the results from all the submitted\n  tasks or raises an exception.",
                RT.keyword(null, "line"), 537, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__182 = (Var) RT.var("norberix.backups.restore", "should-retry?");
        // should-retry? is recorded with eight parameters, starting with the throwable and the
        // retry count.
        const__185 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "throwable"),
                Symbol.intern(null, "retry-count"), Symbol.intern(null, "local-file"), Symbol.intern(null, "entity"),
                Symbol.intern(null, "destination-id"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "report-fn"), Symbol.intern(null, "remote-filename"))})), RT.keyword(null, "doc"),
                "Extracted from the prior code. Determines based on the retry-count and other factors if the download\n  should be attempted again. Returns true if it should be retried, otherwise it will either return false\n  or raise an exception.",
                RT.keyword(null, "line"), 562, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__186 = (Var) RT.var("norberix.backups.restore", "download-single-file-from-dest");
        // Nine parameters; the :doc says the function returns true, false or raises.
        const__189 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "destination-id"),
                Symbol.intern(null, "host-id"), Symbol.intern(null, "column-family"), Symbol.intern(null, "local-file"),
                Symbol.intern(null, "sstable-name"), Symbol.intern(null, "backup-info"),
                Symbol.intern(null, "keyspace"), Symbol.intern(null, "retry-count"), Symbol.intern(null, "report-fn"))})),
                RT.keyword(null, "doc"),
                "Extracted from the prior code. Given the local state, downloads a single file from the destination. This includes\n  logic about determining things like compression type, error conditions, etc. Returns true if the file was downloaded\n  otherwise false or raises an exception.",
                RT.keyword(null, "line"), 585, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__190 = (Var) RT.var("norberix.backups.restore", "download-from-destination");
        // parent_req keeps its underscore here, so callers destructuring or naming it must match
        // that spelling.
        const__193 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,
                "dynamic-environment-component"), Symbol.intern(null, "stomp-component"),
                Symbol.intern(null, "destination-id"), Symbol.intern(null, "tmp-dirs"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "column-families"), Symbol.intern(null, "tag"), Symbol.intern(null, "parent_req"),
                Symbol.intern(null, "host-ids"))})), RT.keyword(null, "line"), 612, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__194 = (Var) RT.var("norberix.backups.restore", "empty-dir?");
        // The File tag is unqualified and resolves against the namespace's own imports.
        const__197 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "dir"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))))})),
                RT.keyword(null, "line"), 637, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        // The get-sstable-formats var is interned here, but its metadata map is the first thing
        // __init2 builds.
        const__198 = (Var) RT.var("norberix.backups.restore", "get-sstable-formats");
    }

    /**
     * Builds the remaining constants, from get-sstable-formats' metadata to restore-views-status;
     * it must run last of the three, just before load.
     */
    public static void __init2() {
        // get-sstable-formats is recorded with one parameter, dirs.
        const__201 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dirs"))})),
                RT.keyword(null, "line"), 657, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__202 = (Var) RT.var("norberix.backups.restore", "base-solr-log-fn");
        // base-solr-log-fn is private and takes a solr core and an action.
        const__205 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "solr-core"),
                Symbol.intern(null, "action"))})), RT.keyword(null, "line"), 679, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__206 = (Var) RT.var("norberix.backups.restore", "create-solr-core");
        // Six parameters, the most that fit Tuple.create, so this arglist still uses it.
        const__209 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "req-id"),
                Symbol.intern(null, "keyspace"), Symbol.intern(null, "tablename"), Symbol.intern(null, "schema"),
                Symbol.intern(null, "config"), Symbol.intern(null, "monitored-database"))})), RT.keyword(null, "doc"),
                "Handler to create Solr cores based on data provided by a REST request", RT.keyword(null, "line"), 686,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__210 = (Var) RT.var("norberix.backups.restore", "restore-tables-local");
        // The :private flag and :doc string sit together in one map for restore-tables-local.
        const__213 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "operations-jmx-pool"),
                Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "tag"),
                Symbol.intern(null, "keyspace"))})), RT.keyword(null, "doc"),
                "Get column families for a given local backup", RT.keyword(null, "line"), 701,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__214 = (Var) RT.var("norberix.backups.restore", "get-cf-size");
        const__217 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cf-dir"))})),
                RT.keyword(null, "line"), 710, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__218 = (Var) RT.var("norberix.backups.restore", "get-cf-sizes");
        // The third parameter is a map destructured by :keys into req-id, keyspace,
        // column-families, destination, tag and restore-host-ids.
        const__221 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "operations-jmx-pool"),
                Symbol.intern(null, "dynamic-environment-component"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "req-id"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "column-families"), Symbol.intern(null, "destination"), Symbol.intern(null, "tag"),
                Symbol.intern(null, "restore-host-ids"))))})), RT.keyword(null, "line"), 716,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__222 = (Var) RT.var("norberix.backups.restore", "sstableloader-restore");
        // Nine parameters, including both state-atom and results-atom, so this arglist is built
        // with RT.vector.
        const__225 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cf"),
                Symbol.intern(null, "req-id"), Symbol.intern(null, "state-atom"), Symbol.intern(null, "results-atom"),
                Symbol.intern(null, "load-dir"), Symbol.intern(null, "throttle"), Symbol.intern(null, "target-node"),
                Symbol.intern(null, "excluded-nodes"), Symbol.intern(null, "sstable-fn"))})), RT.keyword(null, "line"),
                742, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__226 = (Var) RT.var("norberix.backups.restore", "get-cf-uuid");
        // get-cf-uuid takes a session, keyspace and table.
        const__229 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "session"),
                Symbol.intern(null, "keyspace"), Symbol.intern(null, "cf"))})), RT.keyword(null, "line"), 755,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__230 = (Var) RT.var("norberix.backups.restore", "find-cf-data-dirs");
        const__233 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cf-uuid"),
                Symbol.intern(null, "cf"), Symbol.intern(null, "keyspace"), Symbol.intern(null, "data-dirs"))})),
                RT.keyword(null, "line"), 783, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__234 = (Var) RT.var("norberix.backups.restore", "build-sstable-copy-status");
        // build-sstable-copy-status takes an ip plus done and total file counts.
        const__237 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ip"),
                Symbol.intern(null, "done-file-count"), Symbol.intern(null, "total-file-count"))})),
                RT.keyword(null, "doc"),
                "Create a status object for copy restore progress similar to the parsed output of sstableloader",
                RT.keyword(null, "line"), 806, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__238 = (Var) RT.var("norberix.backups.restore", "copy-sstables-to-data-dir");
        // target-dir is tagged File here as well.
        const__241 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "running-update-fn"),
                Symbol.intern(null, "ip"), Symbol.intern(null, "source-files"),
                ((IObj) Symbol.intern(null, "target-dir"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))))})),
                RT.keyword(null, "line"), 815, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__242 = (Var) RT.var("norberix.backups.restore", "list-sstables-and-metadata");
        const__245 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "sstable-dir"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))))})),
                RT.keyword(null, "line"), 833, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__246 = (Var) RT.var("norberix.backups.restore", "sstables-by-generations");
        // sstables-by-generations is recorded with one parameter, sstable-files.
        const__249 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "sstable-files"))})),
                RT.keyword(null, "line"), 844, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__250 = (Var) RT.var("norberix.backups.restore", "distribute-sstables");
        // distribute-sstables takes the data directories and the lists of sstable files.
        const__253 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dirs"),
                Symbol.intern(null, "sstable-file-lists"))})), RT.keyword(null, "line"), 854,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__254 = (Var) RT.var("norberix.backups.restore", "execute-copy-sstable-restore");
        // Eleven parameters, ending in run-nodetool-refresh and dse-version.
        const__257 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "session"),
                Symbol.intern(null, "ip"), Symbol.intern(null, "operations-jmx-pool"), Symbol.intern(null, "cf"),
                Symbol.intern(null, "keyspace"), Symbol.intern(null, "req-id"), Symbol.intern(null, "state-atom"),
                Symbol.intern(null, "sstable-source-dir"), Symbol.intern(null, "data-dirs"),
                Symbol.intern(null, "run-nodetool-refresh"), Symbol.intern(null, "dse-version"))})),
                RT.keyword(null, "line"), 859, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__258 = (Var) RT.var("norberix.backups.restore", "copy-sstable-restore");
        // Twelve parameters: those of execute-copy-sstable-restore with results-atom inserted
        // after state-atom.
        const__261 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "session"),
                Symbol.intern(null, "ip"), Symbol.intern(null, "operations-jmx-pool"), Symbol.intern(null, "cf"),
                Symbol.intern(null, "keyspace"), Symbol.intern(null, "req-id"), Symbol.intern(null, "state-atom"),
                Symbol.intern(null, "results-atom"), Symbol.intern(null, "sstable-source-dir"),
                Symbol.intern(null, "data-dirs"), Symbol.intern(null, "run-nodetool-refresh"),
                Symbol.intern(null, "dse-version"))})), RT.keyword(null, "line"), 882, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__262 = (Var) RT.var("norberix.backups.restore", "symlink-populate-generator");
        // The same symbol _ appears twice in one arglist, which Clojure accepts for ignored
        // parameters.
        const__265 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "_"))})), RT.keyword(null, "line"), 887, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__266 = (Var) RT.var("norberix.backups.restore", "hardlink-or-copy-populate-generator");
        // hardlink-or-copy-populate-generator names its two parameters source and target.
        const__269 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "source"),
                Symbol.intern(null, "target"))})), RT.keyword(null, "line"), 890, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
        const__270 = (Var) RT.var("norberix.backups.restore", "get-on-server-populate-fn-generator");
        // This :doc entry is the only description recorded for the generator selection.
        const__273 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "use-sstableloader"))})),
                RT.keyword(null, "doc"),
                "The reason for these generator functions is to allow the precheck to run to see if the partitions match and hard links should work",
                RT.keyword(null, "line"), 899, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__274 = (Var) RT.var("norberix.backups.restore", "restore");
        // The inner options vector holds thirteen keys, from req-id to run-nodetool-refresh, and
        // so uses RT.vector while the outer five-entry arglist uses Tuple.create.
        const__277 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "monitored-database"),
                Symbol.intern(null, "operations-jmx-pool"), Symbol.intern(null, "dynamic-environment-component"),
                Symbol.intern(null, "stomp-component"),
                RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "req-id"), Symbol.intern(null, "keyspace"),
                Symbol.intern(null, "column-families"), Symbol.intern(null, "tag"), Symbol.intern(null, "target-node"),
                Symbol.intern(null, "target-keyspace"), Symbol.intern(null, "throttle"),
                Symbol.intern(null, "excluded-nodes"), Symbol.intern(null, "destination"),
                Symbol.intern(null, "parent_req"), Symbol.intern(null, "restore-host-ids"),
                Symbol.intern(null, "use-sstableloader"), Symbol.intern(null, "run-nodetool-refresh"))))})),
                RT.keyword(null, "line"), 906, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "norberix/backups/restore.clj");
        const__278 = (Var) RT.var("norberix.backups.restore", "restore-views-status");
        // restore-views-status destructures req-id, parent-req-id and views from its third
        // argument.
        const__281 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "operations-jmx-pool"),
                Symbol.intern(null, "dynamic-environment-component"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "req-id"), Symbol.intern(null, "parent-req-id"),
                Symbol.intern(null, "views"))))})), RT.keyword(null, "line"), 1013, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "norberix/backups/restore.clj");
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail; the throw sends the original
        // object, and because T is inferred as RuntimeException at the call site, no checked
        // exception has to be declared.
        throw (T) thrown;
    }
}
