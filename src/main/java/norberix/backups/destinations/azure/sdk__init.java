/*
 * Loads the Clojure namespace for the Azure blob storage wrapper when this class is initialized.
 * The static block first runs __init0, which fills every static field with vars, symbols, keywords
 * and metadata maps. It then calls load inside pushed namespace and class-loader bindings. load
 * switches into the namespace, finishes the protocol var's root map and rebuilds its method
 * dispatch functions, then binds four plain functions, giving each var its metadata before its
 * root. Only __init0 assigns the fields and load only reads them, so __init0 must complete before
 * load runs.
 */
package norberix.backups.destinations.azure;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Every member is static and nothing is ever instantiated. The work happens in the static
 * initializer, which runs __init0 and then load, once per class loader that initializes this
 * class.
 */
public class sdk__init {
    /**
     * The in-ns function. load calls it with nsSymbol so that later intern calls, which read *ns*,
     * put the method vars into this namespace.
     */
    public static Var inNsVar;

    /**
     * Unqualified symbol naming this namespace. load passes it to in-ns and compares it with
     * clojureCoreSymbol.
     */
    public static AFn nsSymbol;

    /**
     * Compared against nsSymbol to decide whether the transactional step in load runs.
     */
    public static AFn clojureCoreSymbol;

    /**
     * The protocol's backing interface class. __init0 loads it with RT.classForName and puts the
     * same class under :on-interface in protocolInfoMap.
     */
    public static Object protocolClass;

    public static Var alterMetaVar;

    /**
     * Var whose root holds the protocol map. It is the target of alter-meta! and alter-var-root,
     * and the :protocol entry in every method var's metadata.
     */
    public static Var protocolVar;

    public static Var assocVar;

    public static Keyword docKeyword;

    public static Var assertSameProtocolVar;

    /**
     * Eight method-name symbols, each carrying :doc and :arglists metadata, passed to
     * assert-same-protocol together with the protocol var.
     */
    public static ISeq sigsList;

    public static Var alterVarRootVar;

    public static Var mergeVar;

    /**
     * Base protocol map holding :on, :on-interface and :doc. load assoc's :sigs, :var, :method-map
     * and :method-builders onto it before merging it into the var root.
     */
    public static AFn protocolInfoMap;

    public static Keyword sigsKeyword;

    /**
     * Map from each method keyword to its signature map (:tag, :name, :arglists, :doc), stored
     * under :sigs.
     */
    public static AFn sigsMap;

    public static Keyword varKeyword;

    public static Keyword methodMapKeyword;

    /**
     * Maps each of the eight method keywords to itself, stored under :method-map.
     */
    public static AFn methodMap;

    /**
     * Key for the map from each interned method var to the builder instance paired with it in
     * load.
     */
    public static Keyword methodBuildersKeyword;

    public static Var internVar;

    public static Var nsVar;

    public static Var withMetaVar;

    /**
     * Symbol get-size carrying doc and arglists metadata. In load, with-meta replaces that
     * metadata with getSizeTagMap merged with {:protocol protocolVar}, and intern then gives the
     * resulting var that metadata.
     */
    public static AFn getSizeWithMeta;

    /**
     * Signature map for get-size: :tag nil, :name, :arglists ([_ container remote-path]) and :doc.
     * Merging in :protocol gives the full var metadata, for example {:tag nil, :name get-size,
     * :arglists ([_ container remote-path]), :doc "returns the blob size...", :protocol the
     * protocol var}.
     */
    public static AFn getSizeTagMap;

    /**
     * Key added to every tag map before interning, linking each method var back to protocolVar.
     */
    public static Keyword protocolKeyword;

    /**
     * The WithMeta and TagMap pairs from here through deleteDirTagMap follow the get-size pattern
     * for delete, walk-content-tree, open-input-stream, list-contents, exists, container-exists
     * and delete-dir.
     */
    public static AFn deleteWithMeta;

