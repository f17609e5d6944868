package norberix.backups.destinations.swift;

import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;

/** The Swift destination record type; sync's find-entities-sync-status dispatches on it. Fields are its settings. */
public final class SwiftDestination implements ILookup {
    public final IPersistentMap settings;

    public SwiftDestination(IPersistentMap settings) {
        this.settings = settings == null ? PersistentArrayMap.EMPTY : settings;
    }

    public Object valAt(Object key) {
        return settings.valAt(key);
    }

    public Object valAt(Object key, Object notFound) {
        return settings.valAt(key, notFound);
    }
}
