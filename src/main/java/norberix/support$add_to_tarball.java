package norberix;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Add a file-obj or directory (recursively) to a tarball at the given path. The tarball is the open
 * TarArchiveOutputStream being written; a file that grows or shrinks while it is copied (a live log) is cut or
 * padded to the size it had when its entry was made.
 */
public final class support$add_to_tarball extends AFunction {
    public Object invoke(Object tarball, Object fileObj, Object destPath) {
        try {
            add((TarArchiveOutputStream) tarball, fileObj instanceof File ? (File) fileObj : new File(String.valueOf(fileObj)),
                    String.valueOf(destPath));
            return null;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    static void add(TarArchiveOutputStream tar, File f, String dest) throws java.io.IOException {
        TarArchiveEntry entry = new TarArchiveEntry(f.isDirectory() ? dest + "/" : dest);
        entry.setModTime(f.lastModified());
        if (!f.isDirectory()) entry.setSize(f.length());
        tar.putArchiveEntry(entry);
        if (f.isDirectory()) {
            tar.closeArchiveEntry();
            File[] children = f.listFiles();
            if (children == null) return;
            Arrays.sort(children);
            for (File c : children) add(tar, c, dest + "/" + c.getName());
            return;
        }
        long left = entry.getSize();
        byte[] buf = new byte[65536];
        try (InputStream in = Files.newInputStream(f.toPath())) {
            for (int n; left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0; left -= n) tar.write(buf, 0, n);
        }
        for (Arrays.fill(buf, (byte) 0); left > 0; left -= Math.min(buf.length, left)) tar.write(buf, 0, (int) Math.min(buf.length, left));
        tar.closeArchiveEntry();
    }
}
