package norberix;

import clojure.lang.AFunction;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The current local time as yyyy_MM_dd_HH_mm_ss, for the names of diagnostic tarballs. */
public final class support$get_datestamp extends AFunction {
    public Object invoke() {
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
    }
}
