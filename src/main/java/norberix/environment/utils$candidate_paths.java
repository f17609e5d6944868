/*
 * Collects the dirs for a file type. The path-override result for location-conf comes first,
 * followed by the dirs config-path-for-type gives for the install.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** The dirs where a file of the type may be: the config override first, then the install's dirs. */
public final class utils$candidate_paths extends AFunction {
    public static final Var const__0 = RT.var("norberix.environment.utils", "path-override");
    public static final Var const__1 = RT.var("norberix.environment.utils", "config-path-for-type");

    public Object invoke(Object dynamicEnvironmentComponent, Object fileType, Object fileName) {
        // LinkedHashSet keeps insertion order and drops duplicates, so a dir equal to the override
        // appears once, in the override's place.
        Set<String> paths = new LinkedHashSet<>();
        Object override = ((IFn) const__0.getRawRoot())
                .invoke(RT.get(dynamicEnvironmentComponent, RT.keyword(null, "location-conf")), fileType, fileName);
        if (override != null) {
            // path-override must return a File or nil; the File's getPath is added as it is.
            paths.add(((File) override).getPath());
        }
        for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(dynamicEnvironmentComponent, fileType)); s != null; s = s.next()) {
            paths.add(s.first().toString());
        }
        // RT.seq of an empty array is nil, so when no dirs are found the result is nil.
        return RT.seq(paths.toArray());
    }
}
