package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.util.concurrent.atomic.AtomicLong;

/** Reports the start of a restore's downloads (restore-data: total size, tables, files) through report-fn and returns
 * the function that reports each later download event, with the bytes and files downloaded so far. */
public final class restore$start_report_function_BANG_ extends AFunction {
    public Object invoke(Object reportFn, Object restoreData, Object keyspace, Object destinationId) {
        IFn report = (IFn) reportFn;
        Object total = RT.get(restoreData, restore$restore.k("total-size"));
        report.invoke(RT.map(restore$restore.k("type"), "download-started", restore$restore.k("keyspace"), keyspace,
                restore$restore.k("destination"), destinationId, restore$restore.k("total-size"), total,
                restore$restore.k("table-count"), RT.get(restoreData, restore$restore.k("table-count")),
                restore$restore.k("total-files"), RT.get(restoreData, restore$restore.k("total-files"))));
        AtomicLong bytes = new AtomicLong(), files = new AtomicLong();
        return new AFunction() {
            public Object invoke(Object msg) {
                if ("file-downloaded".equals(RT.get(msg, restore$restore.k("type")))) {
                    bytes.addAndGet(RT.longCast(RT.get(msg, restore$restore.k("size"), 0L)));
                    files.incrementAndGet();
                }
                return report.invoke(RT.assoc(RT.assoc(RT.assoc(msg, restore$restore.k("downloaded-size"), bytes.get()),
                        restore$restore.k("downloaded-files"), files.get()), restore$restore.k("total-size"), total));
            }
        };
    }
}
