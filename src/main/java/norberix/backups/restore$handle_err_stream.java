package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/** Reads a process's error stream to its end and returns it as one string. */
public final class restore$handle_err_stream extends AFunction {
    public Object invoke(Object reader) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader((Reader) reader)) {
            for (String l; (l = r.readLine()) != null; ) sb.append(l).append('\n');
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        return sb.toString();
    }
}
