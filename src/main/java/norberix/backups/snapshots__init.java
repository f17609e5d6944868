/*
 * Loads the Clojure namespace norberix.backups.snapshots into the runtime the first time this
 * class is initialized. The static block first fills every constant field through __init0 to
 * __init3. It then pushes the namespace and this class's loader as thread bindings, calls load,
 * and pops those bindings even when load fails. load makes the namespace current with in-ns, runs
 * a loading function and then a function inside an STM transaction. It then gives each Var its
 * prepared metadata map and its root value, one Var after another. Var fields and metadata fields
 * come in pairs that load must use together, and any failure leaves load unchecked through
 * rethrow.
 */
package norberix.backups;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * This class loads the norberix.backups.snapshots namespace. Loading it creates every Var in that
 * namespace, attaches arglists, doc, private and source-position metadata, and binds each Var to
 * its function object or value. It does this once per class loader, when the class is initialized.
 */
public class snapshots__init {
   /**
    * Set at its declaration, not in __init0, so it is already filled when the static block runs:
    * Java runs static field initializers and static blocks in textual order, and this field comes
    * before the block. It holds the clojure.core in-ns Var, whose root function load calls first
    * to make the snapshots namespace current.
    */
   public static Var const__0 = (Var)RT.var("clojure.core", "in-ns");
   /**
    * Unqualified symbol naming this namespace, assigned in __init0. load passes it to in-ns and
    * compares it with const__2.
    */
   public static AFn const__1;
   /**
    * Symbol for clojure.core. Its only use is load's equality test, which decides whether the
    * transaction step runs.
    */
   public static AFn const__2;
   /**
    * From here on, each Var field is followed by the metadata map that load attaches to it.
    * __initN methods intern each Var by name in the snapshots namespace and build each map. All of
    * these fields stay null until the matching __initN method has run, so nothing may read them
    * earlier.
    */
   public static Var const__3;
   /**
    * Metadata for get-tier-data-dirs: one arglist naming dynamic-environment-component, a
    * docstring with a sample tiered storage configuration, and source-position entries.
    */
   public static AFn const__12;
   public static Var const__13;
   /**
    * Metadata for get-cass-data-dirs. Its single arglist destructures wrapper-fn out of a map and
    * keeps the whole map as jmx-pool.
    */
   public static AFn const__16;
   public static Var const__17;
   public static AFn const__20;
   public static Var const__21;
   /**
    * Metadata for check-perms. The arglist takes dir plus an optional map of check-read?,
    * check-write? and check-execute?. The :or defaults set all three to true, so a call with only
    * dir documents all three checks as on.
    */
   public static AFn const__24;
   public static Var const__25;
   public static AFn const__28;
   public static Var const__29;
   public static AFn const__32;
   public static Var const__33;
   public static AFn const__36;
   public static Var const__37;
   public static AFn const__40;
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
   /**
    * Var system-schema-names. Unlike the Vars around it, load binds it to a data value rather than
    * to a function object.
    */
   public static Var const__73;
   /**
    * Metadata for system-schema-names holds only :line, :column and :file. It has no arglists or
    * doc entry, which matches a Var whose root is a set and not a function.
    */
   public static AFn const__75;
   /**
    * The set of six system keyspace name strings that becomes the root of system-schema-names. It
    * breaks the Var-then-metadata pattern with a third field, and the pairing resumes with
    * const__77 and const__80.
    */
   public static AFn const__76;
   public static Var const__77;
   public static AFn const__80;
   public static Var const__81;
   public static AFn const__84;
   public static Var const__85;
   /**
    * Metadata for write-schema includes :private true, so the Var cannot be referred to from other
    * namespaces. Nine Vars here carry that flag: this one and get-script-file, run-pre-script,
    * run-post-script, build-snapshot-dirs, set-perms, tag-info-map->schema,
    * snapshot-info-from-destination and snapshot-info-from-localhost.
    */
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
   /**
    * Metadata for sync-snapshot-to-destinations. Four component arguments are followed by one map,
    * from which six keys are destructured: destinations, tag, req-id, parent-id, topology and
    * cluster-name.
    */
   public static AFn const__185;
   public static Var const__186;
   public static AFn const__189;
   public static Var const__190;
   /**
    * Metadata for take-snapshot. Four component arguments are followed by a map with fifteen
    * destructured keys, covering the request, keyspaces and tables, scripts, encryption key
    * options and topology details.
    */
   public static AFn const__193;
   public static Var const__194;
   /**
    * Metadata for backup-destination-info. It is the only metadata here with two arglists, one of
    * three parameters and one that adds host-id as a fourth.
    */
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
   /**
    * Metadata for snapshots-from. The arglist vector carries its own :pre metadata holding the
    * form (not (nil? snapshots)), and each nested form in it has its own source positions.
    */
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
   public static Var const__282;
   public static AFn const__285;
   public static Var const__286;
   public static AFn const__289;
   public static Var const__290;
   public static AFn const__293;
   public static Var const__294;
   public static AFn const__297;
   public static Var const__298;
   public static AFn const__301;
   public static Var const__302;
   public static AFn const__305;
   public static Var const__306;
   public static AFn const__309;
   public static Var const__310;
   public static AFn const__313;
   public static Var const__314;
   public static AFn const__317;

