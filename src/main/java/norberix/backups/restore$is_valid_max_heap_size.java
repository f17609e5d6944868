package norberix.backups;

import clojure.lang.AFunction;
import java.util.regex.Pattern;

/** True when heap-size-str is a JVM heap size such as 256M, 1g or 1048576. */
public final class restore$is_valid_max_heap_size extends AFunction {
    static final Pattern HEAP = Pattern.compile("[1-9]\\d*[kKmMgG]?");

    public Object invoke(Object heapSizeStr) {
        return heapSizeStr != null && HEAP.matcher(heapSizeStr.toString().trim()).matches();
    }
}
