/*
 * Loops on any-core-is-indexing with the credentials, host, port and core names, logging each wait
 * and sleeping one second between checks.
 */
package norberix.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Blocks, polling core status each second, until none of the named cores is indexing. */
public final class solr$wait_for_indexing extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("norberix.enterprise.solr");
    public static final Var const__0 = RT.var("norberix.enterprise.solr", "any-core-is-indexing");

    public Object invoke(Object username, Object password, Object httpHost, Object httpPort, Object coreNames, Object loggingPrefix) {
        // Only Boolean.TRUE keeps the loop waiting, so nil, false or any other value ends it. If
        // indexing never stops, this call never returns.
        while (Boolean.TRUE.equals(((IFn) const__0.getRawRoot()).invoke(username, password, httpHost, httpPort, coreNames))) {
            LOG.info("{} waiting for Solr cores {} to finish indexing", loggingPrefix, coreNames);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the wait by rethrowing the
                // InterruptedException.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        LOG.info("{} Solr cores {} are not indexing", loggingPrefix, coreNames);
        return null;
    }
}
