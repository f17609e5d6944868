/*
 * Registers the vars of the Clojure namespace norberix.environment.utils and gives each its root
 * value the first time this class is initialized. The static block fills the fields through
 * initFields0, initFields1 and initFields2, pushes namespace and loader bindings, runs load, and
 * pops the bindings whether or not load throws. load switches into the namespace and runs its
 * loading step. It then attaches the prepared metadata to each var and binds its root, in an order
 * where some later roots read earlier ones. The largest constant is filename->file-type, a map
 * from file-name keywords to specs holding :type, :permissions and, for some entries, :filename,
 * :skip-exist-check or :validation.
 */
package norberix.environment;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Sets up the Clojure namespace norberix.environment.utils when this class is first initialized.
 * It creates the namespace's vars, constant maps and metadata, then gives each var its root value
 * in load. Every field is assigned in the initFields methods.
 */
public class utils__init {
  public static Var inNsVar;
  /**
   * Unqualified symbol for this namespace: load passes it to in-ns and compares it with
   * coreNsSymbol.
   */
  public static AFn nsSymbol;
  /**
   * Used only in the equality test in load. It names clojure.core and nsSymbol does not, so that
   * test is false here and the transaction branch always runs.
   */
  public static AFn coreNsSymbol;
  /**
   * Each definition in the namespace has a pair of fields: the interned Var, and the metadata map
   * that load installs with setMeta just before it binds the root.
   */
  public static Var getFromDynamicEnvVar;
  public static AFn getFromDynamicEnvMeta;
  public static Var hostIdVar;
  public static AFn hostIdMeta;
  public static Var dseDefaultsNameVar;
  public static AFn dseDefaultsNameMeta;
  public static Var log4jPropsPathVar;
  public static AFn log4jPropsPathMeta;
  public static Var dseDefaultsValidateVar;
  public static AFn dseDefaultsValidateMeta;
  public static Var dseOnlyConfigsVar;
  public static AFn dseOnlyConfigsMeta;
  /**
   * Same interned keyword as the :dse-defaults member of dseOnlyConfigTypes. load uses it as the
   * :type of the default.dse spec, so that spec's type is a member of that set.
   */
  public static Keyword kwDseDefaults;
  /**
   * Constant set of :type keywords that becomes the root of dse-only-configs. For example,
   * :dse-conf (the type of dse.yaml) is a member, while :cassandra-conf (the type of
   * cassandra.yaml) is not.
   */
  public static AFn dseOnlyConfigTypes;
  public static Var filenameToFileTypeVar;
  public static AFn filenameToFileTypeMeta;
  /**
   * The kw fields from here on are keys of filename->file-type or of the two spec maps built in
   * load. Each Spec field after a key is the value stored under that key.
   */
  public static Keyword kwAddressYaml;
  /**
   * kwType, kwFilename and kwPermissions are used directly as keys of the two inline specs in
   * load. Keywords are interned, so they are the same objects the initFields specs get from
   * RT.keyword with the same names.
   */
  public static Keyword kwType;
  public static Keyword kwFilename;
  public static Keyword kwPermissions;
  public static AFn addressYamlSpec;
  public static Keyword kwSparkEnvSh;
  public static AFn sparkEnvSpec;
  public static Keyword kwSstableloader;
  public static AFn sstableloaderSpec;
  public static Keyword kwDse;
  public static AFn dseBinarySpec;
  public static Keyword kwJvmClientsOptions;
  public static AFn jvmClientsOptionsSpec;
  public static Keyword kwCommitlogArchivingProperties;
  public static AFn commitlogArchivingSpec;
  public static Keyword kwDsetool;
  public static AFn dsetoolSpec;
  public static Keyword kwHosts;
  /**
   * Both the :hosts spec and the agent-log4j.properties spec use :absolute as their :type. The
   * candidate-files doc string requires such a :filename to give an absolute path, or an exception
   * is thrown.
   */
  public static Keyword kwAbsolute;
  public static AFn hostsSpec;
  public static Keyword kwSolrvalidationLog;
  public static AFn solrvalidationLogSpec;
  public static Keyword kwNodetool;
  public static AFn nodetoolSpec;
  public static Keyword kwDseLogbackXml;
  public static AFn dseLogbackSpec;
  public static Keyword kwDseNoopLogbackXml;
  public static AFn dseNoopLogbackSpec;
  public static Keyword kwUnarchiveCommitlogSh;
  public static AFn unarchiveCommitlogShSpec;
  public static Keyword kwCassandraEnvSh;
  public static AFn cassandraEnvShSpec;
  public static Keyword kwCassandraTopologyProperties;
  public static AFn cassandraTopologySpec;
  public static Keyword kwCassandraRackdcProperties;
  public static AFn cassandraRackdcSpec;
  public static Keyword kwSystemLog;
  public static AFn systemLogSpec;
  public static Keyword kwDseToolsLogbackXml;
  public static AFn dseToolsLogbackSpec;
  public static Keyword kwAgentLog;
  public static AFn agentLogSpec;
  public static Keyword kwGremlinLog;
  public static AFn gremlinLogSpec;
  public static Keyword kwKerberosConfig;
  public static AFn kerberosConfigSpec;
  public static Keyword kwAgentLog4jProperties;
  /**
   * Read-only permission set for the agent-log4j.properties spec. It is a separate field because
   * that spec is assembled in load rather than in initFields.
   */
  public static AFn log4jPermissions;
  public static Keyword kwJvmServerOptions;
  public static AFn jvmServerOptionsSpec;
  public static Keyword kwUnarchiveCommitlogShTemplate;
  public static AFn unarchiveCommitlogShTemplateSpec;
  public static Keyword kwSparkLogDir;
  public static AFn sparkLogDirSpec;
  public static Keyword kwDebugLog;
  public static AFn debugLogSpec;
  public static Keyword kwDseYaml;
  public static AFn dseYamlSpec;
  public static Keyword kwDefaultDse;
  public static Keyword kwValidation;
  /**
   * Read-only permission set for the default.dse spec. Like log4jPermissions, it is held apart
   * because load assembles that spec.
   */
  public static AFn dseDefaultsPermissions;
  public static Keyword kwJvmOptions;
  public static AFn jvmOptionsSpec;
  public static Keyword kwDseEnvSh;
  public static AFn dseEnvShSpec;
  public static Keyword kwJvm11ClientsOptions;
  public static AFn jvm11ClientsOptionsSpec;
  public static Keyword kwCassandraYaml;
  public static AFn cassandraYamlSpec;
  public static Keyword kwJvm8ClientsOptions;
  public static AFn jvm8ClientsOptionsSpec;
  public static Keyword kwOutputLog;
  public static AFn outputLogSpec;
  public static Keyword kwArchiveCommitlogShTemplate;
  public static AFn archiveCommitlogShTemplateSpec;
  public static Keyword kwBackupScripts;
  public static AFn backupScriptsSpec;
  public static Keyword kwArchiveCommitlogSh;
  public static AFn archiveCommitlogShSpec;
  public static Keyword kwJvm11ServerOptions;
  public static AFn jvm11ServerOptionsSpec;
  public static Keyword kwJvm8ServerOptions;
  public static AFn jvm8ServerOptionsSpec;
  public static Var packageConfigPathsVar;
  public static AFn packageConfigPathsMeta;
  public static Var tarballConfigPathsVar;
  public static AFn tarballConfigPathsMeta;
  public static Var allConfigPathsVar;
  public static AFn allConfigPathsMeta;
  public static Var configPathForTypeVar;
  public static AFn configPathForTypeMeta;
  public static Var fileTypeToConfigKeyVar;
  public static AFn fileTypeToConfigKeyMeta;
  /**
   * clojure.core/memoize. Its only use here is to wrap the function bound to
   * file-type->config-key.
   */
  public static Var memoizeVar;
  public static Var pathOverrideVar;
  public static AFn pathOverrideMeta;
  public static Var candidatePathsVar;
  public static AFn candidatePathsMeta;
  public static Var candidateFilesVar;
  public static AFn candidateFilesMeta;
  public static Var permissionsOkVar;
  public static AFn permissionsOkMeta;
  public static Var existsVar;
  public static AFn existsMeta;
  public static Var parentsExistVar;
  public static AFn parentsExistMeta;
  public static Var accessibleVar;
  public static AFn accessibleMeta;
  public static Var applyAndRecordExceptionsVar;
  public static AFn applyAndRecordExceptionsMeta;
  public static Var validateFileVar;
  public static AFn validateFileMeta;
  public static Var getFileVar;
  public static AFn getFileMeta;
  public static Var getLastNLinesVar;
  public static AFn getLastNLinesMeta;
  public static Var publicLogNamesVar;
  public static AFn publicLogNamesMeta;
  /**
   * Holds log names as strings, not keywords. Equality against the keyword keys of
   * filename->file-type is false: "system.log" does not equal :system.log.
   */
  public static AFn publicLogNameSet;
  public static Var getCStarConnectionAddressVar;
  public static AFn getCStarConnectionAddressMeta;
  public static Var getDefaultKeystorePathVar;
  public static AFn getDefaultKeystorePathMeta;
  public static Var getOpscenterSslKeystoreVar;
  public static AFn getOpscenterSslKeystoreMeta;
  public static Var getOpscenterSslKeystorePasswordVar;
  public static AFn getOpscenterSslKeystorePasswordMeta;
  public static Var getOpscenterSslTruststoreVar;
  public static AFn getOpscenterSslTruststoreMeta;
  static{
    // load reads nearly every field, so all three fills must finish before it. None of the three
    // reads a field set by another, so their order among themselves is free.
    initFields0();
    initFields1();
    initFields2();
        // Gives *ns* and the loader fresh thread bindings tied to this class's loader. Because
        // *ns* has a thread binding, the in-ns call inside load changes only that binding, and the
        // pop below discards it.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.environment.utils__init").getClassLoader());
	
	try{
		
	load();
	
          }
		finally{
		// Runs whether load returns or throws, so a failed load never leaves this thread inside
		// the pushed bindings. The throwable still propagates, and the class initialization then
		// fails.
		Var.popThreadBindings();
		}
  }

