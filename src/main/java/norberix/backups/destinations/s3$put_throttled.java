/*
 * Streams a file to S3 through a ResettableInputStream subclass that counts the bytes read.
 * Whenever that count runs ahead of the configured rate, measured from when the upload began, it
 * sleeps.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import com.amazonaws.internal.ResettableInputStream;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.ObjectMetadata;
import norberix.backups.destinations.s3.S3Destination;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Uploads the file at local-path to the object key remote-path, reading it no faster than the destination's throttle_bytes_per_second. */
public final class s3$put_throttled extends AFunction {
    public Object invoke(Object dest, Object localPath, Object remotePath) {
        long limit = S3Destination.toLong(RT.get(dest, RT.keyword(null, "throttle_bytes_per_second")));
        Path file = Paths.get(localPath.toString());
        long start = System.nanoTime();
        try (InputStream in = new ResettableInputStream(file.toFile()) {
            long read, marked;

            /** The SDK reads the stream to sign it, then resets it: bytes read again were already paced. */
            public void mark(int limit) {
                super.mark(limit);
                // Remembers the count at the mark, so that reset can rewind the count together
                // with the stream.
                marked = read;
            }

            public void reset() throws IOException {
                super.reset();
                read = marked;
            }

            void pace(int n) throws IOException {
                if (n <= 0) return;
                read += n;
                // The target time for the bytes read is read*1e9/limit nanoseconds, and
                // subtracting the elapsed time gives the lead in milliseconds. For example, at
                // 1,000,000 bytes/s, 65536 bytes read after 10 ms gives a target of about 65.5 ms,
                // so the stream sleeps 55 ms.
                long ahead = ((long) (read * 1e9 / limit) - (System.nanoTime() - start)) / 1_000_000L;
                try {
                    if (ahead > 0) Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }

            public int read() throws IOException {
                int b = super.read();
                pace(b < 0 ? 0 : 1);
                return b;
            }

            public int read(byte[] b, int off, int len) throws IOException {
                // Reads are capped at 64 KiB, so each sleep covers at most one such chunk rather
                // than a whole large buffer.
                int n = super.read(b, off, Math.min(len, 65536));
                pace(n);
                return n;
            }
        }) {
            ObjectMetadata meta = new ObjectMetadata();
            // Setting the content length from the file size tells the SDK the length up front, so
            // it does not need to buffer the stream to find it.
            meta.setContentLength(Files.size(file));
            return ((AmazonS3) RT.get(dest, RT.keyword(null, "s3-service")))
                    .putObject((String) RT.get(dest, RT.keyword(null, "bucket")), remotePath.toString(), in, meta);
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
