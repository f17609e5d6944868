/*
 * Maps sstableloader's error text to a message and a retry flag by looking for known phrases. Only
 * connection and streaming failures set retry.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Turns sstableloader's error output into {:message :retry?}: a clear message for known causes, and whether running
 * the load again may help (streaming and connection failures may pass). */
public final class restore$process_sstableloader_error extends AFunction {
    public Object invoke(Object errorString) {
        String e = errorString == null ? "" : errorString.toString();
        String msg;
        boolean retry = false;
        // The checks run in order and the first hit wins. Text with both "OutOfMemoryError" and
        // "Connection refused" gets the memory message and no retry.
        if (e.contains("OutOfMemoryError") || e.contains("Java heap space"))
            msg = "sstableloader ran out of memory; raise sstableloader_max_heap_size";
        else if (e.contains("Connection refused") || e.contains("NoHostAvailable") || e.contains("All host(s) tried")) {
            msg = "sstableloader could not connect to the cluster";
            retry = true;
        } else if (e.contains("Stream failed") || e.contains("Streaming error") || e.contains("StreamException")) {
            msg = "sstableloader streaming failed";
            retry = true;
        } else if (e.contains("Unknown keyspace") || e.contains("doesn't exist") || e.contains("does not exist"))
            msg = "The keyspace or table to load into does not exist";
        else {
            // Null input becomes "". Trimming and splitting that gives [""], so the message is
            // "sstableloader failed". Otherwise the first line that mentions "Exception" or
            // "ERROR" replaces the first line as the message.
            String[] lines = e.trim().split("\n");
            msg = lines.length == 0 || lines[0].isEmpty() ? "sstableloader failed" : lines[0];
            for (String l : lines) if (l.contains("Exception") || l.contains("ERROR")) { msg = l.trim(); break; }
        }
        return RT.map(restore$restore.k("message"), msg, restore$restore.k("retry?"), retry);
    }
}
