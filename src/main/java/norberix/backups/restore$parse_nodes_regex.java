package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses the nodes part of an sstableloader progress line into {ip {:files-transferred :files-total :percent}}; a
 * node's port, as newer loaders print it, is dropped. */
public final class restore$parse_nodes_regex extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.restore", "nodes-regex");

    static Long num(String s) { return s == null || s.isEmpty() ? null : Long.valueOf(s); }

    public Object invoke(Object nodesString) {
        Matcher m = ((Pattern) const__0.getRawRoot()).matcher(nodesString.toString().replaceAll(":\\d+\\]", "]"));
        IPersistentMap out = PersistentHashMap.EMPTY;
        while (m.find())
            out = out.assoc(m.group("ip"), RT.map(restore$restore.k("files-transferred"), num(m.group("filesxfer")),
                    restore$restore.k("files-total"), num(m.group("filestotal")), restore$restore.k("percent"), num(m.group("percent"))));
        return out;
    }
}