  /**
   * Makes this namespace current and runs its loading step. Unless the namespace is clojure.core,
   * it then runs a callable inside an STM transaction. After that it installs metadata and a root
   * for each var in turn. Order matters where a block reads an earlier root: filename->file-type
   * reads the roots of log4j-props-path, dse-defaults-name and dse-defaults-validate, so those
   * three blocks must stay above it.
   */
  public static void load() {
try {
((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    ((IFn)(new utils$loading__6789__auto____16274())).invoke();
    if((coreNsSymbol).equals(nsSymbol)) {
    } else {
        // runInTransaction retries the callable when the transaction conflicts, so its effect must
        // not depend on running exactly once.
        LockingTransaction.runInTransaction((Callable)(new utils$fn__17349()));
    }

{
    // Every block follows the same steps: setMeta first, so :private, :arglists and :doc are in
    // place, then bindRoot. Any thread that reads the var before bindRoot sees it as unbound, not
    // as the function.
    Var V = getFromDynamicEnvVar;
    V.setMeta((IPersistentMap)getFromDynamicEnvMeta);
    // bindRoot sets the value that threads see when they have no binding of their own for this
    // var.
    V.bindRoot(((new utils$get_from_dynamic_env())));
}
{
    Var V = hostIdVar;
    V.setMeta((IPersistentMap)hostIdMeta);
    V.bindRoot(((new utils$host_id())));
}
{
    Var V = dseDefaultsNameVar;
    V.setMeta((IPersistentMap)dseDefaultsNameMeta);
    // filename->file-type stores this root object further down. A later rebinding of
    // dse-defaults-name leaves that map's default.dse entry holding this function.
    V.bindRoot(((new utils$dse_defaults_name())));
}
{
    Var V = log4jPropsPathVar;
    V.setMeta((IPersistentMap)log4jPropsPathMeta);
    // Captured by value as the :filename of the agent-log4j.properties spec below. A later
    // redefinition of log4j-props-path does not reach that entry.
    V.bindRoot(((new utils$log4j_props_path())));
}
{
    Var V = dseDefaultsValidateVar;
    V.setMeta((IPersistentMap)dseDefaultsValidateMeta);
    // Becomes the :validation value of the default.dse spec below. That is the only spec in the
    // map with a :validation key.
    V.bindRoot(((new utils$dse_defaults_validate())));
}
{
    Var V = dseOnlyConfigsVar;
    V.setMeta((IPersistentMap)dseOnlyConfigsMeta);
    // Unlike the blocks around it, this root is not a new function object. It is the constant set
    // built in initFields0.
    V.bindRoot(dseOnlyConfigTypes);
}
{
    Var V = filenameToFileTypeVar;
    V.setMeta((IPersistentMap)filenameToFileTypeMeta);
    // mapUniqueKeys does not reject repeated keys, so each filename keyword must appear once in
    // this argument list. Two specs are built inline because they hold var roots that exist only
    // after the blocks above. For example, :agent-log4j.properties maps to {:type :absolute,
    // :permissions #{:read}, :filename <log4j-props-path function>}, so its filename is a function
    // to evaluate, while :hosts carries the literal "/etc/hosts".
    V.bindRoot(RT.mapUniqueKeys(kwAddressYaml,addressYamlSpec,kwSparkEnvSh,sparkEnvSpec,kwSstableloader,sstableloaderSpec,kwDse,dseBinarySpec,kwJvmClientsOptions,jvmClientsOptionsSpec,kwCommitlogArchivingProperties,commitlogArchivingSpec,kwDsetool,dsetoolSpec,kwHosts,hostsSpec,kwSolrvalidationLog,solrvalidationLogSpec,kwNodetool,nodetoolSpec,kwDseLogbackXml,dseLogbackSpec,kwDseNoopLogbackXml,dseNoopLogbackSpec,kwUnarchiveCommitlogSh,unarchiveCommitlogShSpec,kwCassandraEnvSh,cassandraEnvShSpec,kwCassandraTopologyProperties,cassandraTopologySpec,kwCassandraRackdcProperties,cassandraRackdcSpec,kwSystemLog,systemLogSpec,kwDseToolsLogbackXml,dseToolsLogbackSpec,kwAgentLog,agentLogSpec,kwGremlinLog,gremlinLogSpec,kwKerberosConfig,kerberosConfigSpec,kwAgentLog4jProperties,(RT.mapUniqueKeys(kwType,kwAbsolute,kwPermissions,log4jPermissions,kwFilename,log4jPropsPathVar.getRawRoot())),kwJvmServerOptions,jvmServerOptionsSpec,kwUnarchiveCommitlogShTemplate,unarchiveCommitlogShTemplateSpec,kwSparkLogDir,sparkLogDirSpec,kwDebugLog,debugLogSpec,kwDseYaml,dseYamlSpec,kwDefaultDse,(RT.mapUniqueKeys(kwType,kwDseDefaults,kwFilename,dseDefaultsNameVar.getRawRoot(),kwPermissions,dseDefaultsPermissions,kwValidation,dseDefaultsValidateVar.getRawRoot())),kwJvmOptions,jvmOptionsSpec,kwDseEnvSh,dseEnvShSpec,kwJvm11ClientsOptions,jvm11ClientsOptionsSpec,kwCassandraYaml,cassandraYamlSpec,kwJvm8ClientsOptions,jvm8ClientsOptionsSpec,kwOutputLog,outputLogSpec,kwArchiveCommitlogShTemplate,archiveCommitlogShTemplateSpec,kwBackupScripts,backupScriptsSpec,kwArchiveCommitlogSh,archiveCommitlogShSpec,kwJvm11ServerOptions,jvm11ServerOptionsSpec,kwJvm8ServerOptions,jvm8ServerOptionsSpec));
}
{
    Var V = packageConfigPathsVar;
    V.setMeta((IPersistentMap)packageConfigPathsMeta);
    // Private function of one dense-node-name argument. Its metadata doc string says it gives the
    // config paths for package installs.
    V.bindRoot(((new utils$package_config_paths())));
}
{
    Var V = tarballConfigPathsVar;
    V.setMeta((IPersistentMap)tarballConfigPathsMeta);
    // Private function taking is-dse and install-loc. It has no doc string, unlike its package
    // counterpart above.
    V.bindRoot(((new utils$tarball_config_paths())));
}
{
    Var V = allConfigPathsVar;
    V.setMeta((IPersistentMap)allConfigPathsMeta);
    // Public function whose arguments are keyword options after &, such as (all-config-paths
    // :is-dse true :is-package false :install-location dir).
    V.bindRoot(((new utils$all_config_paths())));
}
{
    Var V = configPathForTypeVar;
    V.setMeta((IPersistentMap)configPathForTypeMeta);
    // Public function of dyn-env and file-type, as recorded in its arglists.
    V.bindRoot(((new utils$config_path_for_type())));
}
{
    Var V = fileTypeToConfigKeyVar;
    V.setMeta((IPersistentMap)fileTypeToConfigKeyMeta);
    // memoize wraps the function once, at load time. After that, each distinct argument is
    // computed on its first call and then served from a cache that grows by one entry per new
    // argument. The wrapped function must therefore give the same key for the same file type for
    // the life of the process.
    V.bindRoot((((IFn)(memoizeVar.getRawRoot())).invoke((new utils$fn__17379()))));
}
{
    Var V = pathOverrideVar;
    V.setMeta((IPersistentMap)pathOverrideMeta);
    // Its metadata tags the return as java.io.File, so callers that use the result as a File need
    // no reflection.
    V.bindRoot(((new utils$path_override())));
}
{
    Var V = candidatePathsVar;
    V.setMeta((IPersistentMap)candidatePathsMeta);
    // Private function that destructures :location-conf from the component. Its doc string notes
    // that a config-level override can affect the result.
    V.bindRoot(((new utils$candidate_paths())));
}
{
    Var V = candidateFilesVar;
    V.setMeta((IPersistentMap)candidateFilesMeta);
    // Private function of component, file-type and filename. Its doc string requires an absolute
    // filename for :absolute types.
    V.bindRoot(((new utils$candidate_files())));
}
{
    Var V = permissionsOkVar;
    V.setMeta((IPersistentMap)permissionsOkMeta);
    // Private predicate whose arglist metadata records a :pre check on required-permissions. See
    // permissionsOkMeta.
    V.bindRoot(((new utils$permissions_ok_QMARK_())));
}
{
    Var V = existsVar;
    V.setMeta((IPersistentMap)existsMeta);
    // Private predicate of one File argument.
    V.bindRoot(((new utils$exists_QMARK_())));
}
{
    Var V = parentsExistVar;
    V.setMeta((IPersistentMap)parentsExistMeta);
    // Private predicate of one File argument.
    V.bindRoot(((new utils$parents_exist_QMARK_())));
}
{
    Var V = accessibleVar;
    V.setMeta((IPersistentMap)accessibleMeta);
    // Private predicate taking ok-if-missing, required-permissions and a File, in that order.
    V.bindRoot(((new utils$accessible_QMARK_())));
}
{
    Var V = applyAndRecordExceptionsVar;
    V.setMeta((IPersistentMap)applyAndRecordExceptionsMeta);
    // Private function taking a function followed by any number of arguments for it.
    V.bindRoot(((new utils$apply_and_record_exceptions())));
}
{
    Var V = validateFileVar;
    V.setMeta((IPersistentMap)validateFileMeta);
    // Returns a File per its tag metadata. Its doc string aims to match get-file's exceptions for
    // common error cases on an existing File.
    V.bindRoot(((new utils$validate_file())));
}
{
    Var V = getFileVar;
    V.setMeta((IPersistentMap)getFileMeta);
    // Public entry that returns a File. required-permissions is an optional trailing argument, so
    // a two-argument call binds it to nil.
    V.bindRoot(((new utils$get_file())));
}
{
    Var V = getLastNLinesVar;
    V.setMeta((IPersistentMap)getLastNLinesMeta);
    // Takes a File and number-of-lines, per its arglists and doc string.
    V.bindRoot(((new utils$get_last_n_lines())));
}
{
    Var V = publicLogNamesVar;
    V.setMeta((IPersistentMap)publicLogNamesMeta);
    // Constant root: the three-string set built in initFields2.
    V.bindRoot(publicLogNameSet);
}
{
    Var V = getCStarConnectionAddressVar;
    V.setMeta((IPersistentMap)getCStarConnectionAddressMeta);
    // Public function of the dynamic environment component, per its arglists.
    V.bindRoot(((new utils$get_c_STAR__connection_address())));
}
{
    Var V = getDefaultKeystorePathVar;
    V.setMeta((IPersistentMap)getDefaultKeystorePathMeta);
    // Zero-argument function. Its doc string names install_location from the static environment
    // component as an input.
    V.bindRoot(((new utils$get_default_keystore_path())));
}
{
    Var V = getOpscenterSslKeystoreVar;
    V.setMeta((IPersistentMap)getOpscenterSslKeystoreMeta);
    // This keystore helper and the two that follow all document the same lookup order: system
    // property first, then config.
    V.bindRoot(((new utils$get_opscenter_ssl_keystore())));
}
{
    Var V = getOpscenterSslKeystorePasswordVar;
    V.setMeta((IPersistentMap)getOpscenterSslKeystorePasswordMeta);
    V.bindRoot(((new utils$get_opscenter_ssl_keystore_password())));
}
{
    Var V = getOpscenterSslTruststoreVar;
    V.setMeta((IPersistentMap)getOpscenterSslTruststoreMeta);
    // The only one of the three helpers with an optional second argument, keystore.
    V.bindRoot(((new utils$get_opscenter_ssl_truststore())));
}
} catch (Throwable undeclared) {
    // rethrow throws the original throwable itself, so the throw written here is never reached. It
    // only ends this path for Java's flow checks.
    throw rethrow(undeclared);
}
}

  /**
   * Builds the namespace symbols, the first vars and the first specs. RT.var finds or creates the
   * namespace and interns the var, so every later lookup of the same name returns this same Var.
   */
  public static void initFields0() {
    // load calls the root of this var with nsSymbol so that norberix.environment.utils is the
    // current namespace before any definition below is bound.
    inNsVar = (Var) RT.var("clojure.core", "in-ns");
    // Symbol.intern with a null namespace gives an unqualified symbol, which is the form in-ns
    // expects.
    nsSymbol = (AFn) Symbol.intern(null, "norberix.environment.utils");
    coreNsSymbol = (AFn) Symbol.intern(null, "clojure.core");
    getFromDynamicEnvVar = (Var) RT.var("norberix.environment.utils", "get-from-dynamic-env");
    // The arglists record map destructuring: the :dynamic-env key is taken out while the whole map
    // stays bound as dynamic-environment-component, followed by ks. :line, :column and :file place
    // the definition in utils.clj.
    getFromDynamicEnvMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "dynamic-env")), RT.keyword(null, "as"), Symbol.intern(null, "dynamic-environment-component")), Symbol.intern(null, "ks")))), RT.keyword(null, "line"), 22, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    hostIdVar = (Var) RT.var("norberix.environment.utils", "host-id");
    hostIdMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dynamic-environment-component")))), RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    dseDefaultsNameVar = (Var) RT.var("norberix.environment.utils", "dse-defaults-name");
    // :private true keeps the var out of the namespace's public mappings. Code elsewhere can reach
    // it only through the Var itself.
    dseDefaultsNameMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dynamic-environment-component")))), RT.keyword(null, "line"), 33, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    log4jPropsPathVar = (Var) RT.var("norberix.environment.utils", "log4j-props-path");
    // The arglists "& args" means any number of arguments, including none. The doc string says the
    // path is taken from system properties.
    log4jPropsPathMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args")))), RT.keyword(null, "doc"), "Extract a path to log4j.properties from relevant system props", RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    dseDefaultsValidateVar = (Var) RT.var("norberix.environment.utils", "dse-defaults-validate");
    dseDefaultsValidateMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dynamic-environment-component")))), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    dseOnlyConfigsVar = (Var) RT.var("norberix.environment.utils", "dse-only-configs");
    // Carries no :arglists, because this var's root is a set, not a function.
    dseOnlyConfigsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 53, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    kwDseDefaults = (Keyword) RT.keyword(null, "dse-defaults");
    // Exactly seven type keywords. Six of them appear as :type values in filename->file-type.
    // :spark-conf is the type of spark-env.sh, and :dse-defaults is the type of default.dse.
    dseOnlyConfigTypes = (AFn) PersistentHashSet.create(RT.keyword(null, "spark-conf"), RT.keyword(null, "dse-env"), RT.keyword(null, "spark-log"), RT.keyword(null, "dse-binary"), RT.keyword(null, "dse-conf"), RT.keyword(null, "solr-log"), RT.keyword(null, "dse-defaults"));
    filenameToFileTypeVar = (Var) RT.var("norberix.environment.utils", "filename->file-type");
    // Again no :arglists, since the root of filename->file-type is a map.
    filenameToFileTypeMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    kwAddressYaml = (Keyword) RT.keyword(null, "address.yaml");
    kwType = (Keyword) RT.keyword(null, "type");
    kwFilename = (Keyword) RT.keyword(null, "filename");
    kwPermissions = (Keyword) RT.keyword(null, "permissions");
    // Spec shape used throughout: :type names the location class and :permissions the access
    // needed. Permissions come only from :read, :write and :execute, the set allowed by the
    // permissions-ok? precondition.
    addressYamlSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-address-yaml"), RT.keyword(null, "filename"), "", RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwSparkEnvSh = (Keyword) RT.keyword(null, "spark-env.sh");
    sparkEnvSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "spark-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwSstableloader = (Keyword) RT.keyword(null, "sstableloader");
    sstableloaderSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute")));
    kwDse = (Keyword) RT.keyword(null, "dse");
    dseBinarySpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "dse-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute")));
    kwJvmClientsOptions = (Keyword) RT.keyword(null, "jvm-clients.options");
    jvmClientsOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwCommitlogArchivingProperties = (Keyword) RT.keyword(null, "commitlog_archiving.properties");
    commitlogArchivingSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwDsetool = (Keyword) RT.keyword(null, "dsetool");
    dsetoolSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "dse-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute")));
    kwHosts = (Keyword) RT.keyword(null, "hosts");
    kwAbsolute = (Keyword) RT.keyword(null, "absolute");
    // The only spec here with an absolute :type and a literal path. candidate-files expects that
    // path to be absolute.
    hostsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "absolute"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")), RT.keyword(null, "filename"), "/etc/hosts");
    kwSolrvalidationLog = (Keyword) RT.keyword(null, "solrvalidation.log");
    solrvalidationLogSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "solr-log"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwNodetool = (Keyword) RT.keyword(null, "nodetool");
    nodetoolSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute")));
    kwDseLogbackXml = (Keyword) RT.keyword(null, "dse-logback.xml");
    // The map key :dse-logback.xml differs from the :filename "logback.xml". The two logback
    // variants below follow the same pattern, so a key is not always the on-disk name.
    dseLogbackSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")), RT.keyword(null, "filename"), "logback.xml");
    kwDseNoopLogbackXml = (Keyword) RT.keyword(null, "dse-noop-logback.xml");
    dseNoopLogbackSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")), RT.keyword(null, "filename"), "logback-no-op.xml");
    kwUnarchiveCommitlogSh = (Keyword) RT.keyword(null, "unarchive_commitlog.sh");
    // Carries :skip-exist-check true. Exactly three specs do: this one, kerberosConfigSpec and
    // archiveCommitlogShSpec. The two .template scripts do not.
    unarchiveCommitlogShSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-binary"), RT.keyword(null, "skip-exist-check"), Boolean.TRUE, RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwCassandraEnvSh = (Keyword) RT.keyword(null, "cassandra-env.sh");
    cassandraEnvShSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    // Only the keyword is set here; its spec is built at the start of initFields1. Both steps run
    // before load, which is all the map needs.
    kwCassandraTopologyProperties = (Keyword) RT.keyword(null, "cassandra-topology.properties");
  }

  /**
   * Continues the specs in the same shape as initFields0 and reads no field set by it. The last
   * lines begin the var and metadata pairs for the path functions.
   */
  public static void initFields1() {
    cassandraTopologySpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwCassandraRackdcProperties = (Keyword) RT.keyword(null, "cassandra-rackdc.properties");
    cassandraRackdcSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwSystemLog = (Keyword) RT.keyword(null, "system.log");
    systemLogSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-log"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwDseToolsLogbackXml = (Keyword) RT.keyword(null, "dse-tools-logback.xml");
    dseToolsLogbackSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")), RT.keyword(null, "filename"), "logback-tools.xml");
    kwAgentLog = (Keyword) RT.keyword(null, "agent.log");
    agentLogSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-log"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwGremlinLog = (Keyword) RT.keyword(null, "gremlin.log");
    gremlinLogSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-log"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwKerberosConfig = (Keyword) RT.keyword(null, "kerberos.config");
    kerberosConfigSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-config"), RT.keyword(null, "skip-exist-check"), Boolean.TRUE, RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwAgentLog4jProperties = (Keyword) RT.keyword(null, "agent-log4j.properties");
    // A set with just :read. load places it under kwPermissions in the agent-log4j.properties
    // spec.
    log4jPermissions = (AFn) PersistentHashSet.create(RT.keyword(null, "read"));
    kwJvmServerOptions = (Keyword) RT.keyword(null, "jvm-server.options");
    jvmServerOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwUnarchiveCommitlogShTemplate = (Keyword) RT.keyword(null, "unarchive_commitlog.sh.template");
    unarchiveCommitlogShTemplateSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwSparkLogDir = (Keyword) RT.keyword(null, "spark.log.dir");
    // Needs :read and :execute. Its :type :spark-log is a member of dseOnlyConfigTypes.
    sparkLogDirSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "spark-log"), RT.keyword(null, "filename"), "", RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute")));
    kwDebugLog = (Keyword) RT.keyword(null, "debug.log");
    debugLogSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-log"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwDseYaml = (Keyword) RT.keyword(null, "dse.yaml");
    // Needs :read and :write. Its :type :dse-conf is a member of dseOnlyConfigTypes.
    dseYamlSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "dse-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwDefaultDse = (Keyword) RT.keyword(null, "default.dse");
    dseDefaultsPermissions = (AFn) PersistentHashSet.create(RT.keyword(null, "read"));
    // Key used only in the default.dse spec, where load pairs it with the root of
    // dse-defaults-validate.
    kwValidation = (Keyword) RT.keyword(null, "validation");
    kwJvmOptions = (Keyword) RT.keyword(null, "jvm.options");
    jvmOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwDseEnvSh = (Keyword) RT.keyword(null, "dse-env.sh");
    // Needs :read and :write. :dse-env is another member of dseOnlyConfigTypes.
    dseEnvShSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "dse-env"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwJvm11ClientsOptions = (Keyword) RT.keyword(null, "jvm11-clients.options");
    jvm11ClientsOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwCassandraYaml = (Keyword) RT.keyword(null, "cassandra.yaml");
    cassandraYamlSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwJvm8ClientsOptions = (Keyword) RT.keyword(null, "jvm8-clients.options");
    jvm8ClientsOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwOutputLog = (Keyword) RT.keyword(null, "output.log");
    outputLogSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-log"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwArchiveCommitlogShTemplate = (Keyword) RT.keyword(null, "archive_commitlog.sh.template");
    archiveCommitlogShTemplateSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwBackupScripts = (Keyword) RT.keyword(null, "backup-scripts");
    // One of the agent-binary specs that need :execute. The commitlog scripts and templates need
    // only :read, or :read and :write.
    backupScriptsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-binary"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute")));
    kwArchiveCommitlogSh = (Keyword) RT.keyword(null, "archive_commitlog.sh");
    archiveCommitlogShSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "agent-binary"), RT.keyword(null, "skip-exist-check"), Boolean.TRUE, RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "write")));
    kwJvm11ServerOptions = (Keyword) RT.keyword(null, "jvm11-server.options");
    jvm11ServerOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    kwJvm8ServerOptions = (Keyword) RT.keyword(null, "jvm8-server.options");
    jvm8ServerOptionsSpec = (AFn) RT.map(RT.keyword(null, "type"), RT.keyword(null, "cassandra-conf"), RT.keyword(null, "permissions"), PersistentHashSet.create(RT.keyword(null, "read")));
    packageConfigPathsVar = (Var) RT.var("norberix.environment.utils", "package-config-paths");
    // Private function of dense-node-name. The doc string limits it to package installs.
    packageConfigPathsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dense-node-name")))), RT.keyword(null, "doc"), "Get config paths for package installs", RT.keyword(null, "line"), 159, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    tarballConfigPathsVar = (Var) RT.var("norberix.environment.utils", "tarball-config-paths");
    tarballConfigPathsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "is-dse"), Symbol.intern(null, "install-loc")))), RT.keyword(null, "line"), 189, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    allConfigPathsVar = (Var) RT.var("norberix.environment.utils", "all-config-paths");
    // Arglists of & followed by a :keys map record keyword-argument destructuring. Any of the five
    // options may be left out, and an omitted one binds to nil.
    allConfigPathsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "location-conf"), Symbol.intern(null, "is-dse"), Symbol.intern(null, "is-package"), Symbol.intern(null, "install-location"), Symbol.intern(null, "dense-node-name")))))), RT.keyword(null, "line"), 208, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    configPathForTypeVar = (Var) RT.var("norberix.environment.utils", "config-path-for-type");
    configPathForTypeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dyn-env"), Symbol.intern(null, "file-type")))), RT.keyword(null, "line"), 220, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    fileTypeToConfigKeyVar = (Var) RT.var("norberix.environment.utils", "file-type->config-key");
    // Has only position metadata: no arglists and no doc string, because the root is the memoized
    // function built in load.
    fileTypeToConfigKeyMeta = (AFn) RT.map(RT.keyword(null, "line"), 224, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    // Resolved once here. load calls its raw root, which ignores any thread binding of memoize.
    memoizeVar = (Var) RT.var("clojure.core", "memoize");
    // Only the var is created here; its metadata map is the first line of initFields2.
    pathOverrideVar = (Var) RT.var("norberix.environment.utils", "path-override");
  }

  /**
   * Fills the metadata for the file-lookup, log and keystore vars, plus the public log name set.
   * It reads no field set by the other fill methods.
   */
  public static void initFields2() {
    // Tagged java.io.File. The doc string says that when an override names a file, the directory
    // containing it is used instead.
    pathOverrideMeta = (AFn) RT.map(RT.keyword(null, "tag"), RT.classForName("java.io.File"), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "location-conf"), Symbol.intern(null, "file-type"), Symbol.intern(null, "file-name")))), RT.keyword(null, "doc"), "Gets path override from the config.  If the override refers to a file we use the directory containing that\n   file rather than the file itself.\n\n  Probably worth changing this behaviour to “path to dir or throw” in the future.", RT.keyword(null, "line"), 233, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    candidatePathsVar = (Var) RT.var("norberix.environment.utils", "candidate-paths");
    // Destructures :location-conf while keeping the whole component as
    // dynamic-environment-component. The doc string describes the result as a set of possible
    // paths.
    candidatePathsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "location-conf")), RT.keyword(null, "as"), Symbol.intern(null, "dynamic-environment-component")), Symbol.intern(null, "file-type"), Symbol.intern(null, "file-name")))), RT.keyword(null, "doc"), "Compute a set of possible paths for the specified file type.  Note that a config-level override might also come into play here", RT.keyword(null, "line"), 250, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    candidateFilesVar = (Var) RT.var("norberix.environment.utils", "candidate-files");
    // The doc string allows the filename to be a literal or the result of a function. That fits
    // the agent-log4j.properties spec, whose :filename is a function.
    candidateFilesMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dynamic-environment-component"), Symbol.intern(null, "file-type"), Symbol.intern(null, "filename")))), RT.keyword(null, "doc"), "Compute a set of candidate files for the specified file type and filename.  Note that for :absolute types the filename should always\n   be the absolute path to the file; if that path (either specified as a literal or the result of a function evaluation) isn't an\n   absolute path an exception will be thrown.", RT.keyword(null, "line"), 259, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    permissionsOkVar = (Var) RT.var("norberix.environment.utils", "permissions-ok?");
    // The arglist metadata records :pre as (empty? (set/difference required-permissions #{:read
    // :execute :write})). For example, #{:read :write} leaves the empty set and passes, while
    // #{:read :append} leaves #{:append} and fails.
    permissionsOkMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(((IObj)Tuple.create(((IObj)Symbol.intern(null, "file")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))), Symbol.intern(null, "required-permissions"))).withMeta(RT.map(RT.keyword(null, "pre"), Tuple.create(((IObj)PersistentList.create(Arrays.asList(Symbol.intern(null, "empty?"), ((IObj)PersistentList.create(Arrays.asList(Symbol.intern("set", "difference"), Symbol.intern(null, "required-permissions"), PersistentHashSet.create(RT.keyword(null, "read"), RT.keyword(null, "execute"), RT.keyword(null, "write"))))).withMeta(RT.map(RT.keyword(null, "line"), 275, RT.keyword(null, "column"), 18))))).withMeta(RT.map(RT.keyword(null, "line"), 275, RT.keyword(null, "column"), 10))))))), RT.keyword(null, "line"), 274, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    existsVar = (Var) RT.var("norberix.environment.utils", "exists?");
    existsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null, "file")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File")))))), RT.keyword(null, "line"), 287, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    parentsExistVar = (Var) RT.var("norberix.environment.utils", "parents-exist?");
    parentsExistMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null, "file")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File")))))), RT.keyword(null, "line"), 293, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    accessibleVar = (Var) RT.var("norberix.environment.utils", "accessible?");
    // ok-if-missing comes first, then required-permissions, then the File. That order differs from
    // the argument order of permissions-ok?.
    accessibleMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "ok-if-missing"), Symbol.intern(null, "required-permissions"), ((IObj)Symbol.intern(null, "file")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File")))))), RT.keyword(null, "line"), 303, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    applyAndRecordExceptionsVar = (Var) RT.var("norberix.environment.utils", "apply-and-record-exceptions");
    // Variadic: fn first, then any number of arguments for it.
    applyAndRecordExceptionsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "fn"), Symbol.intern(null, "&"), Symbol.intern(null, "args")))), RT.keyword(null, "line"), 315, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    validateFileVar = (Var) RT.var("norberix.environment.utils", "validate-file");
    // Both the var and the candidate-file parameter are tagged File. perms is untagged.
    validateFileMeta = (AFn) RT.map(RT.keyword(null, "tag"), RT.classForName("java.io.File"), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null, "candidate-file")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))), Symbol.intern(null, "perms")))), RT.keyword(null, "doc"), "Perform validation similar to (but not necessarily identical to) that offered by get-file for existing File objects.  This function should\n   chuck exceptions similar to those chucked by get-file for common error cases.", RT.keyword(null, "line"), 326, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    getFileVar = (Var) RT.var("norberix.environment.utils", "get-file");
    // The optional argument is written as & [required-permissions], so it defaults to nil when
    // left out. Any further arguments are accepted and ignored.
    getFileMeta = (AFn) RT.map(RT.keyword(null, "tag"), RT.classForName("java.io.File"), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "location-conf")), RT.keyword(null, "as"), Symbol.intern(null, "dynamic-environment-component")), Symbol.intern(null, "filename"), Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "required-permissions"))))), RT.keyword(null, "line"), 334, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    getLastNLinesVar = (Var) RT.var("norberix.environment.utils", "get-last-n-lines");
    // Takes a File and number-of-lines, per its arglists.
    getLastNLinesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null, "file")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "File"))), Symbol.intern(null, "number-of-lines")))), RT.keyword(null, "doc"), "Gets the last n lines from a file", RT.keyword(null, "line"), 379, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    publicLogNamesVar = (Var) RT.var("norberix.environment.utils", "public-log-names");
    publicLogNamesMeta = (AFn) RT.map(RT.keyword(null, "line"), 390, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    // Three plain strings. Matching a log name from filename->file-type needs its string name, not
    // the keyword.
    publicLogNameSet = (AFn) PersistentHashSet.create("system.log", "debug.log", "agent.log");
    getCStarConnectionAddressVar = (Var) RT.var("norberix.environment.utils", "get-c*-connection-address");
    getCStarConnectionAddressMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dynamic-environment-component")))), RT.keyword(null, "line"), 392, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    getDefaultKeystorePathVar = (Var) RT.var("norberix.environment.utils", "get-default-keystore-path");
    // Tuple.create() with no arguments gives an empty vector, so the arglists list a single
    // zero-argument form.
    getDefaultKeystorePathMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword(null, "doc"), "Get the path to the default keystore, which requires the install_location from the static environment component", RT.keyword(null, "line"), 400, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    getOpscenterSslKeystoreVar = (Var) RT.var("norberix.environment.utils", "get-opscenter-ssl-keystore");
    // Single parameter opscenter_ssl_keystore. The doc string gives the system property priority
    // over config.
    getOpscenterSslKeystoreMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "opscenter_ssl_keystore")))), RT.keyword(null, "doc"), "Helper function to get the ssl keystore. Prefers the system property then falls back to config.\n  This preference order was chosen to support old/migrating customers who relied on system properties.", RT.keyword(null, "line"), 407, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    getOpscenterSslKeystorePasswordVar = (Var) RT.var("norberix.environment.utils", "get-opscenter-ssl-keystore-password");
    // Single parameter opscenter_ssl_keystore_password. The doc string states the same
    // property-then-config lookup order.
    getOpscenterSslKeystorePasswordMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "opscenter_ssl_keystore_password")))), RT.keyword(null, "doc"), "Helper function to get the ssl keystore password. Prefers the system property then falls back to config.\n  This preference order was chosen to support old/migrating customers who relied on system properties.", RT.keyword(null, "line"), 422, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
    getOpscenterSslTruststoreVar = (Var) RT.var("norberix.environment.utils", "get-opscenter-ssl-truststore");
    // Takes opscenter_ssl_truststore plus an optional keystore. That keystore binds to nil when
    // omitted.
    getOpscenterSslTruststoreMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "opscenter_ssl_truststore"), Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "keystore"))))), RT.keyword(null, "doc"), "Helper function to get the ssl truststore.  Prefers the system property then falls back to config.\n  This preference order was chosen to support old/migrating customers who relied on system properties.", RT.keyword(null, "line"), 434, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "norberix/environment/utils.clj");
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T has no effect at run time, so the original throwable is thrown unchanged, with
    // its own type and stack trace.
    throw (T) t;
  }
}
