/*
 * Reads the :schema entry of a snapshot's tag-info map, failing loudly so callers never get a nil
 * schema.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The schema stored in a snapshot's backup.json; throws when it has none. */
public final class snapshots$tag_info_map__GT_schema extends AFunction {
    static final Var EX = RT.var("clojure.core", "ex-info");

    public Object invoke(Object tagInfo) {
        Object schema = RT.get(tagInfo, RT.keyword(null, "schema"));
        // A nil value counts the same as a missing key; the exception carries {:tag tag} as its
        // ex-info data.
        if (schema == null) throw (RuntimeException) ((IFn) EX.getRawRoot()).invoke(
                "The backup of snapshot " + RT.get(tagInfo, RT.keyword(null, "tag")) + " has no schema", RT.map(RT.keyword(null, "tag"), RT.get(tagInfo, RT.keyword(null, "tag"))));
        return schema;
    }
}
