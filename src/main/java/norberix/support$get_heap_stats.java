/*
 * Reads the running JVM's memory MXBeans and writes one line for the heap, one for non-heap and
 * one for every memory pool, each using MemoryUsage's text of init, used, committed and max.
 */
package norberix;

import clojure.lang.AFunction;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;

/** The agent JVM's heap and non-heap usage and each memory pool's, as text. */
public final class support$get_heap_stats extends AFunction {
    public Object invoke() {
        StringBuilder sb = new StringBuilder()
                .append("Heap: ").append(ManagementFactory.getMemoryMXBean().getHeapMemoryUsage()).append('\n')
                .append("Non-heap: ").append(ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage()).append('\n');
        for (MemoryPoolMXBean pool : ManagementFactory.getMemoryPoolMXBeans()) {
            // The pool type is HEAP or NON_HEAP, showing which of the two totals above the pool
            // belongs to.
            sb.append(pool.getName()).append(" (").append(pool.getType()).append("): ").append(pool.getUsage()).append('\n');
        }
        return sb.toString();
    }
}
