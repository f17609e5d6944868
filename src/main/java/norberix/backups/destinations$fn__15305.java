/*
 * Defines the BackupDestination protocol at load time. The code makes sure the protocol var has a
 * root and parses the SIGS text into a signatures map. It interns one var per method, with the
 * signature plus :protocol as its metadata, and records each method's munged name and a builder
 * holding its arity. It merges the resulting protocol map into the var's root, then -reset-methods
 * uses each builder to bind its method var to a dispatching function.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.Namespace;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The (defprotocol BackupDestination ...) form: binds the protocol map (on the Java interface
 * norberix.backups.destinations.BackupDestination) and its method vars push, download-file, get-json-remote,
 * list-contents, exists?, get-size, delete-file, delete-dir and prepare-destination.
 */
public final class destinations$fn__15305 extends AFunction {
    /**
     * The protocol var, whose root is the protocol map built below.
     */
    public static final Var const__0 = RT.var("norberix.backups.destinations", "BackupDestination");
    public static final Var const__1 = RT.var("clojure.core", "merge");
    public static final Var const__2 = RT.var("clojure.core", "-reset-methods");
    /**
     * Clojure source text. Each key is a method keyword, and the first arglist counts dest among
     * the arguments.
     */
    public static final String SIGS = "{:push {:name push :arglists ([dest entity-list per-success])"
            + " :doc \"Sends each entity's :local-file to its :remote-filename; calls per-success with each entity sent.\"}"
            + " :download-file {:name download-file :arglists ([dest local-file remote-filename compressed])"
            + " :doc \"Downloads remote-filename to local-file (gunzipping it when compressed is true).\"}"
            + " :get-json-remote {:name get-json-remote :arglists ([dest filename])"
            + " :doc \"The JSON file at filename, parsed with keyword keys, or nil when it is missing.\"}"
            + " :list-contents {:name list-contents :arglists ([dest prefix]) :doc \"The paths of all files under prefix.\"}"
            + " :exists? {:name exists? :arglists ([dest path]) :doc \"True when the file at path exists.\"}"
            + " :get-size {:name get-size :arglists ([dest path]) :doc \"The size in bytes of the file at path, or nil.\"}"
            + " :delete-file {:name delete-file :arglists ([dest path]) :doc \"Deletes the file at path.\"}"
            + " :delete-dir {:name delete-dir :arglists ([dest dir]) :doc \"Deletes every file under dir.\"}"
            + " :prepare-destination {:name prepare-destination :arglists ([dest])"
            + " :doc \"Checks the destination can be written (creating what it needs); throws with the reason when not.\"}}";

    public Object invoke() {
        Namespace ns = Namespace.findOrCreate(Symbol.intern("norberix.backups.destinations"));
        // Binds an empty map only when the var is unbound, so on reload the existing root,
        // including any :impls from extend, survives the merge below.
        if (!const__0.hasRoot()) const__0.bindRoot(PersistentHashMap.EMPTY);
        IPersistentMap sigs = (IPersistentMap) RT.readString(SIGS);
        IPersistentMap methodMap = PersistentHashMap.EMPTY;
        IPersistentMap builders = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(sigs); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            IPersistentMap sig = (IPersistentMap) e.val();
            String name = ((Keyword) e.key()).getName();
            // Creates the method var or reuses the existing one.
            Var v = Var.intern(ns, Symbol.intern(name));
            v.setMeta(sig.assoc(RT.keyword(null, "protocol"), const__0));
            // Munging gives the Java-safe names that BackupDestination declares and the switch in
            // fn__15309 matches: exists? becomes exists_QMARK_, download-file becomes
            // download_file.
            String munged = clojure.lang.Compiler.munge(name);
            methodMap = methodMap.assoc(e.key(), RT.keyword(null, munged));
            // [dest entity-list per-success] gives arity 3; the method function rejects any other
            // argument count.
            int arity = RT.count(RT.first(RT.get(sig, RT.keyword(null, "arglists"))));
            builders = builders.assoc(v, new destinations$fn__15307(munged, (Keyword) e.key(), arity));
        }
        IPersistentMap protocol = RT.map(RT.keyword(null, "on"), Symbol.intern("norberix.backups.destinations.BackupDestination"),
                RT.keyword(null, "on-interface"), RT.classForName("norberix.backups.destinations.BackupDestination"),
                RT.keyword(null, "sigs"), sigs, RT.keyword(null, "var"), const__0,
                RT.keyword(null, "method-map"), methodMap, RT.keyword(null, "method-builders"), builders);
        // merge keeps keys of the old root that the new map lacks, and replaces the rest.
        const__0.alterRoot((IFn) const__1.getRawRoot(), RT.list(protocol));
        // -reset-methods calls each builder and binds its method var's root to the function it
        // returns.
        return ((IFn) const__2.getRawRoot()).invoke(const__0.getRawRoot());
    }
}
