/*
 * Resolves a file name to a java.io.File for the node that the component describes. The
 * filename->file-type spec supplies the file type, an optional validation fn, a literal or
 * computed name, default permissions and the skip-exist-check flag. candidate-files turns the type
 * and name into an ordered list of candidates. Up to three passes then follow: the first
 * accessible candidate is returned; failing that, the first existing candidate is handed to
 * validate-file; failing that, an ex-info lists every candidate path.
 */
package norberix.environment;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.io.File;

/**
 * Finds a file of the agent or the node by its name in filename->file-type: the first candidate that is accessible
 * with the required permissions (the spec's by default). Throws ex-info naming the file and its candidates when the
 * file is unknown, belongs to DSE only, fails its validation, is missing, or lacks the permissions.
 */
public final class utils$get_file extends RestFn {
    public static final Var const__0 = RT.var("norberix.environment.utils", "filename->file-type");
    public static final Var const__1 = RT.var("norberix.environment.utils", "dse-only-configs");
    public static final Var const__2 = RT.var("norberix.environment.utils", "get-from-dynamic-env");
    public static final Var const__3 = RT.var("norberix.environment.utils", "apply-and-record-exceptions");
    public static final Var const__4 = RT.var("norberix.environment.utils", "candidate-files");
    public static final Var const__5 = RT.var("norberix.environment.utils", "accessible?");
    public static final Var const__6 = RT.var("norberix.environment.utils", "exists?");
    public static final Var const__7 = RT.var("norberix.environment.utils", "validate-file");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object dec, Object filename, Object rest) {
        // Accepts a keyword or any value whose toString is the name, so :cassandra.yaml and
        // "cassandra.yaml" find the same spec.
        Keyword key = filename instanceof Keyword ? (Keyword) filename : RT.keyword(null, filename.toString());
        Object spec = RT.get(const__0.getRawRoot(), key);
        if (spec == null) {
            throw new ExceptionInfo("Unknown file " + key.getName(), RT.map(RT.keyword(null, "filename"), key.getName()));
        }
        Object type = RT.get(spec, RT.keyword(null, "type"));
        boolean isDse = RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(dec, RT.vector(RT.keyword(null, "is-dse"))));
        // DSE-only file types are refused before any disk access whenever the environment does not
        // report :is-dse.
        if (!isDse && RT.booleanCast(RT.contains(const__1.getRawRoot(), type))) {
            throw new ExceptionInfo(key.getName() + " exists on DSE nodes only", RT.map(RT.keyword(null, "filename"), key.getName()));
        }
        Object validation = RT.get(spec, RT.keyword(null, "validation"));
        // The validation fn receives the component. A falsy result rejects the file, and a spec
        // with no validation is not checked at all.
        if (validation != null && !RT.booleanCast(((IFn) validation).invoke(dec))) {
            throw new ExceptionInfo(key.getName() + " does not apply to this install", RT.map(RT.keyword(null, "filename"), key.getName()));
        }
        // The name defaults to the key's own name. A spec may instead give a function of the
        // component, which is run here.
        Object name = RT.get(spec, RT.keyword(null, "filename"), key.getName());
        if (name instanceof IFn) {
            // The code reads the recorded result as a map holding :result or :exception. A
            // recorded exception is rethrown as the cause of an ex-info that names the file.
            Object recorded = ((IFn) const__3.getRawRoot()).invoke(name, dec);
            Object e = RT.get(recorded, RT.keyword(null, "exception"));
            if (e != null) {
                throw new ExceptionInfo("Unable to compute the name of " + key.getName(), RT.map(RT.keyword(null, "filename"), key.getName()), (Throwable) e);
            }
            name = RT.get(recorded, RT.keyword(null, "result"));
        }
        // rest is the seq of extra arguments, so only its first element overrides the spec's
        // :permissions. With no extra argument, the spec's permissions apply.
        Object perms = rest == null ? RT.get(spec, RT.keyword(null, "permissions")) : RT.first(rest);
        Object skip = RT.get(spec, RT.keyword(null, "skip-exist-check"));
        Object candidates = ((IFn) const__4.getRawRoot()).invoke(dec, type, name);
        // The first pass uses candidate order as preference: the earliest candidate that
        // accessible? approves for this skip flag and these permissions wins.
        for (ISeq s = RT.seq(candidates); s != null; s = s.next()) {
            if (RT.booleanCast(((IFn) const__5.getRawRoot()).invoke(skip, perms, s.first()))) {
                return s.first();
            }
        }
        // This pass runs only when no candidate was accessible. The first existing file goes to
        // validate-file, which then throws the more specific missing-permissions error instead of
        // the not-found one.
        for (ISeq s = RT.seq(candidates); s != null; s = s.next()) {
            if (RT.booleanCast(((IFn) const__6.getRawRoot()).invoke(s.first()))) {
                return ((IFn) const__7.getRawRoot()).invoke(s.first(), perms);
            }
        }
        // No candidate exists, so every candidate path is collected in order for both the message
        // and the :candidates data.
        clojure.lang.PersistentVector paths = clojure.lang.PersistentVector.EMPTY;
        for (ISeq s = RT.seq(candidates); s != null; s = s.next()) {
            paths = paths.cons(((File) s.first()).getPath());
        }
        throw new ExceptionInfo("Unable to find " + key.getName() + " in any of " + paths,
                RT.map(RT.keyword(null, "filename"), key.getName(), RT.keyword(null, "candidates"), paths));
    }
}