    public static AFn deleteTagMap;

    public static AFn walkContentTreeWithMeta;

    public static AFn walkContentTreeTagMap;

    public static AFn openInputStreamWithMeta;

    public static AFn openInputStreamTagMap;

    public static AFn listContentsWithMeta;

    public static AFn listContentsTagMap;

    public static AFn existsWithMeta;

    public static AFn existsTagMap;

    public static AFn containerExistsWithMeta;

    public static AFn containerExistsTagMap;

    public static AFn deleteDirWithMeta;

    public static AFn deleteDirTagMap;

    /**
     * The -reset-methods function. load calls it after the merge so that each method builder binds
     * its var's root to a dispatch function.
     */
    public static Var resetMethodsVar;

    public static AFn protocolNameSymbol;

    /**
     * The four var and metadata pairs from here on are public functions. __init0 creates the vars,
     * and load sets their metadata and then binds their roots.
     */
    public static Var buildBlobServiceClientVar;

    public static AFn buildBlobServiceClientMeta;

    public static Var createBlobServiceClientVar;

    public static AFn createBlobServiceClientMeta;

    public static Var buildAzureBlobStorageVar;

    public static AFn buildAzureBlobStorageMeta;

    public static Var generateSasTokenVar;

    public static AFn generateSasTokenMeta;

