/*
 * Returns up to n trailing lines of a file as a vector. It scans backwards from the end one byte
 * at a time, so only the tail of a large file is read.
 */
package norberix.environment;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/** The last n lines of a file, oldest first, read backwards from its end. */
public final class utils$get_last_n_lines extends AFunction {
    public Object invoke(Object file, Object numberOfLines) {
        int n = RT.intCast(numberOfLines);
        try (RandomAccessFile raf = new RandomAccessFile((File) file, "r")) {
            long pos = raf.length();
            if (pos > 0) {
                raf.seek(pos - 1);
                // A single trailing newline is skipped so that it does not produce an empty last
                // line. For "a\nb\n" the scan starts just before the final newline.
                if (raf.read() == '\n') {
                    pos--;
                }
            }
            java.util.LinkedList<String> lines = new java.util.LinkedList<>();
            java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
            // Bytes collect in reverse until a newline closes a line, and scanning stops once n
            // lines are held. Tracing "a\nb\n" with n=5 gives "b" first, then "a".
            while (pos > 0 && lines.size() < n) {
                raf.seek(--pos);
                int b = raf.read();
                if (b == '\n') {
                    lines.addFirst(reversed(line));
                    line.reset();
                } else {
                    line.write(b);
                }
            }
            // At the start of the file, the leftover bytes form the oldest line. An empty file
            // returns [], while a file holding only "\n" returns [""].
            if (pos == 0 && lines.size() < n && (line.size() > 0 || raf.length() > 0)) {
                lines.addFirst(reversed(line));
            }
            return PersistentVector.create(lines);
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }

    private static String reversed(java.io.ByteArrayOutputStream out) {
        byte[] b = out.toByteArray();
        for (int i = 0, j = b.length - 1; i < j; i++, j--) {
            byte t = b[i];
            b[i] = b[j];
            b[j] = t;
        }
        // The bytes were stored last-first, so they are reversed before UTF-8 decoding. Carriage
        // returns are removed, so CRLF files yield the same lines as LF files.
        return new String(b, StandardCharsets.UTF_8).replace("\r", "");
    }
}
