/*
 * Builds the insights tarball: the space check runs first and stops everything if it throws, a
 * temporary dir named by the node's address only supplies a location, and each insights file is
 * written into a gzipped tar beside it. Any Throwable along the way is logged, the partial tarball
 * and its directory are removed, and nil is returned.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;

/**
 * Returns a File object pointing to a gzipped tarball containing the locally
 * stored insights gzipped data files. If this fails, nil will be returned.
 * The space is checked first; the files go under <address>/insights/ in a tarball beside a temporary dir.
 */
public final class support$make_insights_tarball extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.support");
    public static final Var const__0 = RT.var("norberix.support", "insights-file-size");
    public static final Var const__1 = RT.var("norberix.support", "insights-files");
    public static final Var const__2 = RT.var("norberix.support", "mk-tmp-dir");
    public static final Var const__3 = RT.var("norberix.support", "get-datestamp");
    public static final Var const__4 = RT.var("norberix.support", "add-to-tarball");

    public Object invoke(Object dec, Object wrapperFn) {
        File tarball = null;
        try {
            ((IFn) const__0.getRawRoot()).invoke(dec, wrapperFn);
            String ip = support$make_support_tarball.localIp(dec);
            File dir = (File) ((IFn) const__2.getRawRoot()).invoke(ip);
            // The temporary dir itself is deleted at once; only its parent is used, as the
            // directory that holds the tarball.
            dir.delete();
            // The name has the form <address>-insights-<datestamp>.tar.gz, with the datestamp from
            // get-datestamp.
            tarball = new File(dir.getParentFile(), ip + "-insights-" + ((IFn) const__3.getRawRoot()).invoke() + ".tar.gz");
            // try-with-resources closes the tar stream before the tarball is returned, so the
            // archive is finished on disk by then.
            try (TarArchiveOutputStream tar = support$make_support_tarball.open(tarball)) {
                for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(dec, wrapperFn)); s != null; s = s.next()) {
                    ((IFn) const__4.getRawRoot()).invoke(tar, s.first(), ip + "/insights/" + ((File) s.first()).getName());
                }
            }
            return tarball;
        } catch (Throwable t) {
            // ExceptionInfo is logged by its message only; any other throwable is also passed as
            // the last argument, so SLF4J logs its stack trace too.
            LOG.error("Unable to make the insights tarball: {}", t.getMessage(), t instanceof ExceptionInfo ? null : t);
            if (tarball != null) {
                tarball.delete();
                // Deleting a directory only succeeds when it is empty, so the parent is removed
                // only if nothing else is left in it.
                tarball.getParentFile().delete();
            }
            return null;
        }
    }
}
