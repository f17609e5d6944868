package norberix;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.LazySeq;
import clojure.lang.RT;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates a lazy sequence of 0 arity functions that will evaluate to the name of a Solr
 * Tomcat log file that should be included in the tarball: the files of DSE's Tomcat log dirs (a package install's
 * /var/log/cassandra/tomcat, a tarball install's $DSE_HOME/resources/tomcat/logs).
 */
public final class support$get_solr_tomcat_logs extends AFunction {
    public Object invoke() {
        return new LazySeq(new AFn() {
            public Object invoke() {
                List<Object> fns = new ArrayList<>();
                String home = System.getenv("DSE_HOME");
                for (String dir : home == null ? new String[]{"/var/log/cassandra/tomcat"}
                        : new String[]{"/var/log/cassandra/tomcat", home + "/resources/tomcat/logs"}) {
                    File[] files = new File(dir).listFiles(File::isFile);
                    if (files == null) continue;
                    for (File f : files) {
                        fns.add(new AFunction() {
                            public Object invoke() {
                                return f.getPath();
                            }
                        });
                    }
                }
                return RT.seq(fns);
            }
        });
    }
}