    /**
     * Runs the namespace body in order. The in-ns switch comes first, then the helper functions,
     * then the protocol setup with its method vars and dispatch, then the four function
     * definitions. Each step relies on fields that __init0 has already set.
     */
    public static void load() {
        // Any Throwable from the whole sequence is caught and rethrown unchanged through
        // sneakyThrow, so a failed load surfaces as its original exception and class
        // initialization fails.
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)new sdk$loading__6789__auto____20009()).invoke();
            // Skips the transactional step only when the namespace being loaded is clojure.core
            // itself. Here nsSymbol names a different namespace, so the step runs.
            if (!((Symbol)nsSymbol).equals(clojureCoreSymbol))
                LockingTransaction.runInTransaction((Callable)new sdk$fn__20011());
            ((IFn)new sdk$fn__20029()).invoke();
            // The steps that follow run in a fixed order. alter-meta! assoc's the doc string onto
            // the protocol var's metadata, and assert-same-protocol checks the eight signature
            // names against that var. alter-var-root then merges the completed protocol map into
            // the var root. Building that map evaluates the RT.map arguments left to right,
            // interning the method vars in *ns* from get-size through delete-dir, each paired with
            // its builder instance. -reset-methods comes last because it reads :method-builders
            // from the merged root.
            Object protocolClass = sdk__init.protocolClass;
            ((IFn)alterMetaVar.getRawRoot())
                    .invoke(protocolVar, assocVar.getRawRoot(), docKeyword, "Protocol wrapping Azure SDK ");
            ((IFn)assertSameProtocolVar).invoke(protocolVar, sigsList);
            // Register the protocol's signatures, method map and per-method builders
            ((IFn)alterVarRootVar.getRawRoot())
                    .invoke(protocolVar, mergeVar.getRawRoot(),
                    ((IFn)assocVar.getRawRoot())
                    .invoke(protocolInfoMap, sigsKeyword, sigsMap, varKeyword, protocolVar, methodMapKeyword, methodMap, methodBuildersKeyword,
                    RT.map(((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(getSizeWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(getSizeTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20032(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(deleteWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(deleteTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20047(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(walkContentTreeWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(walkContentTreeTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20062(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(openInputStreamWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(openInputStreamTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20077(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(listContentsWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(listContentsTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20092(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(existsWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(existsTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20107(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(containerExistsWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(containerExistsTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20122(),
                    ((IFn)internVar.getRawRoot())
                    .invoke(nsVar.get(),
                    ((IFn)withMetaVar.getRawRoot())
                    .invoke(deleteDirWithMeta,
                    ((IFn)mergeVar.getRawRoot()).invoke(deleteDirTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
                    new sdk$fn__20135())));
            ((IFn)resetMethodsVar.getRawRoot()).invoke(protocolVar.getRawRoot());
            // By this point the protocol root is merged and its method vars have dispatch roots,
            // so the function instance invoked next runs only after the protocol is complete.
            AFn protocolNameSymbol = sdk__init.protocolNameSymbol;
            ((IFn)new sdk$fn__20152()).invoke();
            // Metadata is set before the root in each of the four definitions, so the var already
            // carries its :arglists, :line, :column and :file entries when its function becomes
            // callable. build-blob-service-client takes no arguments.
            Var buildBlobServiceClientVar = sdk__init.buildBlobServiceClientVar;
            buildBlobServiceClientVar.setMeta((IPersistentMap)buildBlobServiceClientMeta);
            buildBlobServiceClientVar.bindRoot(new sdk$build_blob_service_client());
            // create-blob-service-client takes exactly three parameters: account-name, auth-info
            // and endpoint.
            Var createBlobServiceClientVar = sdk__init.createBlobServiceClientVar;
            createBlobServiceClientVar.setMeta((IPersistentMap)createBlobServiceClientMeta);
            createBlobServiceClientVar.bindRoot(new sdk$create_blob_service_client());
            // build-azure-blob-storage takes account-name and auth-info plus an optional endpoint
            // destructured from the rest arguments.
            Var buildAzureBlobStorageVar = sdk__init.buildAzureBlobStorageVar;
            buildAzureBlobStorageVar.setMeta((IPersistentMap)buildAzureBlobStorageMeta);
            buildAzureBlobStorageVar.bindRoot(new sdk$build_azure_blob_storage());
            // generate-sas-token takes account-name and account-key plus an optional endpoint from
            // the rest arguments. It is bound last in this method.
            Var generateSasTokenVar = sdk__init.generateSasTokenVar;
            generateSasTokenVar.setMeta((IPersistentMap)generateSasTokenMeta);
            generateSasTokenVar.bindRoot(new sdk$generate_sas_token());
        } catch (Throwable e) {
            // sneakyThrow lets checked exceptions escape this method without being declared or
            // wrapped.
            throw Util.sneakyThrow(e);
        }
    }

    /**
     * Builds every constant that load reads, in field order, with no calls into namespace code.
     * RT.var looks up or creates each named var, so the protocol var and the four function vars
     * exist, still unbound, before load runs. The maps rebuild identical symbol metadata several
     * times because each field holds its own copy.
     */
    public static void __init0() {
        // Looking up core vars here lets load call them through getRawRoot without resolving names
        // at load time.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // A null namespace argument makes an unqualified symbol, which is what in-ns expects.
        nsSymbol = (AFn)Symbol.intern((String)null, "norberix.backups.destinations.azure.sdk");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        // Loads the protocol interface by name. If the class cannot be loaded, the exception
        // propagates out of the static initializer and this class fails to initialize.
        protocolClass = RT.classForName("norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol");
        alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
        // Creates the protocol var, and its namespace if needed, without binding a root. load
        // later merges the protocol map into that root.
        protocolVar = (Var)RT.var("norberix.backups.destinations.azure.sdk", "AzureBlobStorageProtocol");
        assocVar = (Var)RT.var("clojure.core", "assoc");
        docKeyword = (Keyword)RT.keyword((String)null, "doc");
        // Held as a var and invoked directly, not through getRawRoot like the other core
        // functions.
        assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
        // Eight signatures: container-exists takes only container after the leading _ target.
        // open-input-stream, exists, delete and get-size take container and remote-path.
        // delete-dir, list-contents and walk-content-tree take container and dir.
        sigsList = (ISeq)PersistentList.create(Arrays.asList(new Object[] { (
                (IObj)Symbol.intern((String)null, "container-exists"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true if container exists",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container")) })))), (
                (IObj)Symbol.intern((String)null, "open-input-stream"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns an open InputStream to the remote path or nil if the\n     remote path does not exist or an error occurs opening the stream",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))), (
                (IObj)Symbol.intern((String)null, "exists"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true/false if the blob exists at the remote-path",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))), (
                (IObj)Symbol.intern((String)null, "delete"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete a blob",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))), (
                (IObj)Symbol.intern((String)null, "delete-dir"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete all blobs in a dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))), (
                (IObj)Symbol.intern((String)null, "get-size"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "returns the blob size in bytes or nil if the blob does not exist or an error occurs",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))), (
                (IObj)Symbol.intern((String)null, "list-contents"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns a list of uris that exist as the immediate child of dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))), (
                (IObj)Symbol.intern((String)null, "walk-content-tree"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns a list of all blobs matching the pattern `dir`\n     each item having `:key` that is the path to the item and\n     `:properties` that is a bean of `BlobProperties` ",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))) }));
        // alter-var-root applies merge to the protocol var's current root together with the
        // assoc'd map, so existing root entries are kept unless overwritten.
        alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var)RT.var("clojure.core", "merge");
        // :on holds the interface's fully qualified name as a symbol, and :on-interface holds the
        // loaded Class. :doc repeats the string that load puts into the var metadata through
        // alter-meta!.
        protocolInfoMap = (AFn)RT.map(
                RT.keyword((String)null, "on"),
                Symbol.intern((String)null, "norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol"),
                RT.keyword((String)null, "on-interface"),
                RT.classForName("norberix.backups.destinations.azure.sdk.AzureBlobStorageProtocol"),
                RT.keyword((String)null, "doc"), "Protocol wrapping Azure SDK ");
        // Key under which sigsMap is stored in the protocol map.
        sigsKeyword = (Keyword)RT.keyword((String)null, "sigs");
        // Keyed by method keyword and covering the same eight names as sigsList. Each value pairs
        // :tag nil with the metadata-bearing :name symbol and repeats its :arglists and :doc at
        // the top level.
        sigsMap = (AFn)RT.map(
                RT.keyword((String)null, "container-exists"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "container-exists")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true if container exists",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container")) })),
                RT.keyword((String)null, "doc"), "Returns true if container exists"),
                RT.keyword((String)null, "open-input-stream"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "open-input-stream")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns an open InputStream to the remote path or nil if the\n     remote path does not exist or an error occurs opening the stream",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "Returns an open InputStream to the remote path or nil if the\n     remote path does not exist or an error occurs opening the stream"),
                RT.keyword((String)null, "exists"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "exists")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true/false if the blob exists at the remote-path",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "Returns true/false if the blob exists at the remote-path"),
                RT.keyword((String)null, "delete"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "delete")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete a blob",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "delete a blob"),
                RT.keyword((String)null, "delete-dir"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "delete-dir")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete all blobs in a dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })),
                RT.keyword((String)null, "doc"), "delete all blobs in a dir"),
                RT.keyword((String)null, "get-size"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "get-size")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "returns the blob size in bytes or nil if the blob does not exist or an error occurs",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "returns the blob size in bytes or nil if the blob does not exist or an error occurs"),
                RT.keyword((String)null, "list-contents"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "list-contents")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns a list of uris that exist as the immediate child of dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })),
                RT.keyword((String)null, "doc"), "Returns a list of uris that exist as the immediate child of dir"),
                RT.keyword((String)null, "walk-content-tree"), RT.map(
                RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "walk-content-tree")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns a list of all blobs matching the pattern `dir`\n     each item having `:key` that is the path to the item and\n     `:properties` that is a bean of `BlobProperties` ",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })),
                RT.keyword((String)null, "doc"), "Returns a list of all blobs matching the pattern `dir`\n     each item having `:key` that is the path to the item and\n     `:properties` that is a bean of `BlobProperties` "));
        // Key under which load stores protocolVar itself inside the protocol map.
        varKeyword = (Keyword)RT.keyword((String)null, "var");
        methodMapKeyword = (Keyword)RT.keyword((String)null, "method-map");
        // The identity mapping means each protocol method keyword is looked up under the same
        // keyword, for example :get-size maps to :get-size.
        methodMap = (AFn)RT.map(RT.keyword((String)null, "exists"), RT.keyword((String)null, "exists"), RT
                        .keyword((String)null, "list-contents"), RT.keyword((String)null, "list-contents"), RT
                        .keyword((String)null, "get-size"), RT.keyword((String)null, "get-size"), RT
                        .keyword((String)null, "container-exists"), RT.keyword((String)null, "container-exists"), RT
                        .keyword((String)null, "delete"), RT.keyword((String)null, "delete"), RT
                        .keyword((String)null, "delete-dir"), RT.keyword((String)null, "delete-dir"), RT
                        .keyword((String)null, "open-input-stream"), RT.keyword((String)null, "open-input-stream"), RT
                        .keyword((String)null, "walk-content-tree"), RT.keyword((String)null, "walk-content-tree"));
        // Key for the var-to-builder map that -reset-methods walks.
        methodBuildersKeyword = (Keyword)RT.keyword((String)null, "method-builders");
        // intern is called with the current value of *ns*, read through nsVar.get(), so it depends
        // on in-ns having already run in load.
        internVar = (Var)RT.var("clojure.core", "intern");
        // Read with get rather than getRawRoot so that load sees the thread binding set by in-ns,
        // not the global root.
        nsVar = (Var)RT.var("clojure.core", "*ns*");
        // with-meta returns the symbol with its metadata replaced, not added to, so the :protocol
        // entry must already be merged into the tag map.
        withMetaVar = (Var)RT.var("clojure.core", "with-meta");
        // This doc and arglists metadata is discarded by with-meta in load. The var's final
        // metadata comes from getSizeTagMap instead.
        getSizeWithMeta = (AFn)((IObj)Symbol.intern((String)null, "get-size")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "returns the blob size in bytes or nil if the blob does not exist or an error occurs",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) }))));
        // A nil :tag records no return-type hint for get-size.
        getSizeTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "get-size")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "returns the blob size in bytes or nil if the blob does not exist or an error occurs",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "returns the blob size in bytes or nil if the blob does not exist or an error occurs");
        // Merged into each tag map as {:protocol protocolVar} just before interning.
        protocolKeyword = (Keyword)RT.keyword((String)null, "protocol");
        // delete takes container and remote-path after the target, and its var gets the doc string
        // "delete a blob".
        deleteWithMeta = (AFn)((IObj)Symbol.intern((String)null, "delete")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete a blob",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) }))));
        deleteTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT
                        .keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "delete"))
                        .withMeta((IPersistentMap)RT.map(
                        RT.keyword((String)null, "doc"), "delete a blob",
                        RT.keyword((String)null, "arglists"),
                        PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern((String)null, "_"), Symbol.intern((String)null, "container"),
                                Symbol.intern((String)null, "remote-path")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "delete a blob");
        // walk-content-tree takes container and dir. Its doc string spans several lines and keeps
        // its embedded newlines and indentation.
        walkContentTreeWithMeta = (AFn)((IObj)Symbol.intern((String)null, "walk-content-tree"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns a list of all blobs matching the pattern `dir`\n     each item having `:key` that is the path to the item and\n     `:properties` that is a bean of `BlobProperties` ",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) }))));
        walkContentTreeTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT
                        .keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "walk-content-tree"))
                        .withMeta((IPersistentMap)RT.map(
                        RT.keyword((String)null, "doc"), "Returns a list of all blobs matching the pattern `dir`\n     each item having `:key` that is the path to the item and\n     `:properties` that is a bean of `BlobProperties` ",
                        RT.keyword((String)null, "arglists"),
                        PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern((String)null, "_"), Symbol.intern((String)null, "container"),
                                Symbol.intern((String)null, "dir")) })))), RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })),
                RT.keyword((String)null, "doc"), "Returns a list of all blobs matching the pattern `dir`\n     each item having `:key` that is the path to the item and\n     `:properties` that is a bean of `BlobProperties` ");
        // open-input-stream takes container and remote-path. Its doc states that nil is returned
        // when the path is missing or opening fails.
        openInputStreamWithMeta = (AFn)((IObj)Symbol.intern((String)null, "open-input-stream"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns an open InputStream to the remote path or nil if the\n     remote path does not exist or an error occurs opening the stream",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) }))));
        openInputStreamTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT
                        .keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "open-input-stream"))
                        .withMeta((IPersistentMap)RT.map(
                        RT.keyword((String)null, "doc"), "Returns an open InputStream to the remote path or nil if the\n     remote path does not exist or an error occurs opening the stream",
                        RT.keyword((String)null, "arglists"),
                        PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern((String)null, "_"), Symbol.intern((String)null, "container"),
                                Symbol.intern((String)null, "remote-path")) })))), RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "Returns an open InputStream to the remote path or nil if the\n     remote path does not exist or an error occurs opening the stream");
        // list-contents takes container and dir and documents returning immediate children only.
        listContentsWithMeta = (AFn)((IObj)Symbol.intern((String)null, "list-contents"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns a list of uris that exist as the immediate child of dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) }))));
        listContentsTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT
                        .keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "list-contents"))
                        .withMeta((IPersistentMap)RT.map(
                        RT.keyword((String)null, "doc"), "Returns a list of uris that exist as the immediate child of dir",
                        RT.keyword((String)null, "arglists"),
                        PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern((String)null, "_"), Symbol.intern((String)null, "container"),
                                Symbol.intern((String)null, "dir")) })))), RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })),
                RT.keyword((String)null, "doc"), "Returns a list of uris that exist as the immediate child of dir");
        // exists takes container and remote-path and documents a true or false result.
        existsWithMeta = (AFn)((IObj)Symbol.intern((String)null, "exists"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true/false if the blob exists at the remote-path",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) }))));
        existsTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT
                        .keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "exists"))
                        .withMeta((IPersistentMap)RT.map(
                        RT.keyword((String)null, "doc"), "Returns true/false if the blob exists at the remote-path",
                        RT.keyword((String)null, "arglists"),
                        PersistentList.create(Arrays.asList(new Object[] {
                                Tuple.create(Symbol.intern((String)null, "_"), Symbol.intern((String)null, "container"),
                                Symbol.intern((String)null, "remote-path")) })))), RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "remote-path")) })),
                RT.keyword((String)null, "doc"), "Returns true/false if the blob exists at the remote-path");
        // container-exists is the only signature with a single argument after the target.
        containerExistsWithMeta = (AFn)((IObj)Symbol.intern((String)null, "container-exists"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true if container exists",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container")) }))));
        containerExistsTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "container-exists")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "Returns true if container exists",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container")) })),
                RT.keyword((String)null, "doc"), "Returns true if container exists");
        // delete-dir takes container and dir, matching walk-content-tree and list-contents.
        deleteDirWithMeta = (AFn)((IObj)Symbol.intern((String)null, "delete-dir"))
                .withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete all blobs in a dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) }))));
        deleteDirTagMap = (AFn)RT.map(RT.keyword((String)null, "tag"), null,
                RT.keyword((String)null, "name"), (
                (IObj)Symbol.intern((String)null, "delete-dir")).withMeta((IPersistentMap)RT.map(
                RT.keyword((String)null, "doc"), "delete all blobs in a dir",
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })))),
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "_"),
                Symbol.intern((String)null, "container"), Symbol.intern((String)null, "dir")) })),
                RT.keyword((String)null, "doc"), "delete all blobs in a dir");
        // Looked up here but called only once, in load, after the protocol root has been merged.
        resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
        protocolNameSymbol = (AFn)Symbol.intern((String)null, "AzureBlobStorageProtocol");
        // The var exists from here on, but calling it before load binds its root fails because it
        // is unbound.
        buildBlobServiceClientVar = (Var)RT.var("norberix.backups.destinations.azure.sdk", "build-blob-service-client");
        // The empty tuple gives an arglist with no parameters. :line, :column and :file record
        // where the definition sits in sdk.clj.
        buildBlobServiceClientMeta = (AFn)RT.map(
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String)null, "line"), Integer.valueOf(105),
                RT.keyword((String)null, "column"), Integer.valueOf(1),
                RT.keyword((String)null, "file"), "norberix/backups/destinations/azure/sdk.clj");
        // Created now and bound in load to the create-blob-service-client function instance.
        createBlobServiceClientVar = (Var)RT.var("norberix.backups.destinations.azure.sdk", "create-blob-service-client");
        // One fixed arity of three parameters. Callers must pass endpoint explicitly, unlike the
        // two functions after it.
        createBlobServiceClientMeta = (AFn)RT.map(
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "account-name"),
                Symbol.intern((String)null, "auth-info"), Symbol.intern((String)null, "endpoint")) })),
                RT.keyword((String)null, "line"), Integer.valueOf(108),
                RT.keyword((String)null, "column"), Integer.valueOf(1),
                RT.keyword((String)null, "file"), "norberix/backups/destinations/azure/sdk.clj");
        // Created now and bound in load to the build-azure-blob-storage function instance.
        buildAzureBlobStorageVar = (Var)RT.var("norberix.backups.destinations.azure.sdk", "build-azure-blob-storage");
        // The & followed by a one-element vector makes endpoint optional. With only two arguments
        // it destructures to nil.
        buildAzureBlobStorageMeta = (AFn)RT.map(
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "account-name"),
                Symbol.intern((String)null, "auth-info"), Symbol.intern((String)null, "&"),
                Tuple.create(Symbol.intern((String)null, "endpoint"))) })),
                RT.keyword((String)null, "line"), Integer.valueOf(141),
                RT.keyword((String)null, "column"), Integer.valueOf(1),
                RT.keyword((String)null, "file"), "norberix/backups/destinations/azure/sdk.clj");
        // Created now and bound in load to the generate-sas-token function instance.
        generateSasTokenVar = (Var)RT.var("norberix.backups.destinations.azure.sdk", "generate-sas-token");
        // Same optional-endpoint shape as build-azure-blob-storage, but the second parameter is
        // account-key, not auth-info.
        generateSasTokenMeta = (AFn)RT.map(
                RT.keyword((String)null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "account-name"),
                Symbol.intern((String)null, "account-key"), Symbol.intern((String)null, "&"),
                Tuple.create(Symbol.intern((String)null, "endpoint"))) })),
                RT.keyword((String)null, "line"), Integer.valueOf(146),
                RT.keyword((String)null, "column"), Integer.valueOf(1),
                RT.keyword((String)null, "file"), "norberix/backups/destinations/azure/sdk.clj");
    }

    static {
        // Must run first, because load dereferences these fields and a null field would fail with
        // a NullPointerException.
        __init0();
        // Pushes thread bindings for the current namespace and the compiler's class loader, set to
        // this class's loader. in-ns inside load can set *ns* only because *ns* is thread-bound
        // here.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("norberix.backups.destinations.azure.sdk__init").getClassLoader());
        try {
            // Any failure inside load propagates out of the static block, so this class's
            // initialization fails.
            load();
        } finally {
            // Pops the bindings pushed just above even when load throws, so *ns* and the loader
            // binding do not leak into the calling thread.
            Var.popThreadBindings();
        }
    }
}