   /**
    * Every step reads the const__ fields, so this may only run after __init0 to __init3 have
    * filled them; the static block keeps that order. in-ns changes the current-namespace Var for
    * this thread, which needs the thread binding that pushNSandLoader pushed before this call.
    */
   public static void load() {
      // Any throwable from the steps below, checked or not, leaves through rethrow as the same
      // object. The static block therefore receives the original error and not a wrapper created
      // here.
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new snapshots$loading__6789__auto____15465())).invoke();
         // const__1 is the snapshots symbol and const__2 is clojure.core. Since the two never
         // match in this class, the test is always true and the transaction step always runs.
         if(!((Symbol)const__1).equals(const__2)) {
            // runInTransaction runs the function inside a Clojure STM transaction, which can retry
            // on conflict. Whatever the function does to refs can therefore run more than once
            // before it commits.
            LockingTransaction.runInTransaction(new snapshots$fn__17786());
         }

         // One local is reused for every Var. For each Var, setMeta first replaces the metadata
         // with the prepared map, then bindRoot gives it a value, so arglists and doc are in place
         // by the time the Var holds its function. If any step throws, the Vars after it keep
         // whatever root they had before this load.
         Var target = const__3;
         // Each metadata constant must go with its own Var. const__12 was built for
         // get-tier-data-dirs, and pairing it with another Var would show the wrong arglists, doc
         // and source position.
         target.setMeta((IPersistentMap)const__12);
         // bindRoot sets the value seen by every thread that has no dynamic binding of its own.
         // Each load creates a new function instance, so loading again replaces the previous
         // function for all callers that go through the Var.
         target.bindRoot(new snapshots$get_tier_data_dirs());
         target = const__13;
         target.setMeta((IPersistentMap)const__16);
         // The single argument is a map holding wrapper-fn. Its metadata keeps the whole map as
         // jmx-pool, so callers pass the pool map itself.
         target.bindRoot(new snapshots$get_cass_data_dirs());
         target = const__17;
         target.setMeta((IPersistentMap)const__20);
         // get-data-dirs takes operations-jmx-pool and dynamic-environment-component, the two
         // inputs that the two preceding Vars' arglists each take one of.
         target.bindRoot(new snapshots$get_data_dirs());
         target = const__21;
         target.setMeta((IPersistentMap)const__24);
         // check-perms' metadata gives true defaults to all three check flags, so a caller passes
         // the option map only to turn a check off.
         target.bindRoot(new snapshots$check_perms());
         target = const__25;
         target.setMeta((IPersistentMap)const__28);
         // The docstring in const__28 states that the file listing is returned as a lazy sequence.
         // A caller that closes the directory before consuming the sequence would therefore see
         // only part of it.
         target.bindRoot(new snapshots$nio_list_files());
         target = const__29;
         target.setMeta((IPersistentMap)const__32);
         // get-snaps-in-data-dir works on one data-dir-name with optional tag-filter and
         // ks-filter. The next Var takes a collection of data-dirs with the same two optional
         // filters.
         target.bindRoot(new snapshots$get_snaps_in_data_dir());
         target = const__33;
         target.setMeta((IPersistentMap)const__36);
         target.bindRoot(new snapshots$get_snapshot_info());
         target = const__37;
         target.setMeta((IPersistentMap)const__40);
         // This variant's arglist takes the JMX pool and environment component in place of
         // explicit data dirs, followed by the same optional tag-filter and ks-filter.
         target.bindRoot(new snapshots$get_snapshot_info_with_lookup());
         target = const__41;
         target.setMeta((IPersistentMap)const__44);
         // The docstring in const__44 gives the expected input shape {ks {tag {:cfs {cfname
         // path-to-snapshot}}}}, which it calls the result of get-snapshot-info, and says a list
         // of directory names comes back.
         target.bindRoot(new snapshots$snapshot_info__GT_snapshot_dirs());
         target = const__45;
         target.setMeta((IPersistentMap)const__48);
         target.bindRoot(new snapshots$get_snapshot_files());
         target = const__49;
         target.setMeta((IPersistentMap)const__52);
         // do-jmx-snap's arglist takes a pool map destructured for wrapper-fn, then tag,
         // keyspaces, a version argument and tables, five parameters in all.
         target.bindRoot(new snapshots$do_jmx_snap());
         target = const__53;
         target.setMeta((IPersistentMap)const__56);
         // parse-table-name-from-dir, fix-SASI-cql, parse-schema-cql and read-schema-cql-file each
         // take a single argument: a snapshot directory or a CQL string.
         target.bindRoot(new snapshots$parse_table_name_from_dir());
         target = const__57;
         target.setMeta((IPersistentMap)const__60);
         target.bindRoot(new snapshots$fix_SASI_cql());
         target = const__61;
         target.setMeta((IPersistentMap)const__64);
         target.bindRoot(new snapshots$parse_schema_cql());
         target = const__65;
         target.setMeta((IPersistentMap)const__68);
         target.bindRoot(new snapshots$read_schema_cql_file());
         target = const__69;
         target.setMeta((IPersistentMap)const__72);
         // Its docstring says materialized view creates live in a different part of the schema
         // JSON from table creates, and that table creates go under an element with a slightly
         // different name.
         target.bindRoot(new snapshots$get_create_statement_path_for_backup_entity());
         target = const__73;
         target.setMeta((IPersistentMap)const__75);
         // Unlike the other Vars, the root here is the set instance built once in __init0, not a
         // new object per call. Every reader of system-schema-names shares that one immutable set.
         target.bindRoot(const__76);
         target = const__77;
         target.setMeta((IPersistentMap)const__80);
         // The docstring in const__80 says a parse failure leaves the schema as it was passed in,
         // so the creates already present stay in use for a restore.
         target.bindRoot(new snapshots$add_creates_for_table());
         target = const__81;
         target.setMeta((IPersistentMap)const__84);
         // add-creates-for-snapshot takes the schema and a collection of snapshot dirs, while
         // add-creates-for-table above takes a single snap-dir.
         target.bindRoot(new snapshots$add_creates_for_snapshot());
         target = const__85;
         target.setMeta((IPersistentMap)const__89);
         // write-schema is marked private and takes snapshot-info, schema and keyspaces. The
         // public store-schema below takes data-dirs and a combined schema-and-key as well.
         target.bindRoot(new snapshots$write_schema());
         target = const__90;
         target.setMeta((IPersistentMap)const__93);
         target.bindRoot(new snapshots$store_schema());
         target = const__94;
         target.setMeta((IPersistentMap)const__97);
         // get-script-file is private and takes the environment component and a script name.
         // validate-script takes the same two parameters and is public.
         target.bindRoot(new snapshots$get_script_file());
         target = const__98;
         target.setMeta((IPersistentMap)const__101);
         target.bindRoot(new snapshots$validate_script());
         target = const__102;
         target.setMeta((IPersistentMap)const__105);
         // run-pre-script and run-post-script are both private. They share the leading parameters
         // script-name, dynamic-environment-component and req-id, and the post variant adds
         // snapshot-file-names.
         target.bindRoot(new snapshots$run_pre_script());
         target = const__106;
         target.setMeta((IPersistentMap)const__109);
         // format-script-input takes snapshot-files, the same name the public
         // run-post-backup-script takes as its second parameter.
         target.bindRoot(new snapshots$format_script_input());
         target = const__110;
         target.setMeta((IPersistentMap)const__113);
         target.bindRoot(new snapshots$run_post_script());
         target = const__114;
         target.setMeta((IPersistentMap)const__117);
         // build-snapshot-dirs is private and takes data-dirs, ks, cf and tag. set-perms, bound
         // next, is also private and takes a dir and a user argument.
         target.bindRoot(new snapshots$build_snapshot_dirs());
         target = const__118;
         target.setMeta((IPersistentMap)const__121);
         target.bindRoot(new snapshots$set_perms());
         target = const__122;
         target.setMeta((IPersistentMap)const__125);
         // snapshot-at->sleep-duration takes now and snapshot-at as two separate parameters, so a
         // caller supplies the current time rather than the function reading a clock, as far as
         // the arglist shows.
         target.bindRoot(new snapshots$snapshot_at__GT_sleep_duration());
         target = const__126;
         target.setMeta((IPersistentMap)const__129);
         // snapshot-metadata takes six positional parameters: tag, kscf-map, files, datacenters,
         // topology and cluster-name, in that order.
         target.bindRoot(new snapshots$snapshot_metadata());
         target = const__130;
         target.setMeta((IPersistentMap)const__133);
         target.bindRoot(new snapshots$build_ks_cf_pairs());
         target = const__134;
         target.setMeta((IPersistentMap)const__137);
         target.bindRoot(new snapshots$mark_cf_complete());
         target = const__138;
         target.setMeta((IPersistentMap)const__141);
         target.bindRoot(new snapshots$mark_statusmap_complete());
         target = const__142;
         target.setMeta((IPersistentMap)const__145);
         // walk-directory-list and walk-snapshot-files both take include-dirs? followed by a
         // variadic fns. Per the docstring in const__149, every function in fns is applied to each
         // file, and the directories are passed to them as well when asked.
         target.bindRoot(new snapshots$walk_directory_list());
         target = const__146;
         target.setMeta((IPersistentMap)const__149);
         target.bindRoot(new snapshots$walk_snapshot_files());
         target = const__150;
         target.setMeta((IPersistentMap)const__153);
         // The docstring in const__153 says the should-backup-encryption-keys argument exists only
         // to support an older key backup path.
         target.bindRoot(new snapshots$add_encryption_keys_to_schema());
         target = const__154;
         target.setMeta((IPersistentMap)const__157);
         target.bindRoot(new snapshots$schema_kscf_map());
         target = const__158;
         target.setMeta((IPersistentMap)const__161);
         // snapshot-info->kscf-map takes tag before snapshot-info. schema-kscf-map, bound just
         // above, takes only a schema.
         target.bindRoot(new snapshots$snapshot_info__GT_kscf_map());
         target = const__162;
         target.setMeta((IPersistentMap)const__165);
         // run-backup-script takes req-id, script, future-fn and future-args as four positional
         // parameters.
         target.bindRoot(new snapshots$run_backup_script());
         target = const__166;
         target.setMeta((IPersistentMap)const__169);
         // validate-schema takes req-id and two kscf arguments, in the positional order shown in
         // const__169.
         target.bindRoot(new snapshots$validate_schema());
         target = const__170;
         target.setMeta((IPersistentMap)const__173);
         // kscf-map-filter narrows a kscf map by keyspaces and kscf-map-filter-tables narrows it
         // by tables. kscf-map-non-virtual, bound after them, takes only the map.
         target.bindRoot(new snapshots$kscf_map_filter());
         target = const__174;
         target.setMeta((IPersistentMap)const__177);
         target.bindRoot(new snapshots$kscf_map_filter_tables());
         target = const__178;
         target.setMeta((IPersistentMap)const__181);
         target.bindRoot(new snapshots$kscf_map_non_virtual());
         target = const__182;
         target.setMeta((IPersistentMap)const__185);
         target.bindRoot(new snapshots$sync_snapshot_to_destinations());
         target = const__186;
         target.setMeta((IPersistentMap)const__189);
         target.bindRoot(new snapshots$run_post_backup_script());
         target = const__190;
         target.setMeta((IPersistentMap)const__193);
         // take-snapshot's metadata lists the widest arglist in this namespace: four components
         // and a fifteen-key option map.
         target.bindRoot(new snapshots$take_snapshot());
         target = const__194;
         target.setMeta((IPersistentMap)const__197);
         // backup-destination-info gets two arities from one function object. Callers may omit
         // host-id.
         target.bindRoot(new snapshots$backup_destination_info());
         target = const__198;
         target.setMeta((IPersistentMap)const__201);
         // backup-info-version and the two sstable extractors below each take a single backup-info
         // value. Their docstrings say they read values from backup info obtained from a
         // destination.
         target.bindRoot(new snapshots$backup_info_version());
         target = const__202;
         target.setMeta((IPersistentMap)const__205);
         target.bindRoot(new snapshots$sstable_component_maps_from_backup_info());
         target = const__206;
         target.setMeta((IPersistentMap)const__209);
         target.bindRoot(new snapshots$sstable_format_version_from_backup_info());
         target = const__210;
         target.setMeta((IPersistentMap)const__213);
         target.bindRoot(new snapshots$get_snapshot_sstable_format_version());
         target = const__214;
         target.setMeta((IPersistentMap)const__217);
         // tag-info-map->schema is private and takes only tag-info.
         target.bindRoot(new snapshots$tag_info_map__GT_schema());
         target = const__218;
         target.setMeta((IPersistentMap)const__221);
         // The docstring in const__221 says a vector of node ids comes back, or nil when the
         // destination holds no snapshots.
         target.bindRoot(new snapshots$get_snapshot_topology());
         target = const__222;
         target.setMeta((IPersistentMap)const__225);
         // Per both docstrings, a missing tag yields nil, while a missing or unreadable schema
         // file throws, for the local and destination lookups alike.
         target.bindRoot(new snapshots$get_snapshot_schema_local());
         target = const__226;
         target.setMeta((IPersistentMap)const__229);
         target.bindRoot(new snapshots$get_snapshot_schema_destination());
         target = const__230;
         target.setMeta((IPersistentMap)const__233);
         target.bindRoot(new snapshots$get_snapshot_schema());
         target = const__234;
         target.setMeta((IPersistentMap)const__237);
         target.bindRoot(new snapshots$run_get_snapshot_schema_request());
         target = const__238;
         target.setMeta((IPersistentMap)const__241);
         // sort-by-tag and reverse-sort-by-tag both take exactly two tags. The docstring of
         // sort-by-tag calls it a comparator for snapshot tags.
         target.bindRoot(new snapshots$sort_by_tag());
         target = const__242;
         target.setMeta((IPersistentMap)const__245);
         target.bindRoot(new snapshots$reverse_sort_by_tag());
         target = const__246;
         target.setMeta((IPersistentMap)const__249);
         target.bindRoot(new snapshots$snapshot_info__GT_sorted_map());
         target = const__250;
         target.setMeta((IPersistentMap)const__253);
         // The :pre metadata on this Var's arglist requires snapshots to be non-nil. Its remaining
         // destructured keys are last-seen and amount.
         target.bindRoot(new snapshots$snapshots_from());
         target = const__254;
         target.setMeta((IPersistentMap)const__257);
         // snapshot->dir-list and make-zeroed-stats both take a whitelist as their second
         // parameter.
         target.bindRoot(new snapshots$snapshot__GT_dir_list());
         target = const__258;
         target.setMeta((IPersistentMap)const__261);
         target.bindRoot(new snapshots$schema_file__GT_tables());
         target = const__262;
         target.setMeta((IPersistentMap)const__265);
         target.bindRoot(new snapshots$dirlist__GT_tables());
         target = const__266;
         target.setMeta((IPersistentMap)const__269);
         target.bindRoot(new snapshots$make_zeroed_stats());
         target = const__270;
         target.setMeta((IPersistentMap)const__273);
         target.bindRoot(new snapshots$get_snapshot_status_local());
         target = const__274;
         target.setMeta((IPersistentMap)const__277);
         // get-snapshot-status-destination takes the environment component, a destination and one
         // snapshot. add-snapshot-status, bound next, takes the same first two and a collection of
         // snapshots.
         target.bindRoot(new snapshots$get_snapshot_status_destination());
         target = const__278;
         target.setMeta((IPersistentMap)const__281);
         target.bindRoot(new snapshots$add_snapshot_status());
         target = const__282;
         target.setMeta((IPersistentMap)const__285);
         target.bindRoot(new snapshots$format_snapshot_from_destination());
         target = const__286;
         target.setMeta((IPersistentMap)const__289);
         // snapshot-info-from-destination and snapshot-info-from-localhost are both private. The
         // destination one takes list-all, host-id and tag after the destination.
         target.bindRoot(new snapshots$snapshot_info_from_destination());
         target = const__290;
         target.setMeta((IPersistentMap)const__293);
         target.bindRoot(new snapshots$snapshot_info_from_localhost());
         target = const__294;
         target.setMeta((IPersistentMap)const__297);
         // paged-snapshot-info destructures seven keys from its options map and also keeps the
         // whole map as params.
         target.bindRoot(new snapshots$paged_snapshot_info());
         target = const__298;
         target.setMeta((IPersistentMap)const__301);
         // The docstring in const__301 gives an example that turns a keyspace-keyed schema into a
         // map from graph name to a vector of keyspaces.
         target.bindRoot(new snapshots$extract_legacy_graph_to_keyspace_map());
         target = const__302;
         target.setMeta((IPersistentMap)const__305);
         target.bindRoot(new snapshots$extract_ngdg_map());
         target = const__306;
         target.setMeta((IPersistentMap)const__309);
         target.bindRoot(new snapshots$run_get_snapshot_graphs_request());
         target = const__310;
         target.setMeta((IPersistentMap)const__313);
         // The last two Vars bound. An exception from either constructor still goes through the
         // catch below, like every earlier step.
         target.bindRoot(new snapshots$list_local_snapshots());
         target = const__314;
         target.setMeta((IPersistentMap)const__317);
         target.bindRoot(new snapshots$list_snapshots_from_dest());
      } catch (Throwable thrown) {
         // rethrow never returns normally. Writing throw here only lets Java see that this path
         // ends, and the original throwable is what escapes.
         throw rethrow(thrown);
      }
   }

   static {
      // The four methods assign disjoint sets of fields, so their order among themselves does not
      // matter. All four must finish before load, which reads their results.
      __init0();
      __init1();
      __init2();
      __init3();
      // Pushes thread bindings for the current namespace and the class loader. Looking this class
      // up by name and taking its loader makes classes that load needs resolve through the loader
      // that loaded this class.
      Compiler.pushNSandLoader(RT.classForName("norberix.backups.snapshots__init").getClassLoader());

      try {
         // Runs exactly once per class loader, because Java runs a static block only once when the
         // class is initialized.
         load();
      } finally {
         // Pops the frame pushed just above in a finally block, so the caller's current namespace
         // is restored even after in-ns inside load changed it and even when load throws.
         Var.popThreadBindings();
      }

   }

   /**
    * Assigns the first run of constants up to const__98. Its metadata map is assigned at the start
    * of __init1, so load only uses the pair once both methods have run.
    */
   public static void __init0() {
      // Symbol.intern with a null namespace string gives an unqualified symbol. The same name
      // yields an equal symbol, which is what load's equals test relies on.
      const__1 = (AFn)Symbol.intern((String)null, "norberix.backups.snapshots");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      // RT.var interns the Var in the named namespace, creating the namespace and the Var if they
      // are absent. Repeated calls with the same names return the same Var object.
      const__3 = (Var)RT.var("norberix.backups.snapshots", "get-tier-data-dirs");
      // The :line, :column and :file entries tell tooling where the definition starts in
      // norberix/backups/snapshots.clj. The Integer values must match that file for source lookup
      // and error locations to point at the right place.
      const__12 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"))})), RT.keyword((String)null, "doc"), "produces a distinct list of paths from all tired_storage_options strategies\n\n   Example yaml:\n\n   tiered_storage_options:\n     strategy1:\n       local_options:\n         max_tier_ages: 360\n       tiers:\n         - paths:\n             - /var/lib/tiered/tiered1\n             - /var/lib/tiered/tiered12\n         - paths:\n             - /var/lib/tiered/tiered2\n         - paths:\n             - /var/lib/tiered/tiered3", RT.keyword((String)null, "line"), Integer.valueOf(31), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__13 = (Var)RT.var("norberix.backups.snapshots", "get-cass-data-dirs");
      // The arglist is one map pattern: :keys [wrapper-fn] with :as jmx-pool. Building it from
      // RT.map and Tuple.create reproduces the same nested structure tooling shows.
      const__16 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "wrapper-fn")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "jmx-pool")))})), RT.keyword((String)null, "line"), Integer.valueOf(61), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__17 = (Var)RT.var("norberix.backups.snapshots", "get-data-dirs");
      const__20 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"))})), RT.keyword((String)null, "line"), Integer.valueOf(64), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__21 = (Var)RT.var("norberix.backups.snapshots", "check-perms");
      // Inside the destructuring map, each symbol maps to its keyword and :or maps each symbol to
      // Boolean.TRUE. For example, a call with {:check-write? false} still has read and execute
      // checks set to true.
      const__24 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dir"), Symbol.intern((String)null, "&"), Tuple.create(RT.map(Symbol.intern((String)null, "check-read?"), RT.keyword((String)null, "check-read?"), Symbol.intern((String)null, "check-write?"), RT.keyword((String)null, "check-write?"), Symbol.intern((String)null, "check-execute?"), RT.keyword((String)null, "check-execute?"), RT.keyword((String)null, "or"), RT.map(Symbol.intern((String)null, "check-read?"), Boolean.TRUE, Symbol.intern((String)null, "check-write?"), Boolean.TRUE, Symbol.intern((String)null, "check-execute?"), Boolean.TRUE))))})), RT.keyword((String)null, "line"), Integer.valueOf(68), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__25 = (Var)RT.var("norberix.backups.snapshots", "nio-list-files");
      // The docstring is kept as one Java string with embedded newlines and indentation, so
      // documentation tools print it as multiple lines.
      const__28 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dir"))})), RT.keyword((String)null, "doc"), "Generate a list of files in a directory using Java NIO and returning the list as\n  a lazy sequence to avoid consuming a ton of memory when there are a lot of files.", RT.keyword((String)null, "line"), Integer.valueOf(88), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__29 = (Var)RT.var("norberix.backups.snapshots", "get-snaps-in-data-dir");
      const__32 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-dir-name"), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "tag-filter"), Symbol.intern((String)null, "ks-filter")))})), RT.keyword((String)null, "line"), Integer.valueOf(98), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__33 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-info");
      const__36 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-dirs"), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "tag-filter"), Symbol.intern((String)null, "ks-filter")))})), RT.keyword((String)null, "line"), Integer.valueOf(128), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__37 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-info-with-lookup");
      const__40 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "tag-filter"), Symbol.intern((String)null, "ks-filter")))})), RT.keyword((String)null, "line"), Integer.valueOf(141), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__41 = (Var)RT.var("norberix.backups.snapshots", "snapshot-info->snapshot-dirs");
      // The docstring in this map records the expected snapshot-info nesting of keyspace, then
      // tag, then :cfs, then table name to path.
      const__44 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-info"))})), RT.keyword((String)null, "doc"), "snapshot-info looks like {ks {tag {:cfs {cfname path-to-snapshot}}}},\n     the result of get-snapshot-info.\n\n     Returns a list of directory names holding the snapshot.", RT.keyword((String)null, "line"), Integer.valueOf(146), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__45 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-files");
      const__48 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-info"))})), RT.keyword((String)null, "line"), Integer.valueOf(168), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__49 = (Var)RT.var("norberix.backups.snapshots", "do-jmx-snap");
      // The first parameter here is a destructuring map rather than a symbol, while the four
      // parameters after it are plain symbols.
      const__52 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "wrapper-fn")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "jmx-pool")), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "keyspaces"), Symbol.intern((String)null, "dse-version"), Symbol.intern((String)null, "tables"))})), RT.keyword((String)null, "line"), Integer.valueOf(185), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__53 = (Var)RT.var("norberix.backups.snapshots", "parse-table-name-from-dir");
      const__56 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snap-dir"))})), RT.keyword((String)null, "line"), Integer.valueOf(196), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__57 = (Var)RT.var("norberix.backups.snapshots", "fix-SASI-cql");
      const__60 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cql"))})), RT.keyword((String)null, "line"), Integer.valueOf(202), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__61 = (Var)RT.var("norberix.backups.snapshots", "parse-schema-cql");
      const__64 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema-cql"))})), RT.keyword((String)null, "line"), Integer.valueOf(205), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__65 = (Var)RT.var("norberix.backups.snapshots", "read-schema-cql-file");
      const__68 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snap-dir"))})), RT.keyword((String)null, "line"), Integer.valueOf(212), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__69 = (Var)RT.var("norberix.backups.snapshots", "get-create-statement-path-for-backup-entity");
      const__72 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "entity-name"))})), RT.keyword((String)null, "doc"), "Materialized views creates are in a different part of the schema.json. Additionally\n    we can overwrite the materialized view creates while we have to put the table\n    creates in an element with a slightly different name so the driver based creates\n    can be used for schema validation.", RT.keyword((String)null, "line"), Integer.valueOf(215), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__73 = (Var)RT.var("norberix.backups.snapshots", "system-schema-names");
      // Only source-position entries, with no :arglists or :doc, because the Var it describes
      // holds a set value.
      const__75 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(226), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      // PersistentHashSet.create drops duplicates. The six strings given are distinct, so the set
      // holds six members.
      const__76 = (AFn)PersistentHashSet.create(new Object[]{"system_auth", "system_backups", "system_schema", "system_distributed", "system_traces", "system"});
      const__77 = (Var)RT.var("norberix.backups.snapshots", "add-creates-for-table");
      // The docstring states that parse errors fall back to the schema passed in, so the
      // function's failure path returns its input.
      const__80 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "snap-dir"))})), RT.keyword((String)null, "doc"), "This method attempts to parse the schema.cql for a table or view and add the creates\n    for it to the schema. The schema already has creates for all tables and views\n    generated by the driver on opscenterd. schema.cql creates are slightly better.\n    If there is an error with the parsing we just return the schema as it was originally\n    passed in and the cql from the driver will be used during a restore.", RT.keyword((String)null, "line"), Integer.valueOf(228), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__81 = (Var)RT.var("norberix.backups.snapshots", "add-creates-for-snapshot");
      const__84 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "snapshot-dirs"))})), RT.keyword((String)null, "doc"), "Replaces the create statements the driver provided with the create\n    statements cassandra generates when a snapshot is taken.", RT.keyword((String)null, "line"), Integer.valueOf(251), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__85 = (Var)RT.var("norberix.backups.snapshots", "write-schema");
      // :private true comes first in this map. The order of entries has no effect on lookup.
      const__89 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-info"), Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "keyspaces"))})), RT.keyword((String)null, "line"), Integer.valueOf(259), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__90 = (Var)RT.var("norberix.backups.snapshots", "store-schema");
      const__93 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-info"), Symbol.intern((String)null, "data-dirs"), Symbol.intern((String)null, "schema-and-key"), Symbol.intern((String)null, "keyspaces"))})), RT.keyword((String)null, "line"), Integer.valueOf(275), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__94 = (Var)RT.var("norberix.backups.snapshots", "get-script-file");
      const__97 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "script-name"))})), RT.keyword((String)null, "line"), Integer.valueOf(297), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      // This Var is interned here, but its metadata map, const__101, is built in __init1. load
      // uses them together only after both methods have run.
      const__98 = (Var)RT.var("norberix.backups.snapshots", "validate-script");
   }

   /**
    * Assigns the constants from const__101 through const__198. As in __init0, the last Var
    * assigned here gets its metadata in the next method.
    */
   public static void __init1() {
      const__101 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "script-name"))})), RT.keyword((String)null, "line"), Integer.valueOf(300), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__102 = (Var)RT.var("norberix.backups.snapshots", "run-pre-script");
      // run-pre-script's metadata marks it private and lists script-name first, unlike
      // validate-script, which puts the environment component first.
      const__105 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "script-name"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "req-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(315), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__106 = (Var)RT.var("norberix.backups.snapshots", "format-script-input");
      const__109 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-files"))})), RT.keyword((String)null, "line"), Integer.valueOf(322), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__110 = (Var)RT.var("norberix.backups.snapshots", "run-post-script");
      const__113 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "script-name"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "snapshot-file-names"))})), RT.keyword((String)null, "line"), Integer.valueOf(325), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__114 = (Var)RT.var("norberix.backups.snapshots", "build-snapshot-dirs");
      // build-snapshot-dirs is private and takes four positional parameters: data-dirs, ks, cf,
      // tag.
      const__117 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-dirs"), Symbol.intern((String)null, "ks"), Symbol.intern((String)null, "cf"), Symbol.intern((String)null, "tag"))})), RT.keyword((String)null, "line"), Integer.valueOf(333), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__118 = (Var)RT.var("norberix.backups.snapshots", "set-perms");
      const__121 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dir"), Symbol.intern((String)null, "cassandra-user"))})), RT.keyword((String)null, "line"), Integer.valueOf(337), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__122 = (Var)RT.var("norberix.backups.snapshots", "snapshot-at->sleep-duration");
      const__125 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "now"), Symbol.intern((String)null, "snapshot-at"))})), RT.keyword((String)null, "line"), Integer.valueOf(361), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__126 = (Var)RT.var("norberix.backups.snapshots", "snapshot-metadata");
      const__129 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "kscf-map"), Symbol.intern((String)null, "files"), Symbol.intern((String)null, "datacenters"), Symbol.intern((String)null, "topology"), Symbol.intern((String)null, "cluster-name"))})), RT.keyword((String)null, "line"), Integer.valueOf(366), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__130 = (Var)RT.var("norberix.backups.snapshots", "build-ks-cf-pairs");
      const__133 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "ks"), Symbol.intern((String)null, "cfmap"))})), RT.keyword((String)null, "line"), Integer.valueOf(387), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__134 = (Var)RT.var("norberix.backups.snapshots", "mark-cf-complete");
      const__137 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cfmap"))})), RT.keyword((String)null, "line"), Integer.valueOf(390), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__138 = (Var)RT.var("norberix.backups.snapshots", "mark-statusmap-complete");
      const__141 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "statusmap"))})), RT.keyword((String)null, "line"), Integer.valueOf(393), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__142 = (Var)RT.var("norberix.backups.snapshots", "walk-directory-list");
      // The & marks fns as variadic, so walk-directory-list accepts any number of functions after
      // include-dirs?, including none.
      const__145 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-dirs"), Symbol.intern((String)null, "include-dirs?"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "fns"))})), RT.keyword((String)null, "line"), Integer.valueOf(398), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__146 = (Var)RT.var("norberix.backups.snapshots", "walk-snapshot-files");
      const__149 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-info"), Symbol.intern((String)null, "include-dirs?"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "fns"))})), RT.keyword((String)null, "doc"), "Iterate through the files in a given snapshot and apply the given\n    list of functions. Can optionally pass the relevant directories to\n    the list of functions as well.", RT.keyword((String)null, "line"), Integer.valueOf(409), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__150 = (Var)RT.var("norberix.backups.snapshots", "add-encryption-keys-to-schema");
      const__153 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "should-backup-encryption-keys"), Symbol.intern((String)null, "backup-encryption-keys"), Symbol.intern((String)null, "schema"))})), RT.keyword((String)null, "doc"), "Add encryption keys to the schema. The should-backup-encryption-keys logic is only here to support older opscenterd key backup.", RT.keyword((String)null, "line"), Integer.valueOf(417), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__154 = (Var)RT.var("norberix.backups.snapshots", "schema-kscf-map");
      const__157 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema"))})), RT.keyword((String)null, "doc"), "Create ks -> cf map based on the input schema data", RT.keyword((String)null, "line"), Integer.valueOf(440), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__158 = (Var)RT.var("norberix.backups.snapshots", "snapshot-info->kscf-map");
      const__161 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "snapshot-info"))})), RT.keyword((String)null, "doc"), "Create ks -> map based on snapshot-info data", RT.keyword((String)null, "line"), Integer.valueOf(452), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__162 = (Var)RT.var("norberix.backups.snapshots", "run-backup-script");
      const__165 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "script"), Symbol.intern((String)null, "future-fn"), Symbol.intern((String)null, "future-args"))})), RT.keyword((String)null, "line"), Integer.valueOf(461), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__166 = (Var)RT.var("norberix.backups.snapshots", "validate-schema");
      const__169 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "c*-kscf"), Symbol.intern((String)null, "schema-kscf"))})), RT.keyword((String)null, "line"), Integer.valueOf(470), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__170 = (Var)RT.var("norberix.backups.snapshots", "kscf-map-filter");
      const__173 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "kscf-map"), Symbol.intern((String)null, "keyspaces"))})), RT.keyword((String)null, "line"), Integer.valueOf(484), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__174 = (Var)RT.var("norberix.backups.snapshots", "kscf-map-filter-tables");
      const__177 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "kscf-map"), Symbol.intern((String)null, "tables"))})), RT.keyword((String)null, "line"), Integer.valueOf(489), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__178 = (Var)RT.var("norberix.backups.snapshots", "kscf-map-non-virtual");
      const__181 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "kscf-map"))})), RT.keyword((String)null, "line"), Integer.valueOf(502), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__182 = (Var)RT.var("norberix.backups.snapshots", "sync-snapshot-to-destinations");
      // The last parameter is a map whose :keys vector names six symbols, built with Tuple.create.
      const__185 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "monitored-database-component"), Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "stomp-component"), Symbol.intern((String)null, "dynamic-environment-component"), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "destinations"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "parent-id"), Symbol.intern((String)null, "topology"), Symbol.intern((String)null, "cluster-name"))))})), RT.keyword((String)null, "line"), Integer.valueOf(508), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__186 = (Var)RT.var("norberix.backups.snapshots", "run-post-backup-script");
      const__189 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "snapshot-files"), Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "post-script"), Symbol.intern((String)null, "stats"))})), RT.keyword((String)null, "line"), Integer.valueOf(528), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__190 = (Var)RT.var("norberix.backups.snapshots", "take-snapshot");
      // The fifteen-symbol :keys vector is built with RT.vector, as is paged-snapshot-info's
      // seven-symbol vector, while every shorter vector in these maps uses Tuple.create.
      const__193 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "monitored-database-component"), Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "stomp-component"), Symbol.intern((String)null, "dynamic-environment-component"), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "keyspaces"), Symbol.intern((String)null, "tables"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "destinations"), Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "snapshot-at"), Symbol.intern((String)null, "pre-script"), Symbol.intern((String)null, "post-script"), Symbol.intern((String)null, "parent-id"), Symbol.intern((String)null, "should-backup-encryption-keys"), Symbol.intern((String)null, "backup-encryption-keys"), Symbol.intern((String)null, "datacenters"), Symbol.intern((String)null, "topology"), Symbol.intern((String)null, "cluster-name"))))})), RT.keyword((String)null, "line"), Integer.valueOf(534), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__194 = (Var)RT.var("norberix.backups.snapshots", "backup-destination-info");
      // The two Tuple entries in this PersistentList are the two arglists, in the order tooling
      // lists them: first without host-id, then with it.
      const__197 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "tag")), Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "host-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(584), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__198 = (Var)RT.var("norberix.backups.snapshots", "backup-info-version");
   }

   /**
    * Assigns const__201 through const__298, starting with the metadata for the Var interned last
    * in __init1.
    */
   public static void __init2() {
      const__201 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "backup-info"))})), RT.keyword((String)null, "doc"), "Encapsulation of common algorithm for detecting version of backup info at destination", RT.keyword((String)null, "line"), Integer.valueOf(594), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__202 = (Var)RT.var("norberix.backups.snapshots", "sstable-component-maps-from-backup-info");
      const__205 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "backup-info"))})), RT.keyword((String)null, "doc"), "Encapsulation of logic for extracting component maps from backup info obtained from a destination", RT.keyword((String)null, "line"), Integer.valueOf(599), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__206 = (Var)RT.var("norberix.backups.snapshots", "sstable-format-version-from-backup-info");
      const__209 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "backup-info"))})), RT.keyword((String)null, "doc"), "Encapsulation of logic for extracting sstable format and version from backup info obtained from a destination", RT.keyword((String)null, "line"), Integer.valueOf(609), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__210 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-sstable-format-version");
      const__213 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "host-id"))})), RT.keyword((String)null, "doc"), "Gets sstable format and version for a snapshot", RT.keyword((String)null, "line"), Integer.valueOf(616), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__214 = (Var)RT.var("norberix.backups.snapshots", "tag-info-map->schema");
      const__217 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "tag-info"))})), RT.keyword((String)null, "line"), Integer.valueOf(634), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__218 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-topology");
      // The docstring notes that, for bypass restores, backup data for this host is what gets
      // checked.
      const__221 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "host-id"), Symbol.intern((String)null, "dynamic-env"))})), RT.keyword((String)null, "doc"), "Returns a vector of all node ids whose backup at the destination\n  contain the given tag, or nil if destination contains no snapshots.\n  For bypass restores on backup data for this host will be checked for.", RT.keyword((String)null, "line"), Integer.valueOf(653), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__222 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-schema-local");
      // The arglist ends with & and a one-element vector, so keyspace is an optional trailing
      // argument.
      const__225 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "&"), Tuple.create(Symbol.intern((String)null, "keyspace")))})), RT.keyword((String)null, "doc"), "Get the schema (in the form of loaded json data, so a hashmap)\n     associated with a snapshot tag. If the tag does not exist, nil is\n     returned. If the snapshot does not have a schema file, or if the schema\n     file is unreadable, an exception is thrown.", RT.keyword((String)null, "line"), Integer.valueOf(668), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__226 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-schema-destination");
      const__229 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "dest"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "host-id"))})), RT.keyword((String)null, "doc"), "Get the schema (in the form of loaded json data, so a hashmap)\n     associated with a snapshot tag. If the tag does not exist, nil is\n     returned. If the snapshot does not have a schema file, or if the schema\n     file is unreadable, an exception is thrown.", RT.keyword((String)null, "line"), Integer.valueOf(687), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__230 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-schema");
      const__233 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "host-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(713), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__234 = (Var)RT.var("norberix.backups.snapshots", "run-get-snapshot-schema-request");
      const__237 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "host-id"))})), RT.keyword((String)null, "doc"), "Get the schema for a snapshot and return the results in a request", RT.keyword((String)null, "line"), Integer.valueOf(722), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__238 = (Var)RT.var("norberix.backups.snapshots", "sort-by-tag");
      const__241 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "tag1"), Symbol.intern((String)null, "tag2"))})), RT.keyword((String)null, "doc"), "Comparator function for snapshot tags.", RT.keyword((String)null, "line"), Integer.valueOf(730), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__242 = (Var)RT.var("norberix.backups.snapshots", "reverse-sort-by-tag");
      const__245 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "tag1"), Symbol.intern((String)null, "tag2"))})), RT.keyword((String)null, "line"), Integer.valueOf(735), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__246 = (Var)RT.var("norberix.backups.snapshots", "snapshot-info->sorted-map");
      const__249 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-info"))})), RT.keyword((String)null, "line"), Integer.valueOf(739), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__250 = (Var)RT.var("norberix.backups.snapshots", "snapshots-from");
      // The arglist vector gets its :pre map through withMeta, and each nested list in the
      // condition carries its own :line and :column, so error reporting can point inside the
      // condition.
      const__253 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "snapshots"), Symbol.intern((String)null, "last-seen"), Symbol.intern((String)null, "amount"))))).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "pre"), Tuple.create(((IObj)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String)null, "not"), ((IObj)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String)null, "nil?"), Symbol.intern((String)null, "snapshots")}))).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(750), RT.keyword((String)null, "column"), Integer.valueOf(15)))}))).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(750), RT.keyword((String)null, "column"), Integer.valueOf(10))))))})), RT.keyword((String)null, "line"), Integer.valueOf(748), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__254 = (Var)RT.var("norberix.backups.snapshots", "snapshot->dir-list");
      const__257 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot"), Symbol.intern((String)null, "whitelist"))})), RT.keyword((String)null, "line"), Integer.valueOf(764), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__258 = (Var)RT.var("norberix.backups.snapshots", "schema-file->tables");
      const__261 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema-file"))})), RT.keyword((String)null, "line"), Integer.valueOf(777), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__262 = (Var)RT.var("norberix.backups.snapshots", "dirlist->tables");
      const__265 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dirs"))})), RT.keyword((String)null, "line"), Integer.valueOf(788), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__266 = (Var)RT.var("norberix.backups.snapshots", "make-zeroed-stats");
      const__269 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "info"), Symbol.intern((String)null, "whitelist"))})), RT.keyword((String)null, "line"), Integer.valueOf(796), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__270 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-status-local");
      const__273 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot"))})), RT.keyword((String)null, "line"), Integer.valueOf(806), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__274 = (Var)RT.var("norberix.backups.snapshots", "get-snapshot-status-destination");
      const__277 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "snapshot"))})), RT.keyword((String)null, "line"), Integer.valueOf(818), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__278 = (Var)RT.var("norberix.backups.snapshots", "add-snapshot-status");
      const__281 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(843), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__282 = (Var)RT.var("norberix.backups.snapshots", "format-snapshot-from-destination");
      const__285 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "remote-snap"))})), RT.keyword((String)null, "line"), Integer.valueOf(858), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__286 = (Var)RT.var("norberix.backups.snapshots", "snapshot-info-from-destination");
      const__289 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "list-all"), Symbol.intern((String)null, "host-id"), Symbol.intern((String)null, "tag"))})), RT.keyword((String)null, "line"), Integer.valueOf(879), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__290 = (Var)RT.var("norberix.backups.snapshots", "snapshot-info-from-localhost");
      // snapshot-info-from-localhost is private and takes only the JMX pool and the environment
      // component.
      const__293 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"))})), RT.keyword((String)null, "line"), Integer.valueOf(890), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__294 = (Var)RT.var("norberix.backups.snapshots", "paged-snapshot-info");
      // The :keys vector lists seven keys and :as keeps the whole options map as params, so the
      // function can read both the named keys and the full map.
      const__297 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "req-id"), Symbol.intern((String)null, "last-seen"), Symbol.intern((String)null, "amount"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "list-all"), Symbol.intern((String)null, "host-id"), Symbol.intern((String)null, "tag")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "params")))})), RT.keyword((String)null, "line"), Integer.valueOf(899), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__298 = (Var)RT.var("norberix.backups.snapshots", "extract-legacy-graph-to-keyspace-map");
   }

   /**
    * Assigns the last constants, const__301 through const__317, including the metadata for the Var
    * interned at the end of __init2.
    */
   public static void __init3() {
      const__301 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema"))})), RT.keyword((String)null, "doc"), "Takes the schema information of the keyspaces in a tag formated like:\n      {:ks1 {:name ks1 graph g1 graph_keyspaces [ks1, ks1_pvt, ...] ...}}\n    and generates a map of the graph names to their keyspaces like:\n      {:g1 [ks1, ks1_pvt...]}", RT.keyword((String)null, "line"), Integer.valueOf(909), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__302 = (Var)RT.var("norberix.backups.snapshots", "extract-ngdg-map");
      // The docstring defines tables that count as involved as those with non-null edge or vertex
      // metadata.
      const__305 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "schema"))})), RT.keyword((String)null, "doc"), "Given a backup schema extract a mapping of NGDG keyspaces onto a seq of tables within that keyspace\n   which are involved in the graph.  'Involved' here means 'have non-null edge or vertex metadata'", RT.keyword((String)null, "line"), Integer.valueOf(921), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__306 = (Var)RT.var("norberix.backups.snapshots", "run-get-snapshot-graphs-request");
      const__309 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "tag"), Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "req-id"))})), RT.keyword((String)null, "doc"), "Get the graph information, a map of {graph [keyspace1, keyspace2, ...]} for a snapshot and return the results in a request", RT.keyword((String)null, "line"), Integer.valueOf(939), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__310 = (Var)RT.var("norberix.backups.snapshots", "list-local-snapshots");
      const__313 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "operations-jmx-pool"), Symbol.intern((String)null, "dynamic-environment-component"))})), RT.keyword((String)null, "line"), Integer.valueOf(949), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
      const__314 = (Var)RT.var("norberix.backups.snapshots", "list-snapshots-from-dest");
      // list-snapshots-from-dest takes destination first, then the environment component and
      // host-id.
      const__317 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "destination"), Symbol.intern((String)null, "dynamic-environment-component"), Symbol.intern((String)null, "host-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(955), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "norberix/backups/snapshots.clj");
   }

   // Rethrows any throwable unchecked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
      // The cast to T is unchecked and is not enforced at run time, so any throwable, including a
      // checked one, is thrown as the same object without being wrapped or declared. The
      // RuntimeException return type exists only so callers can write throw rethrow(e).
      throw (T)ex;
   }
}
