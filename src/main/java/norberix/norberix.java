/*
 * Java entry point: main requires norberix.norberix, applies -main to the command-line arguments
 * and then blocks until stop has run; stop applies -stop and releases main.
 */
package norberix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;

import org.slf4j.LoggerFactory;

import java.util.concurrent.CountDownLatch;

/** The agent's entry point, as gen-class gives it: main applies norberix.norberix/-main and stays up; stop applies -stop. */
public class norberix {
    /**
     * Counted down once by stop; nothing else releases main.
     */
    private static final CountDownLatch STOPPED = new CountDownLatch(1);

    private static IFn var(String name) {
        ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern(null, "norberix.norberix"));
        return (IFn) RT.var("norberix.norberix", name).getRawRoot();
    }

    public static void main(String[] args) throws InterruptedException {
        try {
            var("-main").applyTo(RT.seq(args));
        } catch (Throwable t) {
            LoggerFactory.getLogger("norberix.norberix").error("The agent could not start: {}", t.getMessage(), t);
            // Any start failure ends the JVM with status 1, which runs the registered shutdown
            // hooks.
            System.exit(1);
        }
        STOPPED.await();
    }

    public static void stop(String[] args) {
        var("-stop").applyTo(RT.seq(args));
        STOPPED.countDown();
    }
}
