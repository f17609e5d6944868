package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Given an input sstable name and generation, return an sstable name identical to the input name but with a
 * generation equal to the input generation. Also parses sstable names into component maps. */
public final class restore$with_sstable_generation extends AFunction {
    static final Pattern NAME = Pattern.compile("^(?:(?<prefix>[0-9a-f]{32}|\\d{10,})-)?(?<version>[a-z]{2})-(?<generation>[0-9a-z_]+)-(?<format>[a-z]+)-(?<component>.+)$");

    /** {:version :generation :format :component} of an sstable file name (a leading md5 or timestamp is dropped); nil
     * for other names. */
    static IPersistentMap componentMap(String name) {
        Matcher m = NAME.matcher(name);
        if (!m.matches()) return null;
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (String g : new String[]{"version", "generation", "format", "component"}) out = out.assoc(restore$restore.k(g), m.group(g));
        return out;
    }

    static String sstableName(Object cm, Object generation) {
        return RT.get(cm, restore$restore.k("version")) + "-" + generation + "-" + RT.get(cm, restore$restore.k("format")) + "-"
                + RT.get(cm, restore$restore.k("component"));
    }

    public Object invoke(Object sstableName, Object newGeneration) {
        IPersistentMap cm = componentMap(sstableName.toString());
        if (cm == null) throw new IllegalArgumentException("Not an sstable name: " + sstableName);
        String out = sstableName(cm, newGeneration);
        assert String.valueOf(newGeneration).equals(String.valueOf(componentMap(out).valAt(restore$restore.k("generation"))));
        return out;
    }
}
