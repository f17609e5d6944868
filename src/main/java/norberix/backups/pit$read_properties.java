/*
 * Locates commitlog_archiving.properties through the environment utils and loads it with
 * java.util.Properties. It copies each property into a persistent map under a keyword of its name,
 * keeping the values as strings.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.Util;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import static norberix.backups.CommitLogArchivingComponent.*;

/** The node's commitlog_archiving.properties as a map of keyword keys to string values. */
public final class pit$read_properties extends AFunction {
    public Object invoke(Object dec) {
        File f = (File) fn("norberix.environment.utils", "get-file").invoke(dec, k("commitlog_archiving.properties"));
        Properties p = new Properties();
        try (Reader r = new FileReader(f)) {
            p.load(r);
        } catch (java.io.IOException e) {
            // A missing or unreadable file surfaces as the IOException itself, thrown unchecked,
            // rather than as nil or an empty map.
            throw Util.sneakyThrow(e);
        }
        IPersistentMap m = PersistentHashMap.EMPTY;
        for (String name : p.stringPropertyNames()) {
            m = m.assoc(k(name), p.getProperty(name));
        }
        return m;
    }
}
