package norberix;

import clojure.lang.AFunction;
import org.apache.log4j.FileAppender;
import org.apache.log4j.LogManager;

import java.io.File;
import java.util.Enumeration;

/** The absolute path of the agent's log file: the file of the root logger's first file appender, or nil. */
public final class nodedetails$get_agent_log_path extends AFunction {
    public Object invoke() {
        for (Enumeration<?> e = LogManager.getRootLogger().getAllAppenders(); e.hasMoreElements(); ) {
            Object a = e.nextElement();
            if (a instanceof FileAppender && ((FileAppender) a).getFile() != null)
                return new File(((FileAppender) a).getFile()).getAbsolutePath();
        }
        return null;
    }
}
